/*
 * Four argument-free actions, so an implementer works only from its own state.
 */
package app.listeners;

/** Selection mode actions of the live statuses list. */
public interface SelectAllListener {
    void onSelectAll();

    void onShare();

    void onDownloadAll();

    void onCancel();
}
