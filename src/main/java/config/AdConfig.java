package config;

import java.util.HashMap;

/**
 * Ad state shared by the interstitial code, and the ad flags that remote config may change.
 * The defaults below hold until a fetched value is written over them.
 */
public final class AdConfig {

    /** Show the short "loading ad" dialog for a second before a preloaded interstitial. */
    public static boolean showLoaderBeforeAd = true;
    /** Set while ads must not be shown at all. */
    public static boolean adsBlocked;
    /** Set while an ad hosted in a dialog is on screen. */
    public static boolean isDialogAdShowing;
    /** Set while an interstitial is on screen. */
    public static boolean isInterstitialShowing;
    /** How long the on-demand loader waits for an ad, in seconds. */
    public static long loaderTimeoutSeconds = 8;
    /** Ad unit of the splash and language interstitial. */
    public static String splashInterstitialUnitId = "ca-app-pub-3940256099942544/1033173712";
    /** The download-item placement clears the preference flag instead of its counter. */
    public static boolean useDownloadFlag;

    /** The SDK-side flag table the app-open loader reads; an unknown flag reads as off. */
    public static final AdConfig instance = new AdConfig();

    public final HashMap<Object, Object> flags = new HashMap<Object, Object>() {
        @Override
        public Object get(Object key) {
            Object value = super.get(key);
            return value != null ? value : Boolean.FALSE;
        }
    };
}
