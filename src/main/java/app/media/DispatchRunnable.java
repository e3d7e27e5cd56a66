/*
 * Runs one of four small tasks picked by the switch on type, casting the stored target to the
 * class that case needs, so a type that does not match its target fails with a ClassCastException.
 * The interstitial case dismisses an ad-loading dialog and signals completion, the file-watcher
 * case posts a new-status notification, the fragment case hides a thumbnail, and any other value
 * cancels a coroutine Job. The second constructor pins the file-watcher case, so those callers
 * need no number.
 */
package app.media;

import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.ads.dialog.FullScreenAdLoader;
import app.ads.interstitial.AdListener;
import app.ads.interstitial.InterstitialController;
import app.feed.ShortsPlayerFragment;
import app.notification.FileWatcher;
import compat.NotificationBuilder;
import kotlinx.coroutines.Job;
import crash.CrashReporter;

import com.lanrinor.statussaver.savevideos.downloader.MainActivity;
import com.lanrinor.statussaver.savevideos.downloader.R;

// Runs one of several small tasks, chosen by type, on the given target.
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the case run() takes: 13, 21 and 22 (the library kinds are in LibraryDispatchCases),
     * and any other value falls to the default, which treats target as a coroutine Job.
     */
    public final int type;
    /**
     * The object the chosen case acts on; it is read only inside run() and never replaced after
     * construction.
     */
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // The string argument is not used.
    public DispatchRunnable(FileWatcher target, String ignored) {
        type = 21;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 13:
                InterstitialController interstitialController = (InterstitialController) target;
                AdListener adListener = interstitialController.listener;
                // Does nothing unless a listener is set and the controller is still waiting for an
                // ad, so awaitingAd stays untouched in that case.
                if (adListener == null || !interstitialController.awaitingAd) {
                    return;
                }
                // The outer catch swallows any failure while reaching the dialog, so the flag
                // reset and the callback below still run.
                try {
                    FullScreenAdLoader fullScreenAdLoader = interstitialController.adLoader;
                    if (fullScreenAdLoader != null) {
                        Dialog alertDialog = fullScreenAdLoader.dialog;
                        if (alertDialog != null) {
                            try {
                                if (alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A failed dismissal is logged and reported to the crash reporter
                                // with its message instead of being rethrown.
                                CrashReporter.getInstance().recordException(new Exception("AdLoadingDialog dismissAlertDialog exception :  \n " + e.getMessage()));
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                // Cleared before the callback, so a repeat run of this case stops at the check
                // above and onComplete fires once per wait.
                interstitialController.awaitingAd = false;
                // The listener is read again here, and onComplete is called only if it is still
                // set at this point.
                AdListener currentListener = interstitialController.listener;
                if (currentListener != null) {
                    currentListener.onComplete();
                    return;
                }
                return;
            case 21:
                FileWatcher fileWatcher = (FileWatcher) target;
                // When notifications are turned off in preferences the case ends without building
                // anything.
                if (fileWatcher.preferences.notificationsEnabled()) {
                    Context context = fileWatcher.context;
                    // Tapping opens MainActivity; FLAG_IMMUTABLE is needed on newer Android
                    // versions, and FLAG_UPDATE_CURRENT reuses any pending intent with request
                    // code 0.
                    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    String channelId = context.getString(R.string.notification_channel_id);
                    NotificationBuilder builder = new NotificationBuilder(context, channelId);
                    builder.contentText = NotificationBuilder.limitLength("New status is available, Tap here to view");
                    builder.contentTitle = NotificationBuilder.limitLength("Status Saver");
                    // The notification is dismissed on tap, is not ongoing,
                    // and alerts only once.
                    builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                    builder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
                    builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
                    Notification notification = builder.notification;
                    notification.icon = R.drawable.ic_notification;
                    notification.iconLevel = 1;
                    builder.contentIntent = contentIntent;
                    builder.category = "service";
                    // The fixed id means each new status replaces the notification already shown
                    // instead of adding another.
                    fileWatcher.notificationManager.notify(5678, builder.build());
                    Log.d("NotificationService", "New status notification shown");
                    return;
                }
                return;
            case 22:
                ((ShortsPlayerFragment) target).getBinding().thumbnailImage.setVisibility(View.GONE);
                return;
            default:
                // A null target is allowed here and simply ends the run; cancel(null) cancels the
                // job with the default cause.
                Job job = (Job) target;
                if (job != null) {
                    job.cancel(null);
                    return;
                }
                return;
        }
    }
}
