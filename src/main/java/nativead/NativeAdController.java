/*
 * load checks the gates and starts an AdLoader request, and onLoaded receives the ad. The loading
 * and destroyed flags decide whether a new request may start.
 */
package nativead;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.NativeAdImpl;

import adscreen.BaseAdActivity;
import adscreen.NativeFailureListener;
import app.status.NetworkChecker;
import app.status.ShareAdUtils;
import app.tasks.TaskWrapper;
import consent.ConsentManager;
import preferences.AppPreferences;

/**
 * Loads the native ad of one key. A screen waiting for it has put its task here: the loaded ad is
 * shown in that screen's frame and handed to the task; with no screen waiting, the ad is kept for
 * the next screen of the key.
 */
public final class NativeAdController {
    public final ConsentManager consentManager;
    public final Object prefs;
    public final NetworkChecker internetController;
    /** The waiting screen's TaskWrapper (type 11), or null. */
    public Object task;
    public Object adId;
    /** A loaded ad no screen has shown yet (NativeAdImpl), or null. */
    public Object nativeAd;
    public boolean destroyed;
    public Object key;
    public boolean loading;

    public NativeAdController(ConsentManager consentManager, AppPreferences prefs, NetworkChecker internetController) {
        this.consentManager = consentManager;
        this.prefs = prefs;
        this.internetController = internetController;
    }

    /**
     * Premium users, a device offline, or no consent to request ads: nothing is requested and the
     * waiting screen hides its frame.
     */
    public final void load(Activity activity, String adUnitId, String screenName) {
        // adId is stored before any check, so it holds the latest unit even when nothing is
        // requested.
        this.adId = adUnitId;
        if (((AppPreferences) prefs).isPremium() || !internetController.isConnected()
                || !consentManager.getCanRequestAds() || adUnitId == null || adUnitId.isEmpty()) {
            TaskWrapper waiting = (TaskWrapper) task;
            if (waiting != null) {
                // The waiting task is resumed through resumeAfterSave instead of receiving an ad.
                waiting.resumeAfterSave();
            }
            return;
        }
        // A request in flight blocks a new one unless destroyed has been set; for example, loading
        // true with destroyed false returns here.
        if (loading && !destroyed) {
            return;
        }
        loading = true;
        destroyed = false;
        ShareAdUtils.logDebug(screenName + "_native_request");
        // The loaded ad arrives in onLoaded through the lambda, and failures go to a
        // NativeFailureListener holding this controller.
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ad -> onLoaded((NativeAdImpl) ad))
                .withAdListener(new NativeFailureListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public final void onLoaded(NativeAdImpl ad) {
        // loading is cleared first, so a later load can start even if the hand-off below throws.
        loading = false;
        TaskWrapper waiting = (TaskWrapper) task;
        if (waiting == null) {
            // With no task waiting, the ad is parked and replaces any ad parked before.
            nativeAd = ad;
            return;
        }
        BaseAdActivity screen = (BaseAdActivity) waiting.primary;
        LinearLayout frame = screen.adFrame;
        try {
            // A screen without a frame still gets the ad through setPendingResult; any exception
            // while inflating or handing off resumes the task instead.
            if (frame != null) {
                ShareAdUtils.inflateNativeAd(screen.getBaseActivity(), frame, screen.adSize, ad);
            }
            waiting.setPendingResult(ad);
        } catch (Exception e) {
            waiting.resumeAfterSave();
        }
    }
}
