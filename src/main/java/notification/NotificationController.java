/*
 * Sets up the channel once in the constructor and keeps two separate builders on it, so the fields
 * of the two notifications never mix.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.lanrinor.statussaver.savevideos.downloader.R;

import notifybuilder.NotificationBuilder;

/**
 * The status watch's notifications: the service's own (id 99, serviceBuilder) and the "new
 * status" one (id 98, statusBuilder), both on one channel.
 */
public class NotificationController {
    public static final String CHANNEL_ID = "status_watch";

    public final Context context;
    public final NotificationManager notificationManager;
    public final NotificationBuilder serviceBuilder;
    public final NotificationBuilder statusBuilder;

    public NotificationController(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26, and below that the builders are used without one;
        // creating a channel again with the same id does not make a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's user-visible name is the status_saver string, at default importance.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.status_saver), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        this.serviceBuilder = new NotificationBuilder(context, CHANNEL_ID);
        this.statusBuilder = new NotificationBuilder(context, CHANNEL_ID);
    }
}
