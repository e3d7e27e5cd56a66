/*
 * Holds the grid layout's ItemBinding for one status row; listeners and binding logic come from
 * MediaRowHolder through the binding's root view.
 */
package app.messages.ui;

import bindings.ItemBinding;

/** A status row drawn as a grid tile. */
public final class GridMediaViewHolder extends MediaRowHolder {
    public final ItemBinding binding;

    public GridMediaViewHolder(MediaAdapter adapter, ItemBinding binding) {
        super(adapter, binding.root);
        this.binding = binding;
    }
}
