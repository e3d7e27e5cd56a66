package config;

/** Download interstitial flags of the photo viewer, and the grid layout mode. */
public final class AdConstants {

    /** Whether the download interstitial may show. */
    public static boolean interDownloadEnabled = true;
    /** Calls per interstitial for the download key (0 or 1: every call). */
    public static long interDownloadAdId = 0L;
    /** ShareAdUtils.layoutModeGrid. */
    public static final int LAYOUT_MODE_GRID = 2;

    private AdConstants() {
    }
}
