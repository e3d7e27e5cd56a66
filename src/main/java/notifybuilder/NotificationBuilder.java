package notifybuilder;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * A reusable notification builder: the caller sets notification.icon, contentTitle, contentText,
 * priority and actions, then build() makes the notification on the builder's channel.
 */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    /** Holds the small icon (notification.icon). */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public final ArrayList actions = new ArrayList();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Longest text a notification field keeps, as NotificationCompat limits it (core.NotificationBuilder). */
    public static CharSequence limitLength(CharSequence text) {
        return core.NotificationBuilder.limitLength(text);
    }

    public final Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setPriority(priority);
        for (Object item : actions) {
            NotificationAction action = (NotificationAction) item;
            builder.addAction(action.icon, action.title, action.intent);
        }
        return builder.build();
    }
}
