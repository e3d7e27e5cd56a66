// Stand-in for the binder-service proxy that a library branch of ValueHolder (a Google Play services remote
// call) writes to: F is the interface descriptor written as the parcel's token.
package com.google.android.gms.internal.ads;

public abstract class x5_2 {
    public final String F;

    protected x5_2(String descriptor) {
        this.F = descriptor;
    }
}
