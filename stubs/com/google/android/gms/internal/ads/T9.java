// Stand-in for Google Mobile Ads' interstitial ad as the app reaches it: the blank ad that InterstitialAd.load
// answers with. b(...) sets the full-screen content callback, c(...) shows the ad: the callback hears it
// shown and then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class T9 extends InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    /** setFullScreenContentCallback */
    public final void b(FullScreenContentCallback fullScreenContentCallback) {
        this.callback = fullScreenContentCallback;
    }

    /** show */
    public final void c(Activity activity) {
        boolean again = shown;
        shown = true;
        StandInAds.showFullScreen(callback, again);
    }
}
