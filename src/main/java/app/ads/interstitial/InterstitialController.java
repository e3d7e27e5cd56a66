/*
 * Loads one interstitial per request and shows it through AdLoadCallback. showInterstitial picks
 * an ad unit from adKeyName and checks premium, network, consent and the caller's flag. It then
 * starts the loading dialog and the timeout before it starts the load. awaitingAd is the shared
 * state: startLoading sets it, and abortLoading and AdLoadCallback clear it while they cancel the
 * dialog and the timeout, so a wait is ended only once. AdContentCallback later clears loadedAd
 * and the showing flag when the ad closes or fails.
 */
package app.ads.interstitial;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.T9;

import adapi.LoadRequest;
import builder.RequestBuilder;
import com.lanrinor.statussaver.savevideos.downloader.R;
import config.AdConfig;
import consent.ConsentManager;
import fullscreen.FullScreenAd;
import loading.FullScreenAdLoader;
import app.media.DispatchRunnable;
import preferences.AppPreferences;
import app.status.NetworkChecker;
import app.status.ShareAdUtils;
import android.app.Activity;

/**
 * Loads an interstitial on request and shows it as soon as it arrives, keeping a loading dialog
 * on screen until then or until the timeout task runs.
 */
public final class InterstitialController {

    public final AppPreferences prefs;
    public final NetworkChecker internetController;
    public final ConsentManager consentManager;
    /**
     * While false, showInterstitial only raises the loading dialog and makes no request.
     */
    public boolean canShow = true;
    public T9 loadedAd;

    /// screen based prefix for log events
    public String screenKey = "";
    /**
     * True from startLoading until abortLoading or AdLoadCallback ends the wait. It keeps a second
     * dialog from starting and keeps onAdSkipped from being called twice.
     */
    public boolean awaitingAd;
    public AdListener listener;
    public FullScreenAdLoader adLoader;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DispatchRunnable timeoutTask =
        new DispatchRunnable(13, this);
    public String adKeyName = "";

    public InterstitialController(
            ConsentManager consentManager,
            AppPreferences myPref, NetworkChecker internetController
    ) {

        this.internetController = internetController;
        this.prefs = myPref;
        this.consentManager = consentManager;
    }

    /**
     * Maps adKeyName to an ad unit string resource; for example "KEY_INTER_SHORTS" gives
     * R.string.inter_shorts. Any other name, including the default empty one, gives -1, which
     * showInterstitial treats as no ad.
     */
    public final int getAdResourceId() {
        int id;

        //-1 means there is no ad unit for this key and no request will be made
        id = -1;
        if ("KEY_INTER_DOWNLOAD_ITEM".equals(adKeyName)) {
            id = R.string.inter_download_item;

        } else if ("KEY_INTER_SHORTS".equals(adKeyName)) {
            id = R.string.inter_shorts;

        } else if ("KEY_INTER_TUTORIAL_LETS_GO".equals(adKeyName)) {
            id = R.string.inter_tutorial_lets_go;

        }

        return id;
    }

    public final void abortLoading(Activity activity) {
        // With no wait running this returns at once, so a late timeout or a second failure calls
        // onAdSkipped at most once per wait.
        if (!awaitingAd) return;
        try {
            FullScreenAdLoader loader = adLoader;
            if (loader != null) {
                loader.cancel(activity);
            }

        } catch (Exception ignored) {
        }
        try {
            awaitingAd = false;
            handler.removeCallbacks(timeoutTask);
        } catch (Exception ignored) {
        }
        if (listener != null) listener.onAdSkipped();
    }

    /**
     * Requests an interstitial and shows it once loaded; {@code prefKey} is the preference
     * key updated after the ad is shown.
     */
    public final void showInterstitial(Activity activity, boolean showAd,
        String prefKey) {

        if (!canShow) {
            startLoading(activity);

            return;
        }

        ShareAdUtils.logDebug(screenKey + "_action_calling");
        ShareAdUtils.logAnalyticsEvent(activity,
            screenKey + " Inter");
        try {
            int adResId = getAdResourceId();
            // Any single condition skips the ad; for example, a premium user on a known key goes
            // straight to onAdSkipped after the remotely_off_or_premium log.
            if ((adResId == -1 ||
                prefs.isPremium() ||
                !internetController.isConnected() ||
                !consentManager.consentInfo.canRequestAds())
                ||
                !showAd) {
                if (prefs.isPremium() || !showAd) {
                    ShareAdUtils.logDebug(screenKey + "_remotely_off_or_premium");
                }
                if (listener != null) listener.onAdSkipped();
                return;
            }
            // The dialog and the timeout start before the request, so a slow load is cut off by
            // the timeout task.
            startLoading(activity);
            String adUnitId = activity.getString(adResId);

            LoadRequest adRequest = new LoadRequest(new RequestBuilder(5,
                (byte) 0));

            FullScreenAd.load(activity, adUnitId, adRequest,
                new AdLoadCallback(this, activity, showAd, prefKey));

        } catch (Exception | OutOfMemoryError e) {
            // If building or starting the request throws, or memory runs out, canShow is reset and
            // abortLoading ends the wait that startLoading began and reports a skip.
            canShow = true;
            abortLoading(activity);
        }
    }

    public final void startLoading(Activity activity) {
        // A call during a wait is ignored, so it neither restarts the timer nor replaces the
        // dialog.
        if (awaitingAd) return;
        awaitingAd = true;
        try {

            // A leftover loader from an earlier wait is cancelled before the new one replaces it.
            FullScreenAdLoader previous = adLoader;
            if (previous != null) {
                previous.cancel(activity);
            }
        } catch (Exception ignored) {
        }
        FullScreenAdLoader loader = new FullScreenAdLoader(activity);
        adLoader = loader;
        loader.start(activity);

        // Example: with loaderTimeoutSeconds 5, the timeout task is posted 5000 ms later.
        long timeout = AdConfig.loaderTimeoutSeconds * 1000;
        handler.postDelayed(timeoutTask, timeout);
    }

}
