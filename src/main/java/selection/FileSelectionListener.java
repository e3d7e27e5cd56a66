/*
 * Lets the home screen query and end a page's selection without knowing the page's type.
 */
package selection;

/**
 * The home screen's hold on the page whose items can be selected (MainActivity.fileSelectionListener):
 * whether a selection is active, leaving it, and the select-all toggle.
 */
public interface FileSelectionListener {
    boolean isActive();

    void onCancel();

    void confirm();
}
