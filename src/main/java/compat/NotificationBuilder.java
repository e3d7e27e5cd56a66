package compat;

import android.app.Notification;
import android.content.Context;

/** The notification builder (see core.NotificationBuilder) with the title and text under these names. */
public final class NotificationBuilder extends core.NotificationBuilder {
    public CharSequence contentTitle;
    public CharSequence contentText;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    @Override
    public Notification build() {
        this.title = this.contentTitle;
        this.text = this.contentText;
        return super.build();
    }
}
