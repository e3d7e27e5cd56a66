/*
 * Adapts ItemClickCallback to this interface's own names: the default onItemClick and
 * onItemLongClick forward their arguments to onItemAction and onItemLongPress, so implementers
 * only write those two.
 */
package listeners;

import callbacks.ItemClickCallback;

/** Row clicks of the saved statuses list, under its own method names. */
public interface MediaActionListener extends ItemClickCallback {
    void onItemAction(int actionId, int index);

    void onItemLongPress(int index);

    @Override
    default void onItemClick(int viewId, int position) {
        onItemAction(viewId, position);
    }

    @Override
    default void onItemLongClick(int position) {
        onItemLongPress(position);
    }
}
