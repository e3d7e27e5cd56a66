package app.messages.ui;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ItemBinding;

import recycler.RowHolder;

public final class MessageViewHolder extends RowHolder {

    public final ItemBinding binding;

    /**
     * Tapping anywhere on the row opens the conversation; tapping the icon deletes it.
     */
    public MessageViewHolder(MessageAdapter messageAdapter, ItemBinding itemBinding) {
        super((ConstraintLayout) itemBinding.root);
        this.binding = itemBinding;
        ((ConstraintLayout) itemBinding.container).setOnClickListener(new RowClickListener(this, messageAdapter, 0));
        ((ImageView) itemBinding.icon).setOnClickListener(new RowClickListener(this, messageAdapter, 1));
    }
}
