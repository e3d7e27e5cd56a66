/*
 * Adds nothing to handler.ServiceHandler; its constructor passes the context and notification
 * controller up unchanged.
 */
package statuswatch;

import android.content.Context;

import notification.NotificationController;

/** The status watch starter under the name the restart worker holds it by. */
public class ServiceHandler extends handler.ServiceHandler {
    public ServiceHandler(Context context, NotificationController notificationController) {
        super(context, notificationController);
    }
}
