package app.handlers;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.ExoPlayerActivity;

import app.config.RemoteConfig;
import app.model.StatusMediaItem;
import app.status.ShareAdUtils;
import app.status.StatusFileManager;

/**
 * Callback around saving the current item. Mode 0 takes the first answer and starts the save; any
 * other mode handles the save result.
 */
public final class ExoPlayerResultCallback implements kotlin.jvm.functions.Function1 {

    public final int mode;
    public final ExoPlayerActivity activity;
    public final StatusMediaItem item;

    public ExoPlayerResultCallback(ExoPlayerActivity exoPlayerActivity, StatusMediaItem statusMediaItem, int i) {
        this.mode = i;
        this.activity = exoPlayerActivity;
        this.item = statusMediaItem;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                boolean booleanValue = (Boolean) obj;
                // A false result does nothing. A true result saves the item, with a mode 1
                // callback for the outcome.
                if (booleanValue) {
                    ExoPlayerActivity exoPlayerActivity = this.activity;
                    StatusFileManager fileManager = exoPlayerActivity.playbackHelper;
                    if (fileManager != null) {
                        StatusMediaItem other = this.item;
                        b8.Intrinsics.b(other);
                        fileManager.saveStatus(other, new ExoPlayerResultCallback(exoPlayerActivity, other, 1));
                    } else {
                        b8.Intrinsics.i("fetchHelper");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                boolean booleanValue2 = (Boolean) obj;
                if (booleanValue2) {
                    ExoPlayerActivity exoPlayerActivity2 = this.activity;
                    // Preferences are reset before the saved file name is stored, so the reset
                    // cannot erase it.
                    exoPlayerActivity2.getAppPreferences().reset();
                    exoPlayerActivity2.getAppPreferences().setSavedPath(this.item.fileName);
                    // The dialog shows only when preferences are inactive, tracking is off and the
                    // stored mode equals RemoteConfig.targetMode.
                    if (!exoPlayerActivity2.getAppPreferences().isActive() && !ShareAdUtils.isTrackingOn && exoPlayerActivity2.getAppPreferences().getMode() == RemoteConfig.targetMode) {
                        exoPlayerActivity2.getDialogUtils().show(null);
                    }
                    // booleanValue2 is always true here.
                    exoPlayerActivity2.setControlsVisible(booleanValue2);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
