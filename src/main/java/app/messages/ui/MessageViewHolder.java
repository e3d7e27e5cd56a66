/*
 * Keeps one conversation row's binding and attaches two RowClickListeners to it: action 0 on the
 * container opens the conversation, action 1 on the icon starts its deletion.
 */
package app.messages.ui;

import bindings.ItemBinding;

import recycler.RowHolder;

public final class MessageViewHolder extends RowHolder {

    public final ItemBinding binding;

    public MessageViewHolder(MessageAdapter messageAdapter, ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
        itemBinding.container.setOnClickListener(new RowClickListener(this, messageAdapter, 0));
        itemBinding.icon.setOnClickListener(new RowClickListener(this, messageAdapter, 1));
    }
}
