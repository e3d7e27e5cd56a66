/*
 * An immutable triple read by NotificationBuilder.build, which passes icon, title and intent to
 * NotificationCompat.Builder.addAction in that order.
 */
package notifybuilder;

import android.app.PendingIntent;

/** One action button of a notification: icon, title and the intent it sends. */
public final class NotificationAction {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
