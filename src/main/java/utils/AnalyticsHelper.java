/*
 * Hands context and eventName to ShareAdUtils.logAnalyticsEvent, so that method alone decides what
 * gets logged.
 */
package utils;

import android.content.Context;

import app.status.ShareAdUtils;

/** Logs one analytics event. */
public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    public static void logEvent(Context context, String eventName) {
        ShareAdUtils.logAnalyticsEvent(context, eventName);
    }
}
