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
import androidx.lifecycle.p0_2;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.ExoPlayerActivity;

import app.ads.interstitial.InterstitialRequestConfig;
import app.config.RemoteConfig;
import app.model.StatusMediaItem;
import app.prefs.AppPreferences;
import app.status.ShareAdUtils;
import app.status.StorageUtilsKt;
import i.g_2;

import java.io.File;

/**
 * One click listener for the player buttons. Modes: 0 lock, 1 rotate, 2 share, 3 repost, 4
 * download, 5 back, 6 play/pause, 7 toggles the repeat mode between 0 and 1, and any other value full screen.
 */
public final class ExoPlayerClickListener implements View.OnClickListener {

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
                ExoPlayerActivity exoPlayerActivity = this.activity;
                // Lock and unlock must touch the same six views and swap the lock icon; otherwise
                // a control stays hidden after unlocking.
                if (!exoPlayerActivity.isControlsLocked) {
                    exoPlayerActivity.isControlsLocked = true;
                    ((ImageView) exoPlayerActivity.findViewById(2131361987)).setVisibility(8);
                    ((TextView) exoPlayerActivity.findViewById(2131362831)).setVisibility(8);
                    ((ImageButton) exoPlayerActivity.findViewById(2131362522)).setVisibility(8);
                    ((DefaultTimeBar) exoPlayerActivity.findViewById(2131362199)).setVisibility(8);
                    ((LinearLayout) exoPlayerActivity.findViewById(2131362393)).setVisibility(8);
                    ((LinearLayout) exoPlayerActivity.findViewById(2131361999)).setVisibility(8);
                    ((ImageView) exoPlayerActivity.findViewById(2131362390)).setImageResource(2131230880);
                    return;
                }
                exoPlayerActivity.isControlsLocked = false;
                ((ImageView) exoPlayerActivity.findViewById(2131361987)).setVisibility(0);
                ((TextView) exoPlayerActivity.findViewById(2131362831)).setVisibility(0);
                ((ImageButton) exoPlayerActivity.findViewById(2131362522)).setVisibility(0);
                ((DefaultTimeBar) exoPlayerActivity.findViewById(2131362199)).setVisibility(0);
                ((LinearLayout) exoPlayerActivity.findViewById(2131362393)).setVisibility(0);
                ((LinearLayout) exoPlayerActivity.findViewById(2131361999)).setVisibility(0);
                ((ImageView) exoPlayerActivity.findViewById(2131362390)).setImageResource(2131231359);
                return;
            case 1:
                ExoPlayerActivity exoPlayerActivity2 = this.activity;
                BaseBundle extras = exoPlayerActivity2.getIntent().getExtras();
                b8.h_2.b(extras);
                // A missing "path" extra falls back to "", but the extras bundle itself must be
                // present.
                String path = extras.getString("path", "");
                b8.h_2.d("getString(...)", path);
                // Audio files never change orientation.
                if (!StorageUtilsKt.isAudioFile(path)) {
                    // Portrait (1) requests sensor landscape (6); any other orientation requests
                    // sensor portrait (7).
                    exoPlayerActivity2.setRequestedOrientation(exoPlayerActivity2.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    return;
                }
                return;
            case 2:
                ExoPlayerActivity exoPlayerActivity3 = this.activity;
                try {
                    // Share reads the item at currentIndex. An out-of-range index, or any other
                    // failure, ends in the catch and the click does nothing.
                    StatusMediaItem statusMediaItem = (StatusMediaItem) StorageUtilsKt.fileCache.get(exoPlayerActivity3.currentIndex);
                    ShareAdUtils.logEvent(exoPlayerActivity3.getBaseActivity(), "status_share_btn_clck");
                    String sharedPath = statusMediaItem.path;
                    Uri uri = null;
                    // Local files are shared through the FileProvider
                    if (sharedPath.startsWith("/storage/emulated")) {
                        // The authority is the package name plus ".provider", which must match the
                        // provider declared in the manifest.
                        Uri contentUri = FileProvider.getUriForFile(exoPlayerActivity3.getBaseActivity(), exoPlayerActivity3.getBaseActivity().getApplicationContext().getPackageName() + ".provider", new File(sharedPath));
                        b8.h_2.b(contentUri);
                        uri = contentUri;
                    }
                    // A path that is not local storage is shared as a parsed URI.
                    if (uri == null) {
                        uri = Uri.parse(sharedPath);
                    }
                    Intent intent = new Intent("android.intent.action.SEND");
                    // Flag 1 grants read access to the URI; 268435456 starts the chooser in a new
                    // task.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Any item that is not a video is shared with an audio MIME type.
                    intent.setType(statusMediaItem.isVideo() ? "video/*" : "audio/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.putExtra("android.intent.extra.TEXT", ShareAdUtils.getShareText(exoPlayerActivity3.getBaseActivity()));
                    exoPlayerActivity3.getBaseActivity().startActivity(Intent.createChooser(intent, exoPlayerActivity3.getBaseActivity().getString(2131886127)));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 3:
                ExoPlayerActivity exoPlayerActivity4 = this.activity;
                // Unlike sharing, repost is not inside a try, so an exception here reaches the
                // caller.
                StatusMediaItem repostItem = (StatusMediaItem) StorageUtilsKt.fileCache.get(exoPlayerActivity4.currentIndex);
                ShareAdUtils.logEvent(exoPlayerActivity4.getBaseActivity(), "status_repost_btn_clck");
                app.ui.HostActivity baseActivity = exoPlayerActivity4.getBaseActivity();
                AppPreferences appPreferences = exoPlayerActivity4.getAppPreferences();
                b8.h_2.b(repostItem);
                ShareAdUtils.repostStatus(baseActivity, appPreferences, repostItem, false);
                return;
            case 4:
                ExoPlayerActivity exoPlayerActivity5 = this.activity;
                // When direct download is on remotely, the interstitial step is skipped entirely.
                if (RemoteConfig.directDownload) {
                    exoPlayerActivity5.getDialogUtils();
                    p0_2.F(exoPlayerActivity5, new PlayerDownloadListener(8, exoPlayerActivity5));
                    return;
                }
                // Otherwise the download goes through the interstitial keyed
                // "KEY_INTER_DOWNLOAD_ITEM"; downloadInterEnabled decides whether an ad is shown.
                InterstitialRequestConfig interstitialRequestConfig = exoPlayerActivity5.addSingleInterRequestConfig;
                if (interstitialRequestConfig != null) {
                    g_2 hostActivity = exoPlayerActivity5.getBaseActivity();
                    boolean interEnabled = RemoteConfig.downloadInterEnabled;
                    PlayerDownloadListener listener = new PlayerDownloadListener(9, exoPlayerActivity5);
                    interstitialRequestConfig.showInterstitial(hostActivity, interEnabled, listener, "KEY_INTER_DOWNLOAD_ITEM", RemoteConfig.downloadInterAdId, "Media");
                    return;
                }
                b8.h_2.i("addSingleInterRequestConfig");
                throw null;
            case 5:
                ExoPlayerActivity exoPlayerActivity6 = this.activity;
                exoPlayerActivity6.handleBack();
                return;
            case 6:
                ExoPlayerActivity exoPlayerActivity7 = this.activity;
                p0_2 helper = exoPlayerActivity7.exoPlayerHelper;
                if (helper == null) {
                    b8.h_2.i("exoPlayerHelper");
                    throw null;
                }
                Player player = (ExoPlayer) helper.G;
                // A null player counts as not playing, so the click resumes.
                if (player != null ? player.isPlaying() : false) {
                    exoPlayerActivity7.pausePlayer();
                    return;
                } else {
                    exoPlayerActivity7.resumePlayer();
                    return;
                }
            case 7:
                ExoPlayerActivity exoPlayerActivity8 = this.activity;
                p0_2 helper2 = exoPlayerActivity8.exoPlayerHelper;
                if (helper2 == null) {
                    b8.h_2.i("exoPlayerHelper");
                    throw null;
                }
                ExoPlayer player2 = (ExoPlayer) helper2.G;
                if (player2 != null) {
                    // isRepeatOn is the screen's own flag, not read from the player. It must stay
                    // in step with the icon set on this button.
                    if (exoPlayerActivity8.isRepeatOn) {
                        exoPlayerActivity8.isRepeatOn = false;
                        player2.setRepeatMode(Player.REPEAT_MODE_OFF);
                        ((ImageButton) exoPlayerActivity8.findViewById(2131362548)).setImageResource(2131231321);
                        return;
                    }
                    exoPlayerActivity8.isRepeatOn = true;
                    player2.setRepeatMode(Player.REPEAT_MODE_ONE);
                    ((ImageButton) exoPlayerActivity8.findViewById(2131362548)).setImageResource(2131231320);
                    return;
                }
                return;
            default:
                ExoPlayerActivity exoPlayerActivity9 = this.activity;
                p0_2 helper3 = exoPlayerActivity9.exoPlayerHelper;
                if (helper3 == null) {
                    b8.h_2.i("exoPlayerHelper");
                    throw null;
                }
                ExoPlayer player3 = (ExoPlayer) helper3.G;
                if (player3 != null) {
                    // The flag and the resize mode change together; with no player, neither
                    // changes.
                    if (exoPlayerActivity9.isFullScreen) {
                        exoPlayerActivity9.isFullScreen = false;
                        exoPlayerActivity9.applyResizeMode(player3, false);
                        return;
                    } else {
                        exoPlayerActivity9.isFullScreen = true;
                        exoPlayerActivity9.applyResizeMode(player3, true);
                        return;
                    }
                }
                return;
        }
    }
}
