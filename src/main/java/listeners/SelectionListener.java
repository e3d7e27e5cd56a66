/*
 * Callbacks for selection mode; onBackPressed returns a boolean to its caller.
 */
package listeners;

/** Selection mode of the saved statuses list. */
public interface SelectionListener {
    void toggleSelectAll();

    void onCancel();

    boolean onBackPressed();
}
