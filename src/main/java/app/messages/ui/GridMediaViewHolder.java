package app.messages.ui;

import android.view.View;

import bindings.ItemBinding;

/** A status row drawn as a grid tile. */
public final class GridMediaViewHolder extends MediaRowHolder {
    public final ItemBinding binding;

    public GridMediaViewHolder(MediaAdapter adapter, ItemBinding binding) {
        super(adapter, (View) binding.root);
        this.binding = binding;
    }
}
