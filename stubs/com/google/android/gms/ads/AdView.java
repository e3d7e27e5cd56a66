// Stand-in for Google Mobile Ads' AdView, the banner: a load answers with a blank banner (onAdLoaded) or,
// when a test makes loads fail, with "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This loads even when no ad size or unit ID was set, whereas the SDK's AdView throws
     * IllegalStateException then.
     */
    public void loadAd(AdRequest request) {
        StandInAds.answer(() -> {
            if (!destroyed && adListener != null) {
                adListener.onAdLoaded();
            }
        }, () -> {
            if (!destroyed && adListener != null) {
                adListener.onAdFailedToLoad(StandInAds.noFill());
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }
}
