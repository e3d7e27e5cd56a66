package app.messages.ui;

import android.view.View;

import views.CircleItemBinding;

/** A status row drawn as a circle. */
public final class CircleMediaViewHolder extends MediaRowHolder {
    public final CircleItemBinding binding;

    public CircleMediaViewHolder(MediaAdapter adapter, CircleItemBinding binding) {
        super(adapter, (View) binding.root);
        this.binding = binding;
    }
}
