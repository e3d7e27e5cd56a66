/*
 * Implements both gate roles for a screen. showInterstitial keeps a persisted counter per key in
 * AppPreferences and, past the threshold, drives one lazily built InterstitialController that
 * later calls reuse, overwriting its listener, screen and key each time. preloadNative works on
 * the process-wide NativeModelCache list, so a controller made for a key on one screen is found by
 * that key on any later screen. pref, internetController and googleMobileAdsConsentManager must be
 * set before either method runs, since both use them.
 */
package app.ads;

import android.app.Activity;

import app.ads.interstitial.AdListener;
import app.ads.interstitial.AdRequestConfig;
import app.ads.interstitial.InterstitialController;
import app.consent.ConsentManager;
import app.status.NetworkChecker;
import preferences.AppPreferences;

/**
 * The interstitial gate of one screen. Premium users, a remote flag that is off and no
 * connection go straight on; otherwise the call is counted per key, and once the count reaches
 * the frequency an ad is loaded behind the loading dialog and shown (the counter is reset after
 * the show). The listener hears onAdSkipped on every path: no ad, failure, timeout or ad closed.
 * The container sets the three dependencies after construction.
 */
public class AdsConfig implements AdRequestConfig, InterstitialAdHelper {

    public AppPreferences pref;
    public NetworkChecker internetController;
    public ConsentManager googleMobileAdsConsentManager;

    public InterstitialController controller;

    @Override
    public void showInterstitial(Activity activity, boolean enabled, AdListener listener,
        String key, long frequency, String screenName) {
        if (pref.isPremium() || !enabled || !internetController.isConnected()) {
            listener.onAdSkipped();
            return;
        }
        // The count is stored before the threshold test, so skipped calls still count. For
        // example, with frequency 3, calls 1 and 2 skip and call 3 reaches the controller; with
        // frequency 0 or 1 the first call already passes.
        int count = pref.prefs.getInt(key, 0) + 1;
        pref.saveInt(count, key);
        if (count < frequency) {
            listener.onAdSkipped();
            return;
        }
        if (controller == null) {
            controller = new InterstitialController(googleMobileAdsConsentManager, pref,
                internetController);
        }
        // Set on every call because the controller is shared, so only the newest caller's listener
        // is told.
        controller.listener = listener;
        controller.screenKey = screenName;
        controller.adKeyName = key;
        controller.showInterstitial(activity, enabled, key);
    }

    /**
     * The native ad of a key is loaded into its controller in NativeModelCache, where the next
     * screen with that key (BaseAdActivity.loadAd) finds and shows it.
     */
    @Override
    public void preloadNative(Activity activity, boolean enabled, String adId, String key, String screenName) {
        if (!enabled) {
            return;
        }
        nativead.NativeAdController controller = null;
        // There is no break, so if several cached models share a key, the last one found wins.
        for (Object model : adscreen.NativeModelCache.cachedModels) {
            if (((adscreen.NativeSingleModel) model).key.equals(key)) {
                controller = ((adscreen.NativeSingleModel) model).controller;
            }
        }
        if (controller == null) {
            controller = new nativead.NativeAdController(googleMobileAdsConsentManager, pref, internetController);
            controller.key = key;
            adscreen.NativeModelCache.cachedModels.add(new adscreen.NativeSingleModel(controller, key));
        }
        // A controller that still holds an ad is left alone, so repeated preloads of a key do not
        // load it again.
        if (controller.nativeAd == null) {
            controller.load(activity, adId, screenName);
        }
    }
}
