/*
 * Both fields are final; kind is the only thing that tells which layout the root came from, since
 * root is typed only as View.
 */
package app.common;

import android.view.View;

/** A one-view binding: the inflated root (kind 27: the shorts ad page's LinearLayout). */
public final class BindingHolder {
    public final int kind;
    public final View root;

    public BindingHolder(int kind, View root) {
        this.kind = kind;
        this.root = root;
    }
}
