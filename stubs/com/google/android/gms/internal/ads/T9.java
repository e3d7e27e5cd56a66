// Stand-in for Google Mobile Ads' interstitial ad as the app reaches it (play-services-ads is not served):
// the blank ad that InterstitialAd.load answers with. b(...) sets the full-screen content callback, c(...)
// shows the ad: the callback hears it shown and then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class T9 extends InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    public T9(String adUnitId) {
        this.adUnitId = adUnitId;
    }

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

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        b(fullScreenContentCallback);
    }

    @Override
    public void show(Activity activity) {
        c(activity);
    }
}
