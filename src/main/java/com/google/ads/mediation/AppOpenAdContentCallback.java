/*
 * Tracks one app-open ad on screen. The show event raises AdSwitches.fullScreenAdShowing. Both
 * dismissal and a failed show go through finish, which clears the manager's ad, resets the flags
 * and tells the caller to continue.
 */
package com.google.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanrinor.statussaver.savevideos.downloader.ads.openAd.AppOpenManager;

import callback.AdCallback;

/**
 * Events of one shown app-open ad: while it is up no other app-open ad is shown; once it closes
 * or fails to show, the ad is dropped and the app goes on.
 */
public final class AppOpenAdContentCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;
    public final AdCallback callback;

    public AppOpenAdContentCallback(AppOpenManager manager, AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        com.bumptech.glide.AdSwitches.fullScreenAdShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        finish();
    }

    private void finish() {
        // The shown ad is removed from the manager, so a later show needs another ad.
        manager.appOpenAd = null;
        manager.isLoadingAd = true;
        com.bumptech.glide.AdSwitches.fullScreenAdShowing = false;
        // The callback is optional; when it is null, the completion notice is skipped.
        if (callback != null) {
            callback.onComplete();
        }
    }
}
