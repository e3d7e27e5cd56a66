/*
 * Holds one language row's Uc binding and its adapter. The constructor puts a ClickActionListener
 * on the row root, so every row gets its tap handler as soon as it is created.
 */
package app.messages.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.Uc;

import app.snackbar.ClickActionListener;

import recycler.RowHolder;

public final class LanguageViewHolder extends RowHolder {

    public final LanguageListAdapter parentAdapter;

    public final Uc binding;

    /**
     * The root view is the whole tap target. The listener receives both this holder and the
     * adapter.
     */
    public LanguageViewHolder(LanguageListAdapter languageListAdapter, Uc uc) {
        super((ConstraintLayout) uc.E);
        this.parentAdapter = languageListAdapter;
        this.binding = uc;
        ((ConstraintLayout) uc.E).setOnClickListener(new ClickActionListener(4, this, languageListAdapter));
    }

    /**
     * Returns -1 (RecyclerView.NO_POSITION) when the holder no longer maps to an item.
     */
    public final int adapterPosition() {
        return getAbsoluteAdapterPosition();
    }
}
