/*
 * Routes the generic item-click callback into onItemMenuClick, passing the clicked view id as the
 * menu id and the position unchanged.
 */
package app.listeners;

import callbacks.ItemClickCallback;

/** Row clicks of the live statuses list. */
public interface MediaActionListener extends ItemClickCallback {
    void onItemMenuClick(int menuId, int position);

    void onRefresh();

    @Override
    default void onItemClick(int viewId, int position) {
        onItemMenuClick(viewId, position);
    }
}
