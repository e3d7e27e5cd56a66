// Stand-in for Google Mobile Ads' flag set as VersionedHolder's overlay branch reads it (play-services-ads is
// not served): yb is off.
package com.google.android.gms.internal.ads;

public final class A7_2 {
    public static final v7 yb = new v7(Boolean.FALSE);

    private A7_2() {
    }
}
