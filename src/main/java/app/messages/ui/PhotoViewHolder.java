/*
 * Keeps a photo page's ViewPair and its owning PhotoAdapter, whose RequestManager binding uses;
 * the ViewPair's primary view is the row's root.
 */
package app.messages.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.RowHolder;

import widgets.ViewPair;

public final class PhotoViewHolder extends RowHolder {

    public final PhotoAdapter parent;

    public final ViewPair binding;

    public PhotoViewHolder(PhotoAdapter photoAdapter, ViewPair viewPair) {
        super((ConstraintLayout) viewPair.primary);
        this.parent = photoAdapter;
        this.binding = viewPair;
    }
}
