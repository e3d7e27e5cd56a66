// Stand-in for Google Mobile Ads' AppOpenAd; the loaded ad is com.google.android.gms.internal.ads.v9_2.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
