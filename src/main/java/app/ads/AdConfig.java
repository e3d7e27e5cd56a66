/*
 * Plain mutable statics rather than constants, so these defaults can be replaced while the app
 * runs; isLargeScreen and showActionDialog start as false.
 */
package app.ads;

/** Ad and layout flags of the status lists (remote config keeps them; these are the defaults). */
public final class AdConfig {

    /** Whether the download interstitial is enabled. */
    public static boolean downloadInterEnabled = true;
    /** Number of downloads between two interstitials; 0 shows one every time. */
    public static long downloadInterFrequency = 0L;
    public static boolean isLargeScreen;
    /** Ask the user which action to take on an item instead of downloading it at once. */
    public static boolean showActionDialog;

    private AdConfig() {
    }
}
