/*
 * Makes the same call as AnalyticsHelper.logEvent: a static entry that needs no caller context,
 * with BaseApplication.appContext set before use.
 */
package analytics;

import app.status.ShareAdUtils;
import com.lanrinor.statussaver.savevideos.downloader.ui.base.BaseApplication;

/** Logs an analytics event from the application's context (ShareAdUtils.logAnalyticsEvent). */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(String name) {
        ShareAdUtils.logAnalyticsEvent(BaseApplication.appContext, name);
    }
}
