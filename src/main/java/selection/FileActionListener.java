/*
 * Lets the home screen send share, delete and delete-done to whichever page implements it.
 */
package selection;

/**
 * The home screen's hold on the page that acts on its selected items (MainActivity.selectionListener):
 * share them, delete them, and finish after a delete.
 */
public interface FileActionListener {
    void onShare();

    void onDelete();

    void onDeleteComplete();
}
