/*
 * Static wrappers that each make one NotificationChannel or AudioManager call. The creator fixes
 * the channel's id, name and importance, and the other channel methods each apply one setting:
 * description, vibration off, lights, do-not-disturb bypass, badge. Another method requests audio
 * focus. None of them registers the channel with the notification manager, so the caller must do
 * that for the settings to take effect.
 */
package app.di.factory;

import android.app.NotificationChannel;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class NotificationChannelHelper {
    public static NotificationChannel createNotificationChannel() {
        return new NotificationChannel("HIGH_NOTIFICATION_CHANNEL_ID", "NOTIFICATION_NAME", 4);
    }

    public static void setChannelDescription(NotificationChannel channel) {
        channel.setDescription("status app notifications");
    }

    public static void requestAudioFocus(AudioManager audioManager, AudioFocusRequest focusRequest) {
        audioManager.requestAudioFocus(focusRequest);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void bypassDnd(NotificationChannel channel) {
        channel.setBypassDnd(true);
    }

    public static void showBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
