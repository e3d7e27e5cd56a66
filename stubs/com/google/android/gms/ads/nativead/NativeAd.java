// Stand-in for Google Mobile Ads' NativeAd; the loaded ad is com.google.android.gms.internal.ads.NativeAdImpl.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    /** A blank ad holds nothing to release. */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
