/*
 * Gives every subclass the same DiffUtil callback, so ListAdapter diffs submitted lists by equals
 * for both item identity and content.
 */
package lists;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/** A list adapter whose items are told apart by equals. */
public abstract class BaseListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Identity and content use the same test, so an item whose equals result changes counts as
     * removed and re-inserted rather than as updated in place.
     */
    private static final DiffUtil.ItemCallback<Object> SAME_BY_EQUALS = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        @SuppressWarnings("EqualsWithItself")
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }
    };

    protected BaseListAdapter() {
        super(SAME_BY_EQUALS);
    }
}
