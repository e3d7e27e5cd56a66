/*
 * Immutable holder of eleven views, copied one-for-one from constructor arguments into fields a
 * through k. It does no lookup and no null checks, so whatever the caller passes, null included,
 * is stored as is.
 */
package K3;

import android.view.View;

/**
 * The short player page's views in constructor order, lettered a to k (the name
 * ConnectionLoadCallback reads them by).
 */
public class ShortsPlayerViews {

    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;
    public final View j;
    public final View k;

    public ShortsPlayerViews(View a, View b, View c, View d, View e, View f, View g, View h, View i, View j, View k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
