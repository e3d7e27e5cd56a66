// Stand-in for Google Mobile Ads' flag set as AppOpenManager reads it (play-services-ads is not served):
// R8 (load app-open ads on the background executor) is off, so the load starts directly.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class jd_2 {
    public static final v7 R8 = new v7(Boolean.FALSE);

    private jd_2() {
    }

    /** Makes the flags ready for this context; the stand-in's flags are constants, so nothing is read. */
    public static void a(Context context) {
    }
}
