/*
 * Only showInterstitial is abstract. show and showAd pass every argument through, so an
 * implementation gets all three names by writing one method, and the names never behave
 * differently.
 */
package app.ads.interstitial;

import android.app.Activity;

/**
 * The on-demand interstitial gate as the screens call it. {@code frequency} is how many calls
 * for {@code key} make one ad (0 or 1: every call); {@code screenName} prefixes the log events.
 * {@link #show} and {@link #showAd} are other names of {@link #showInterstitial}.
 */
public interface InterstitialManager {

    void showInterstitial(Activity activity, boolean enabled, AdListener listener, String key,
        long frequency, String screenName);

    default void show(Activity activity, boolean enabled, AdListener listener, String key,
        long frequency, String screenName) {
        showInterstitial(activity, enabled, listener, key, frequency, screenName);
    }

    default void showAd(Activity activity, boolean enabled, AdListener listener, String key,
        long frequency, String screenName) {
        showInterstitial(activity, enabled, listener, key, frequency, screenName);
    }
}
