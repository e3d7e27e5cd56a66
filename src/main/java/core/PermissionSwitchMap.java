package core;

/** The branch of the notification permission check: 1 is the one branch there is. */
public final class PermissionSwitchMap {
    public static final int[] ordinals = {1};

    private PermissionSwitchMap() {
    }
}
