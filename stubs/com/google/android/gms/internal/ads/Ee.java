// Stand-in for the notification-channel helpers that the app reaches under a Google SDK name (they are Android's
// own NotificationChannel calls, outlined): h builds the channel (its id is its name, as NotificationHelper
// posts with the name as channel id), r and C switch on vibration and the badge.
package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class Ee {
    private Ee() {
    }

    public static NotificationChannel h(String name, String description) {
        NotificationChannel channel = new NotificationChannel(name, name, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(description);
        return channel;
    }

    public static void r(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void C(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
