// Stand-in for Firebase Analytics' event-listener wrapper as a library branch of ValueHolder builds it: it
// holds the app's listener.
package com.google.android.gms.internal.measurement;

public class g0_2 {
    public final Object listener;

    public g0_2(Object listener) {
        this.listener = listener;
    }
}
