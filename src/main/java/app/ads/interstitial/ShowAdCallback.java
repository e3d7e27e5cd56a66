/*
 * Works on the manager through its public fields and on the shared
 * config.AdConfig.isInterstitialShowing flag. A shown ad sets both showing flags. Dismissal and
 * failure to show share one finish path, so the flags are cleared, the ad dropped and the listener
 * told the same way whichever ending is reported. isSplash and activity are stored but not read
 * here.
 */
package app.ads.interstitial;

import adapi.ContentCallback;
import aderror.AdShowError;

import android.app.Activity;

import config.AdConfig;

/**
 * Follows an interstitial shown by {@link InterstitialAdManager}: keeps the showing flags, drops
 * the used ad and lets the screen go on once the ad is closed or could not be shown.
 */
public final class ShowAdCallback extends ContentCallback {

    public final InterstitialAdManager manager;
    public final boolean isSplash;
    public final Activity activity;

    public ShowAdCallback(InterstitialAdManager manager, boolean isSplash, Activity activity) {
        this.manager = manager;
        this.isSplash = isSplash;
        this.activity = activity;
    }

    @Override
    public void onAdShown() {
        manager.isAdShowing = true;
        AdConfig.isInterstitialShowing = true;
        // The ad is dropped as soon as it shows, so the manager needs a fresh load before its next
        // show.
        manager.interstitialAd = null;
    }

    @Override
    public void onAdDismissed() {
        finish();
    }

    @Override
    public void onAdFailedToShow(AdShowError adError) {
        finish();
    }

    private void finish() {
        manager.isAdShowing = false;
        AdConfig.isInterstitialShowing = false;
        manager.interstitialAd = null;
        if (manager.adListener != null) {
            manager.adListener.onAdSkipped();
        }
    }
}
