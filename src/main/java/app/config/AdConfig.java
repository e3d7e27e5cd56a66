/*
 * Mutable statics rather than constants, so these defaults can be replaced while the app runs; the
 * interstitial starts enabled.
 */
package app.config;

/** Interstitial flags of the Shorts page (remote config keeps them; these are the defaults). */
public final class AdConfig {

    public static boolean interstitialEnabled = true;
    /** Number of Shorts actions between two interstitials; 0 shows one every time. */
    public static long interstitialFrequency = 0L;

    private AdConfig() {
    }
}
