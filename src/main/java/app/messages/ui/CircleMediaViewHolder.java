/*
 * Holds the circle layout's CircleItemBinding for one status row; listeners and binding logic come
 * from MediaRowHolder through the binding's root view.
 */
package app.messages.ui;

import views.CircleItemBinding;

/** A status row drawn as a circle. */
public final class CircleMediaViewHolder extends MediaRowHolder {
    public final CircleItemBinding binding;

    public CircleMediaViewHolder(MediaAdapter adapter, CircleItemBinding binding) {
        super(adapter, binding.root);
        this.binding = binding;
    }
}
