// Stand-in for Google Mobile Ads' flag set as AppOpenManager reads it (play-services-ads is not served):
// d (background loading) is off.
package com.google.android.gms.internal.ads;

public final class je_2 {
    public static final v7 d = new v7(Boolean.FALSE);

    private je_2() {
    }
}
