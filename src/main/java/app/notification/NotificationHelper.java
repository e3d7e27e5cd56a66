/*
 * Builds the ongoing notification shown while statuses are checked, creating its channel first
 * when needed. buildNotification caches the result in the notification field, so every later call
 * returns the same object. It also calls createChannel itself, so callers need no particular call
 * order. Neither the channel flag nor the cached notification is ever reset, so resource changes
 * after the first build are not picked up.
 */
package app.notification;

import com.lanrinor.statussaver.savevideos.downloader.R;
import core.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.lanrinor.statussaver.savevideos.downloader.MainActivity;

import app.status.StatusFileManager;

import preferences.AppPreferences;

public class NotificationHelper {
    public final Context context;
    public final AppPreferences preferences;
    public final StatusFileManager statusHandler;
    public final NotificationManager notificationManager;
    public Notification notification;
    public boolean channelCreated;
    public FileWatcher whatsAppObserver;
    public FileWatcher businessObserver;

    public NotificationHelper(Context context, AppPreferences preferences,
                              StatusFileManager statusHandler,
                              NotificationManager notificationManager) {
        this.context = context;
        this.preferences = preferences;
        this.statusHandler = statusHandler;
        this.notificationManager = notificationManager;
    }

    public final void createChannel() {
        if (!channelCreated) {
            // The flag is set before the version check, so on API levels below 26, where channels
            // do not exist, later calls also do nothing.
            channelCreated = true;
            if (Build.VERSION.SDK_INT >= 26) {
                String channelName = context.getString(R.string.notification_channel_id);
                String channelDescription =
                        context.getString(R.string.notification_channel_description);

                // The same string serves as both channel id and visible name, and
                // buildNotification reads it again as the channel id, so the two always match.
                NotificationChannel channel = new NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(channelDescription);
                notificationManager.createNotificationChannel(channel);
                Log.d("NotificationService", "Notification channel created: " + channelName);
            }
        }
    }

    public final Notification buildNotification() {
        if (notification == null) {
            createChannel();

            String channelId = context.getString(R.string.notification_channel_id);

            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK lets the activity start from a non-activity context, and CLEAR_TOP reuses a
            // running MainActivity by closing the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Apps targeting Android 12 and up must state mutability on every PendingIntent, and
            // UPDATE_CURRENT keeps one intent for request code 0 while refreshing its extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );

            NotificationBuilder builder = new NotificationBuilder(context, channelId);

            builder.title = NotificationBuilder.limitLength(context.getString(R.string.checking_statuses));
            builder.text = NotificationBuilder.limitLength(context.getString(R.string.app_name));
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
            builder.category = "service";
            builder.notification.icon = R.drawable.ic_notification;
            builder.contentIntent = pendingIntent;

            notification = builder.build();
        }

        return notification;
    }

    /** createChannel under the name the settings screen calls. */
    public final void a() {
        createChannel();
    }

    /** buildNotification under the name the settings screen calls. */
    public final Notification b() {
        return buildNotification();
    }
}
