package app.messages.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.Uc;

import app.snackbar.ClickActionListener;

import recycler.RowHolder;

public final class RecoveredViewHolder extends RowHolder {

    public final RecoveredAdapter parentAdapter;

    public final Uc binding;

    /**
     * The root view is the whole tap target. The listener receives both this holder and the
     * adapter.
     */
    public RecoveredViewHolder(RecoveredAdapter recoveredAdapter, Uc uc) {
        super((ConstraintLayout) uc.E);
        this.parentAdapter = recoveredAdapter;
        this.binding = uc;
        ((ConstraintLayout) uc.E).setOnClickListener(new ClickActionListener(4, this, recoveredAdapter));
    }

    public final int adapterPosition() {
        return getAbsoluteAdapterPosition();
    }
}
