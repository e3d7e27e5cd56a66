/*
 * Lets a plain RecyclerView adapter make rows from the parent alone and records on each row the
 * RecyclerView it was made for.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView adapter of one view type: rows are created from the parent alone. */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RowHolder> {
    public abstract RowHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowHolder holder = onCreateViewHolder(parent);
        // Any other parent type leaves ownerRecycler null.
        holder.ownerRecycler = parent instanceof RecyclerView ? (RecyclerView) parent : null;
        return holder;
    }
}
