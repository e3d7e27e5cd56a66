/*
 * build reads the public fields at the moment it is called, so setting them after a build affects
 * only later notifications.
 */
package notifybuilder;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * core.NotificationBuilder whose caller sets notification.icon, contentTitle, contentText,
 * priority and actions; build() makes the notification on the builder's channel.
 */
public final class NotificationBuilder extends core.NotificationBuilder {
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    /**
     * A raw list of NotificationAction; an element of any other type makes build throw
     * ClassCastException.
     */
    public final ArrayList actions = new ArrayList();

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    @Override
    public Notification build() {
        // Each build makes a new NotificationCompat.Builder, so only these fields carry over
        // between calls; context, channelId and notification come from the superclass.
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
