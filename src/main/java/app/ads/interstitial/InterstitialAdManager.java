package app.ads.interstitial;

import runners.ShowAdRunnable;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.T9;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SplashActivity;

import adapi.AdLoadError;
import adapi.LoadRequest;
import adload.LoadCallbackBase;
import app.ads.AdsLoader;
import builder.RequestBuilder;
import config.AdConfig;
import fullscreen.FullScreenAd;
import consent.ConsentManager;
import loading.FullScreenAdLoader;
import preferences.AppPreferences;
import app.status.NetworkChecker;
import app.status.ShareAdUtils;

/**
 * Shows an already loaded interstitial, optionally behind a short loading dialog, and reports
 * to the {@link AdListener} when the screen may continue without an ad.
 */
public final class InterstitialAdManager implements AdsLoader {

    public final AppPreferences prefs;

    public final ConsentManager consentManager;
    public final NetworkChecker internetController;

    public boolean canShowAd = true;

    public T9 interstitialAd;
    /**
     * Screen based prefix for log events
     */
    public String currentKey = "";

    public boolean waitingForTimeout;
    public boolean ready = true;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final AdTask loadTask;

    public final AdTask timeoutTask;

    public AdListener adListener;

    public boolean loadRequested;

    /**
     * Set once an ad has been shown.
     */
    public boolean adShown;

    /** Splash state: an ad is on screen, the screen's callback, the screen is paused, the wait runs. */
    public boolean isAdShowing;
    public AdListener callback;
    public boolean isPaused;
    public boolean isTimerStarted;
    /** The screen the pending load and its show belong to, and its remote flag. */
    public Activity loadActivity;
    public boolean splashEnabled;

    public InterstitialAdManager(
            ConsentManager consent,
            AppPreferences myPref,
            NetworkChecker internetController
    ) {
        this.internetController = internetController;
        this.prefs = myPref;
        this.consentManager = consent;
        this.loadTask = new AdTask(this, 0);
        this.timeoutTask = new AdTask(this, 1);

    }

    /**
     * Passes a ShowAdCallback carrying the splash flag to the loaded ad. When
     * AdConfig.showLoaderBeforeAd is set, it shows a loader dialog and leaves the show to
     * ShowAdRunnable 1000 ms later. Otherwise it shows straight away. If the loader path throws,
     * it falls back to showing at once, so the listener is still reached.
     */
    public static void showAd(
            InterstitialAdManager manager, Activity activity, int requestCode
    ) {
        // isSplash is true when bit value 4 is clear. showSplashAd passes 8, and 8 & 4 == 0, so
        // the splash flag is set.
        boolean isSplash = (requestCode & 4) == 0;

        T9 ad = manager.interstitialAd;
        if (ad != null) {
            ad.b(new ShowAdCallback(manager, isSplash, activity));
        }

        if (AdConfig.showLoaderBeforeAd) {
            try {
                if (manager.adListener != null)
                    manager.adListener.onAdAttempt();
                FullScreenAdLoader loaderDialog =
                    new FullScreenAdLoader(activity);
                loaderDialog.start(activity);
                manager.mainHandler.postDelayed(new ShowAdRunnable(
                    loaderDialog,
                    activity,
                    manager,
                    ""
                ), 1000L);
                // Returning here leaves the show to ShowAdRunnable. Falling through would also
                // call showAdOrFallback below.
                return;

            } catch (Exception ignored) {
                manager.showAdOrFallback(activity, "");
                return;
            }

        }
        manager.showAdOrFallback(activity, "");
    }

    public static String getScreenActionKey(Activity activity) {
        String screenName = activity.getClass().getSimpleName();
        return screenName + "_action";
    }

    /**
     * Clears the waiting flag and drops any pending timeoutTask. When nothing is posted, only
     * the flag changes.
     */
    public final void cancelTimeout() {
        try {
            waitingForTimeout = false;
            mainHandler.removeCallbacks(timeoutTask);

        } catch (Exception ignored) {
        }
    }

    /**
     * Every path either shows the ad or calls onAdSkipped, including when showing throws. The
     * listener therefore hears back unless it is null. The parameter, not the currentKey field,
     * decides whether a preference is reset to 0.
     */
    public final void showAdOrFallback(Activity activity, String currentKey) {
        try {
            if (interstitialAd == null || AdConfig.adsBlocked ||
                AdConfig.isDialogAdShowing) {
                //no ad loaded or another ad is in the way
                if (adListener != null) adListener.onAdSkipped();
                return;
            }


            if (adListener != null) {
                adListener.onAdAttempt();
            }
            if (interstitialAd != null)
                interstitialAd.c(activity);
            adShown = true;
            if (!"".equals(currentKey)) {
                SharedPreferences preferences = prefs.prefs;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt(currentKey, 0);
                editor.apply();
            }
        } catch (Exception ignored) {
            if (adListener != null) adListener.onAdSkipped();
        }
    }

    /**
     * Premium users, or a showAd of false, skip straight to onAdSkipped. Otherwise the ad is shown
     * only when nothing blocks it and one is loaded.
     */
    public final void showSplashAd(SplashActivity activity, boolean showAd) {
        // For a SplashActivity this gives "SplashActivity_action", which is used as a log prefix.
        currentKey = getScreenActionKey(activity);

        if (!prefs.isPremium() && showAd) {
            if (!AdConfig.adsBlocked &&
                !AdConfig.isDialogAdShowing) {
                if (interstitialAd != null) showAd(this, activity,
                    8);
                else if (adListener != null) adListener.onAdSkipped();
            } else if (adListener != null) {
                adListener.onAdSkipped();
            }
            return;
        }

        // This only logs. onAdSkipped below runs for both premium and remotely-off cases.
        if (!showAd || prefs.isPremium()) {
            ShareAdUtils.logDebug(currentKey + "_remotely_off_or_premium");
        }

        if (adListener != null) adListener.onAdSkipped();
    }

    /**
     * The splash entry: the callback hears onAdSkipped when the splash may go on. With no ad
     * loaded yet, and nothing against ads, it loads one and waits for it at most
     * AdConfig.loaderTimeoutSeconds; the rest is the two-argument showSplashAd.
     */
    public final void showSplashAd(SplashActivity activity, boolean showAd, AdListener callback) {
        this.callback = callback;
        this.adListener = callback;
        this.splashEnabled = showAd;
        if (interstitialAd == null && showAd && !prefs.isPremium() && !AdConfig.adsBlocked
            && consentManager.getCanRequestAds() && internetController.isConnected()) {
            loadActivity = activity;
            waitingForTimeout = true;
            isTimerStarted = true;
            mainHandler.post(loadTask);
            mainHandler.postDelayed(timeoutTask, AdConfig.loaderTimeoutSeconds * 1000);
            return;
        }
        showSplashAd(activity, showAd);
    }

    /** Called from SplashActivity.onResume: a wait cut short by onPause starts again. */
    public final void resumeSplashAd(SplashActivity activity, boolean showAd) {
        if (!isPaused) return;
        isPaused = false;
        if (isAdShowing || callback == null) return;
        showSplashAd(activity, showAd, callback);
    }

    /** AdTask 0: requests the interstitial; a result that arrives while the splash waits is shown. */
    public final void loadAd() {
        if (loadRequested || interstitialAd != null || loadActivity == null) return;
        loadRequested = true;
        FullScreenAd.load(loadActivity, AdConfig.splashInterstitialUnitId,
            new LoadRequest(new RequestBuilder(5, (byte) 0)), new LoadCallbackBase() {
                @Override
                public void onAdLoaded(Object ad) {
                    loadRequested = false;
                    interstitialAd = (T9) ad;
                    if (waitingForTimeout && !isPaused) {
                        cancelTimeout();
                        isTimerStarted = false;
                        showSplashAd((SplashActivity) loadActivity, splashEnabled);
                    }
                }

                @Override
                public void onAdFailedToLoad(AdLoadError adError) {
                    loadRequested = false;
                    if (waitingForTimeout) {
                        cancelTimeout();
                        isTimerStarted = false;
                        if (adListener != null) adListener.onAdSkipped();
                    }
                }
            });
    }
}
