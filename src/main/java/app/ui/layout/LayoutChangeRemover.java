/*
 * One-shot layout listener: on the first layout change seen once the frame layout has a parent, it
 * unregisters itself from that layout and passes the holder to owner.r.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.layout.c_2;

public final class LayoutChangeRemover implements View.OnLayoutChangeListener {
    public final c_2 owner;
    public final FrameLayout layout;
    public final LayoutHolder holder;

    public LayoutChangeRemover(c_2 owner, FrameLayout layout, LayoutHolder holder) {
        this.owner = owner;
        this.layout = layout;
        this.holder = holder;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Changes that arrive while the layout has no parent are ignored, and the listener stays
        // registered until one arrives with a parent.
        if (layout.getParent() != null) {
            layout.removeOnLayoutChangeListener(this);
            owner.r((LayoutHolder) holder);
        }
    }
}
