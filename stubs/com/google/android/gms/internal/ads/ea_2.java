// Stand-in for Google Mobile Ads' app-open ad load as AppOpenManager starts it (play-services-ads is not
// served): d() answers the callback with a blank v9_2 ad, or with "no fill" when a test makes loads fail.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class ea_2 {
    private final AppOpenAd.AppOpenAdLoadCallback callback;

    public ea_2(Context context, String adUnitId, Object requestData, int orientation, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.callback = callback;
    }

    /** Starts the load. */
    public final void d() {
        final v9_2 ad = new v9_2();
        StandInAds.answer(() -> callback.onAdLoaded(ad), () -> callback.onAdFailedToLoad(StandInAds.noFill()));
    }
}
