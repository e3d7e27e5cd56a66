/*
 * Holds one tutorial row's RowBinding and its TutorialAdapter; the binding's root becomes the item
 * view, and no listeners are attached.
 */
package app.messages.ui;

import recycler.RowHolder;

import rows.RowBinding;

public final class TutorialViewHolder extends RowHolder {

    public final TutorialAdapter parent;

    public final RowBinding binding;

    /**
     * Keeps the adapter so binding can reach its shared request manager.
     */
    public TutorialViewHolder(TutorialAdapter tutorialAdapter, RowBinding rowBinding) {
        super(rowBinding.root);
        this.parent = tutorialAdapter;
        this.binding = rowBinding;
    }
}
