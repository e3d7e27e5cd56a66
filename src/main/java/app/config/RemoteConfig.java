/*
 * All fields are mutable statics rather than constants, so the defaults can be replaced while the
 * app runs. The ad flags start permissive: interstitials are enabled, ads are neither disabled nor
 * paused, there is no preloading and no direct download.
 */
package app.config;

/**
 * Remote flags read by the player, photo and language handlers. These are the defaults the app
 * starts with; remote config may change them.
 */
public final class RemoteConfig {

    /** Download from the player without the interstitial step. */
    public static boolean directDownload = false;
    /** Whether the download interstitial may show. */
    public static boolean downloadInterEnabled = true;
    /** Calls per interstitial for the download key (0 or 1: every call). */
    public static long downloadInterFrequency = 0L;
    /** The layout mode in which a finished download shows the follow-up dialog (grid). */
    public static int targetMode = 2;
    /** Whether the language screen's interstitial may show. */
    public static boolean languageInterEnabled = true;
    public static boolean adsDisabled = false;
    public static boolean adsPaused = false;
    /** Interstitials are loaded ahead and shown only when ready. */
    public static boolean preloadInterstitial = false;

    private RemoteConfig() {
    }
}
