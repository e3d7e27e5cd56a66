/*
 * Callbacks for select-all, cancel and back while a media list is in selection mode.
 */
package app.ui;

/** Selection mode of a media list. */
public interface SelectionListener {
    void onSelectAll();

    void onCancel();

    boolean onBackPressed();
}
