// Stand-in for Google Mobile Ads' AdSize: the banner stand-in shows nothing, so a size holds nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private AdSize() {
    }

    /**
     * The width is ignored here; the SDK sizes the banner from it.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
