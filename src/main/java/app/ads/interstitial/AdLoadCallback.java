/*
 * Receives the result of an interstitial load that InterstitialController.showInterstitial
 * started, and decides whether to show it. A failed load resets the controller and ends the wait
 * through abortLoading. A successful load stores the ad and, only while the controller is
 * awaitingAd, removes the loading dialog and the timeout. It then shows the ad if the user is not
 * premium, a show was requested, ads are not blocked, no dialog ad is up and the network is
 * connected. Once awaitingAd was set, each path that shows no ad ends in onAdSkipped.
 */
package app.ads.interstitial;

import com.google.android.gms.internal.ads.T9;

import adapi.AdLoadError;
import adload.LoadCallbackBase;
import config.AdConfig;
import loading.FullScreenAdLoader;
import preferences.AppPreferences;
import app.status.ShareAdUtils;
import android.app.Activity;

public final class AdLoadCallback extends LoadCallbackBase {

    public final InterstitialController controller;
    public final Activity activity;
    /**
     * showRequested is the caller's showAd flag; placementKey is the preference key reset after a
     * show.
     */
    public final boolean showRequested;
    public final String placementKey;

    public AdLoadCallback(InterstitialController controller, Activity activity,
        boolean showRequested, String placementKey) {
        this.controller = controller;
        this.activity = activity;
        this.showRequested = showRequested;
        this.placementKey = placementKey;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError adError) {
        // With canShow true again, the next showInterstitial makes a real request instead of only
        // raising the loading dialog.
        controller.canShow = true;
        controller.loadedAd = null;
        ShareAdUtils.logDebug(controller.screenKey + "_action_failed");
        controller.abortLoading(activity);
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // The SDK hands over its interstitial (a T9); FullScreenAd only starts loads.
        final InterstitialController controller = this.controller;
        final AppPreferences prefs = controller.prefs;
        ShareAdUtils.logDebug(controller.screenKey + "_action_loading");
        controller.loadedAd = (T9) ad;
        controller.canShow = true;

        // If the wait has already ended, for example through abortLoading, the ad is only kept and
        // nothing is shown or reported.
        if (!controller.awaitingAd)
            return;

        try {
            FullScreenAdLoader loader = controller.adLoader;
            if (loader != null) {
                // The dialog and the timeout are removed before the show, so the timeout cannot
                // skip the screen after the ad appears.
                loader.cancel(activity);
            }
        } catch (Exception ignored) {
        }
        try {
            controller.awaitingAd = false;
            controller.handler.removeCallbacks(controller.timeoutTask);
        } catch (Exception ignored) {
        }
        String currentKey = this.placementKey;
        T9 loadedAd = controller.loadedAd;
        if (loadedAd != null) {
            loadedAd.b(
                new AdContentCallback(0, controller, activity));
        }
        if (!prefs.isPremium() && this.showRequested &&
            !AdConfig.adsBlocked &&
            !AdConfig.isDialogAdShowing) {

            if (controller.internetController.isConnected()) {
                if (controller.loadedAd != null) {
                    try {
                        if (AdConfig.adsBlocked ||
                            AdConfig.isDialogAdShowing) {
                            if (controller.listener != null) {
                                controller.listener.onAdSkipped();
                            }
                        } else {
                            T9 adToShow = controller.loadedAd;
                            if (adToShow != null) {
                                adToShow.c(activity);
                            }
                            // Example: key "KEY_INTER_DOWNLOAD_ITEM" with AdConfig.useDownloadFlag
                            // true runs setFlag(false). Any other non-empty key stores 0 under
                            // that key, and an empty key changes nothing.
                            if (!currentKey.equals("")) {
                                if (currentKey.equals("KEY_INTER_DOWNLOAD_ITEM")
                                    && AdConfig.useDownloadFlag) {
                                    prefs.setFlag(false);
                                } else {
                                    prefs.setIntValue(0, currentKey);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // An exception while showing still lets the screen go on through
                        // onAdSkipped.
                        if (controller.listener != null) {
                            controller.listener.onAdSkipped();
                        }
                    }
                    return;
                }
                if (controller.listener != null) {
                    controller.listener.onAdSkipped();
                    return;
                }
                return;
            }
        }

        // The debug event records the reason only for premium or a declined show. Blocked ads, a
        // dialog ad or no network reach onAdSkipped without it.
        if (prefs.isPremium() || !this.showRequested) {
            ShareAdUtils.logDebug(controller.screenKey + "_remotely_off_or_premium");
        }
        if (controller.listener != null) {
            controller.listener.onAdSkipped();
        }
    }
}
