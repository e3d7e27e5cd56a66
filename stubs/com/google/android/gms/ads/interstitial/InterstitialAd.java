// Stand-in for Google Mobile Ads' InterstitialAd: a load answers with a blank ad
// (com.google.android.gms.internal.ads.T9) or, when a test makes loads fail, with "no fill".
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.internal.ads.T9;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        // The unit ID and request go unused here, unlike in the SDK's load.
        final T9 ad = new T9();
        StandInAds.answer(() -> callback.onAdLoaded(ad), () -> callback.onAdFailedToLoad(StandInAds.noFill()));
    }
}
