/*
 * Reacts only when c reports the target fragment: it passes itself to parent.h0 and the reported
 * view with the stored container to c_2.m; reports for any other fragment are ignored.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.layout.c_2;

import m0.K_2;
import m0.P_2;
import m0.CompatFragment;

public final class AttachedViewCallback extends K_2 {
    public final CompatFragment target;
    public final FrameLayout container;

    public AttachedViewCallback(c_2 owner, CompatFragment target, FrameLayout container) {
        this.target = target;
        this.container = container;
    }

    @Override
    public final void c(P_2 parent, CompatFragment child, View view) {
        // Compared by identity, so only the exact fragment instance given at construction matches.
        if (child == target) {
            parent.h0(this);
            c_2.m(view, container);
        }
    }
}
