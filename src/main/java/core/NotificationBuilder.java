package core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * The notification builder in the form the compiled code fills it (fields and flag masks);
 * build() hands it to NotificationCompat.Builder.
 */
public class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public CharSequence title;
    public CharSequence text;
    public String category;
    public PendingIntent contentIntent;
    /** Holds the small icon and the flags until build(). */
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence value) {
        if (value != null && value.length() > MAX_CHARSEQUENCE_LENGTH) {
            return value.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return value;
    }

    public final void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public Notification build() {
        int flags = notification.flags;
        return new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setCategory(category)
                .setSmallIcon(notification.icon)
                .setContentIntent(contentIntent)
                .setAutoCancel((flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOngoing((flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .build();
    }
}
