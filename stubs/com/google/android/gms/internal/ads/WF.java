// Stand-in for the type a library branch of PageListenerDispatcher (kind 2, which nothing constructs) calls
// under a Google SDK name: viewpager2's fragment max-lifecycle updater, c(dataSetChanged).
package com.google.android.gms.internal.ads;

public abstract class WF {
    public abstract void c(boolean dataSetChanged);
}
