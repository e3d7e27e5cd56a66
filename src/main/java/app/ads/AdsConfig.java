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
        controller.listener = listener;
        controller.screenKey = screenName;
        controller.adKeyName = key;
        controller.showInterstitial(activity, enabled, key);
    }
}
