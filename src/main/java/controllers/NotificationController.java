package controllers;

import android.content.Context;

/** The status watch's notifications under the name the watch service holds them by. */
public class NotificationController extends notification.NotificationController {
    public NotificationController(Context context) {
        super(context);
    }
}
