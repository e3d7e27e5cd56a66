/*
 * Three no-argument callbacks that an implementing screen receives from the toolbar.
 */
package listeners;

/** Toolbar actions of the saved statuses list in selection mode. */
public interface FileSelectionListener {
    void onChatRequested();

    void onShareRequested();

    void onRefresh();
}
