package app.messages.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.RowHolder;

import rows.RowBinding;

public final class MediaViewHolder extends RowHolder {

    public final MediaListAdapter parent;

    public final RowBinding binding;

    /**
     * Keeps the adapter so binding can reach its shared request manager.
     */
    public MediaViewHolder(MediaListAdapter mediaListAdapter, RowBinding rowBinding) {
        super((ConstraintLayout) rowBinding.root);
        this.parent = mediaListAdapter;
        this.binding = rowBinding;
    }
}
