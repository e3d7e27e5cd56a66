// Stand-in for Google Mobile Ads' loaded native ad (play-services-ads is not served): the blank ad that
// AdLoader answers with (no headline, body, call to action, icon or media).
package com.google.android.gms.internal.ads;

public class NativeAdImpl extends sb {
    private final String adUnitId;
    private boolean destroyed;

    public NativeAdImpl(String adUnitId) {
        super(null, null, null, null, null);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
