/*
 * Looks for StatusFetcherService in the running-service list by class name, and starts it as a
 * foreground service only when it is absent. The check uses the stored context, while startService
 * starts the service with the context it is passed.
 */
package handler;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.lanrinor.statussaver.savevideos.downloader.ui.service.StatusFetcherService;

import notification.NotificationController;

/** Starts the status watch service (StatusFetcherService) and tells whether it runs. */
public class ServiceHandler {
    public final Context context;
    public final NotificationController notificationController;

    public ServiceHandler(Context context, NotificationController notificationController) {
        this.context = context;
        this.notificationController = notificationController;
    }

    @SuppressWarnings("deprecation")
    public final boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an activity manager the service is reported as not running, so startService
        // would try to start it.
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every running service. On newer Android the list holds only
        // the app's own services, which still includes this one.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Compares fully qualified class names, so a same-named class in another package never
            // matches.
            if (StatusFetcherService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Starts the service in the foreground unless it already runs. */
    public final void startService(Context context) {
        if (!isServiceRunning()) {
            // A service started this way must call startForeground shortly afterwards, or the
            // system raises an error.
            ContextCompat.startForegroundService(context, new Intent(context, StatusFetcherService.class));
        }
    }
}
