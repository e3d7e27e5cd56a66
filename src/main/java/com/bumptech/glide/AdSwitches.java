/*
 * Process-wide static flags that the ad code reads and writes without locking, plus a checkState
 * that throws IllegalStateException when its condition is false.
 */
package com.bumptech.glide;

/**
 * The app's ad switches shared by the ad code, and the state check the app's fragments use.
 * h: app-open ads are on; l: app-open ads may show on this start.
 */
public final class AdSwitches {
    public static boolean wentToBackground = false;
    public static boolean h = true;
    public static boolean loadNextAppOpenAd = false;
    /**
     * Raised while a full-screen ad is up and cleared when it closes or fails to show; see
     * AppOpenAdContentCallback.
     */
    public static boolean fullScreenAdShowing = false;
    public static boolean showLoadingDialog = true;
    public static boolean l = true;
    public static boolean welcomeNativeAdOn = true;

    private AdSwitches() {
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
