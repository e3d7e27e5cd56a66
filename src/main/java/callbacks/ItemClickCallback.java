/*
 * Row events carry the adapter position, and clicks also say which child view was hit.
 */
package callbacks;

/** What a media list row reports: a click on one of its views, or a long press. */
public interface ItemClickCallback {
    void onItemClick(int viewId, int position);

    void onItemLongClick(int position);
}
