/*
 * Holds two views and an int kind in final fields; the boolean constructor argument is not stored.
 */
package widgets;

import android.view.View;

/** A two-view binding: the root and its one child of interest. */
public final class ViewPair {
    public final View primary;
    public final View secondary;
    public final int kind;

    public ViewPair(View primary, View secondary, int kind, boolean unused) {
        this.primary = primary;
        this.secondary = secondary;
        this.kind = kind;
    }
}
