/*
 * Lets a ListAdapter subclass make rows from the parent alone and records on each row the
 * RecyclerView it was made for. It also mirrors every list the differ commits into
 * differ.currentList, for code that reads that field.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/** A ListAdapter of one view type: rows are created from the parent alone. */
public abstract class DiffAdapter extends ListAdapter<Object, RowHolder> {
    /** The list shown now, as the differ last applied it. */
    public static final class Differ {
        /**
         * Empty until the first list is committed.
         */
        public List currentList = Collections.emptyList();
    }

    public final Differ differ = new Differ();

    public DiffAdapter(DiffCallback diffCallback) {
        super(diffCallback);
    }

    public abstract RowHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowHolder holder = onCreateViewHolder(parent);
        // viewType is ignored, and a parent that is not a RecyclerView leaves ownerRecycler null.
        holder.ownerRecycler = parent instanceof RecyclerView ? (RecyclerView) parent : null;
        return holder;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public void onCurrentListChanged(List<Object> previousList, List<Object> currentList) {
        this.differ.currentList = currentList;
    }
}
