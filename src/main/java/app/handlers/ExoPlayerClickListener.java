/*
 * Turns taps on the player screen's controls into one of nine actions, picked by the mode fixed at
 * construction. Lock, repeat and full screen flip flags kept on ExoPlayerActivity; other
 * listeners, such as the touch listener, read those same flags. Share and repost take the item at
 * the activity's currentIndex from StorageUtilsKt.fileCache, so that index must point into that
 * list. Play/pause, repeat and full screen reach the player through the activity's
 * exoPlayerHelper, and download may use addSingleInterRequestConfig. Both must be set before those
 * buttons are tapped, or the branch ends in the throw that follows the Intrinsics call.
 */
package app.handlers;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.DialogUtils;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import com.lanrinor.statussaver.savevideos.downloader.R;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.ExoPlayerActivity;

import app.ads.interstitial.InterstitialRequestConfig;
import app.config.RemoteConfig;
import app.model.StatusMediaItem;
import app.prefs.AppPreferences;
import app.status.ShareAdUtils;
import app.status.StorageUtilsKt;
import i.CompatActivity;

import java.io.File;

/**
 * One click listener for the player buttons. Modes: 0 lock, 1 rotate, 2 share, 3 repost, 4
 * download, 5 back, 6 play/pause, 7 toggles the repeat mode between 0 and 1, and any other value full screen.
 */
public final class ExoPlayerClickListener implements View.OnClickListener {

    /**
     * Selects the branch onClick runs; a listener built with 3 always reposts and one built with 6
     * always toggles playback.
     */
    public final int mode;
    public final ExoPlayerActivity activity;

    public ExoPlayerClickListener(ExoPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Locking hides the back arrow, title, play/pause, time bar and both control rows
                // with GONE (8), then swaps the icon. The lockScreen view itself is not hidden, so
                // the same button can be tapped again to unlock.
                if (!activity.isControlsLocked) {
                    activity.isControlsLocked = true;
                    ((ImageView) activity.findViewById(R.id.back)).setVisibility(8);
                    ((TextView) activity.findViewById(R.id.titleTv)).setVisibility(8);
                    ((ImageButton) activity.findViewById(R.id.play_pause)).setVisibility(8);
                    ((DefaultTimeBar) activity.findViewById(R.id.exo_progress)).setVisibility(8);
                    ((LinearLayout) activity.findViewById(R.id.layout_top_controls)).setVisibility(8);
                    ((LinearLayout) activity.findViewById(R.id.layout_bottom_controls)).setVisibility(8);
                    ((ImageView) activity.findViewById(R.id.lockScreen)).setImageResource(R.drawable.player_locked);
                    return;
                }
                // Unlocking shows the same six views with VISIBLE (0). The two branches must list
                // the same views, or one would stay hidden after unlocking.
                activity.isControlsLocked = false;
                ((ImageView) activity.findViewById(R.id.back)).setVisibility(0);
                ((TextView) activity.findViewById(R.id.titleTv)).setVisibility(0);
                ((ImageButton) activity.findViewById(R.id.play_pause)).setVisibility(0);
                ((DefaultTimeBar) activity.findViewById(R.id.exo_progress)).setVisibility(0);
                ((LinearLayout) activity.findViewById(R.id.layout_top_controls)).setVisibility(0);
                ((LinearLayout) activity.findViewById(R.id.layout_bottom_controls)).setVisibility(0);
                ((ImageView) activity.findViewById(R.id.lockScreen)).setImageResource(R.drawable.player_unlocked);
                return;
            case 1:
                // The media path comes from the launching intent's extras and defaults to an empty
                // string when the key is absent.
                BaseBundle extras = activity.getIntent().getExtras();
                b8.Intrinsics.b(extras);
                String path = extras.getString("path", "");
                b8.Intrinsics.d("getString(...)", path);
                // Audio paths fall through to the plain return below, so rotation only applies to
                // other media.
                if (!StorageUtilsKt.isAudioFile(path)) {
                    // Portrait becomes SENSOR_LANDSCAPE and any other orientation becomes
                    // SENSOR_PORTRAIT. The sensor variants let the device pick either landscape or
                    // either portrait direction.
                    activity.setRequestedOrientation(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    return;
                }
                return;
            case 2:
                try {
                    // Any exception in this branch, including an index outside fileCache or a
                    // failing chooser, is swallowed by the catch below, and the tap then does
                    // nothing.
                    StatusMediaItem statusMediaItem = (StatusMediaItem) StorageUtilsKt.fileCache.get(activity.currentIndex);
                    ShareAdUtils.logEvent(activity.getBaseActivity(), "status_share_btn_clck");
                    String sharedPath = statusMediaItem.path;
                    Uri uri = null;
                    // Local files are shared through the FileProvider
                    if (sharedPath.startsWith("/storage/emulated")) {
                        // The authority is the package name plus ".provider" and has to match the
                        // app's FileProvider declaration. For example, "/storage/emulated/0/a.mp4"
                        // becomes a content URI under that authority.
                        Uri contentUri = FileProvider.getUriForFile(activity.getBaseActivity(), activity.getBaseActivity().getApplicationContext().getPackageName() + ".provider", new File(sharedPath));
                        b8.Intrinsics.b(contentUri);
                        uri = contentUri;
                    }
                    // Paths outside /storage/emulated, such as strings that are already URIs, are
                    // parsed as they stand.
                    if (uri == null) {
                        uri = Uri.parse(sharedPath);
                    }
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The read grant lets the receiving app open a content URI it could not
                    // otherwise access.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setType(statusMediaItem.isVideo() ? "video/*" : "audio/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.putExtra("android.intent.extra.TEXT", ShareAdUtils.getShareText(activity.getBaseActivity()));
                    activity.getBaseActivity().startActivity(Intent.createChooser(intent, activity.getBaseActivity().getString(R.string.app_name)));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 3:
                // Unlike share, repost has no try/catch, so an index outside fileCache propagates
                // out of onClick.
                StatusMediaItem repostItem = (StatusMediaItem) StorageUtilsKt.fileCache.get(activity.currentIndex);
                ShareAdUtils.logEvent(activity.getBaseActivity(), "status_repost_btn_clck");
                app.ui.HostActivity baseActivity = activity.getBaseActivity();
                AppPreferences appPreferences = activity.getAppPreferences();
                b8.Intrinsics.b(repostItem);
                ShareAdUtils.repostStatus(baseActivity, appPreferences, repostItem, false);
                return;
            case 4:
                // With directDownload on, the download starts from a dialog with listener mode 8.
                // Otherwise it runs behind an interstitial with listener mode 9.
                if (RemoteConfig.directDownload) {
                    activity.getDialogUtils();
                    DialogUtils.F(activity, new PlayerDownloadListener(8, activity));
                    return;
                }
                InterstitialRequestConfig interstitialRequestConfig = activity.addSingleInterRequestConfig;
                if (interstitialRequestConfig != null) {
                    CompatActivity hostActivity = activity.getBaseActivity();
                    boolean interEnabled = RemoteConfig.downloadInterEnabled;
                    PlayerDownloadListener listener = new PlayerDownloadListener(9, activity);
                    // The listener passed here is what continues the download once
                    // showInterstitial is done with the ad decision, using the given flag, key,
                    // frequency and "Media" label.
                    interstitialRequestConfig.showInterstitial(hostActivity, interEnabled, listener, "KEY_INTER_DOWNLOAD_ITEM", RemoteConfig.downloadInterFrequency, "Media");
                    return;
                }
                b8.Intrinsics.i("addSingleInterRequestConfig");
                throw null;
            case 5:
                activity.handleBack();
                return;
            case 6:
                // Playing or paused is read from the player itself, not from a stored flag. A null
                // player counts as not playing, so the tap calls resumePlayer.
                DialogUtils helper = activity.exoPlayerHelper;
                if (helper == null) {
                    b8.Intrinsics.i("exoPlayerHelper");
                    throw null;
                }
                Player player = (ExoPlayer) helper.G;
                if (player != null ? player.isPlaying() : false) {
                    activity.pausePlayer();
                    return;
                } else {
                    activity.resumePlayer();
                    return;
                }
            case 7:
                DialogUtils repeatHelper = activity.exoPlayerHelper;
                if (repeatHelper == null) {
                    b8.Intrinsics.i("exoPlayerHelper");
                    throw null;
                }
                // With a null player, the repeat flag and icon stay as they are.
                ExoPlayer repeatPlayer = (ExoPlayer) repeatHelper.G;
                if (repeatPlayer != null) {
                    // isRepeatOn is the screen's own flag, not read from the player. It must stay
                    // in step with the icon set on this button.
                    if (activity.isRepeatOn) {
                        activity.isRepeatOn = false;
                        repeatPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
                        ((ImageButton) activity.findViewById(R.id.previous)).setImageResource(R.drawable.ic_repeat_off);
                        return;
                    }
                    activity.isRepeatOn = true;
                    repeatPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
                    ((ImageButton) activity.findViewById(R.id.previous)).setImageResource(R.drawable.ic_repeat_on);
                    return;
                }
                return;
            default:
                DialogUtils resizeHelper = activity.exoPlayerHelper;
                if (resizeHelper == null) {
                    b8.Intrinsics.i("exoPlayerHelper");
                    throw null;
                }
                // Full screen flips isFullScreen and passes the new value to applyResizeMode. A
                // null player leaves the flag unchanged.
                ExoPlayer resizePlayer = (ExoPlayer) resizeHelper.G;
                if (resizePlayer != null) {
                    if (activity.isFullScreen) {
                        activity.isFullScreen = false;
                        activity.applyResizeMode(resizePlayer, false);
                        return;
                    } else {
                        activity.isFullScreen = true;
                        activity.applyResizeMode(resizePlayer, true);
                        return;
                    }
                }
                return;
        }
    }
}
