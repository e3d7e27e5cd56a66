package common;

/**
 * A pair handed to a dialog's confirm click. Kind 16: first is the SettingActivity, second its
 * settings binding (the notification toggle).
 */
public final class ThemeDialogViews {

    public final int kind;
    public final Object first;
    public final Object second;

    public ThemeDialogViews(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
