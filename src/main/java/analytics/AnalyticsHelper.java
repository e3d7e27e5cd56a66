/*
 * Logs through ShareAdUtils with BaseApplication.appContext, so callers need no context, but that
 * static field must already be set.
 */
package analytics;

import com.lanrinor.statussaver.savevideos.downloader.ui.base.BaseApplication;

import app.status.ShareAdUtils;

/** Logs one analytics event from the application's context. */
public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    public static void logEvent(String eventName) {
        ShareAdUtils.logAnalyticsEvent(BaseApplication.appContext, eventName);
    }
}
