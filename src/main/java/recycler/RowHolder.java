/*
 * Adds ownerRecycler to a ViewHolder; it stays null until the adapter that creates the row sets
 * it.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView row holder that knows the list it was created for. */
public class RowHolder extends RecyclerView.ViewHolder {
    public RecyclerView ownerRecycler;

    public RowHolder(View itemView) {
        super(itemView);
    }
}
