/*
 * Static helpers plus one static flag: logEvent forwards to ShareAdUtils, and initRemoteConfig
 * starts a remote configuration fetch.
 */
package utils;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.status.ShareAdUtils;

/** Analytics, remote configuration and the shared "an ad is on screen" flag. */
public final class AppUtils {
    /** True while a full-screen ad is displayed; the splash clears it. */
    public static boolean isAdDisplayed;

    private AppUtils() {
    }

    public static void logEvent(Context context, String eventName) {
        ShareAdUtils.logAnalyticsEvent(context, eventName);
    }

    /** Fetches and activates the remote configuration; failures keep the defaults. */
    public static void initRemoteConfig() {
        // The Task that fetchAndActivate returns is not kept, so this call returns before the
        // fetch ends and no caller learns when the new values apply.
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }
}
