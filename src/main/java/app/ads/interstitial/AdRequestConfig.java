/*
 * Adds native preloading to the interstitial gate. loadNativeAd is a second name that passes its
 * arguments to preloadNative unchanged, so implementers write only preloadNative.
 */
package app.ads.interstitial;

/** The interstitial gate under the name the screens' bases hold it by. */
public interface AdRequestConfig extends InterstitialRequestConfig {

    /** Loads the native ad of a key ahead of the screen that shows it (see AdsConfig). */
    void preloadNative(android.app.Activity activity, boolean enabled, String adId, String key, String screenName);

    default void loadNativeAd(android.app.Activity activity, boolean enabled, String adId, String key, String screenName) {
        preloadNative(activity, enabled, adId, key, screenName);
    }
}
