package com.bumptech.glide;

/**
 * The app's ad switches shared by the ad code, and the state check the app's fragments use.
 * g: the app went to the background; h: app-open ads are on; i: load the next app-open ad rather
 * than show one; j: a full-screen ad is showing now; k: show the loading dialog before the ad;
 * l: app-open ads may show on this start; H: the welcome screen's native ad is on.
 */
public final class AdSwitches {
    public static boolean g = false;
    public static boolean h = true;
    public static boolean i = false;
    public static boolean j = false;
    public static boolean k = true;
    public static boolean l = true;
    public static boolean H = true;

    private AdSwitches() {
    }

    public static void e(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
