/*
 * Completes a two-step save from the player screen. Mode 0 receives a yes/no answer; on yes it
 * asks the activity's playbackHelper to save the item, passing a new instance in mode 1 as the
 * completion. Mode 1 receives whether the save worked; on success it updates preferences and the
 * download button. Both modes return Unit, and a false value does nothing else.
 */
package app.handlers;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.ExoPlayerActivity;

import app.config.RemoteConfig;
import app.model.StatusMediaItem;
import app.status.ShareAdUtils;
import app.status.StatusFileManager;

public final class ExoPlayerResultCallback implements kotlin.jvm.functions.Function1 {

    public final int mode;
    public final ExoPlayerActivity activity;
    /**
     * The item is carried unchanged from the mode 0 instance into the mode 1 instance it creates.
     */
    public final StatusMediaItem item;

    public ExoPlayerResultCallback(ExoPlayerActivity activity, StatusMediaItem item, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                // The value must be a Boolean; anything else fails the cast with a
                // ClassCastException.
                boolean accepted = (Boolean) value;
                if (accepted) {
                    StatusFileManager fileManager = activity.playbackHelper;
                    if (fileManager != null) {
                        StatusMediaItem savedItem = this.item;
                        b8.Intrinsics.b(savedItem);
                        // When playbackHelper is unset, the else branch ends in a throw instead of
                        // saving.
                        fileManager.saveStatus(savedItem, new ExoPlayerResultCallback(activity, savedItem, 1));
                    } else {
                        b8.Intrinsics.i("fetchHelper");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                boolean saved = (Boolean) value;
                if (saved) {
                    // reset runs before setSavedPath, so the file name recorded here is the last
                    // preference write made by this step.
                    activity.getAppPreferences().reset();
                    activity.getAppPreferences().setSavedPath(this.item.fileName);
                    // The dialog shows only when preferences are inactive, tracking is off and the
                    // stored mode equals RemoteConfig.targetMode.
                    if (!activity.getAppPreferences().isActive() && !ShareAdUtils.isTrackingOn && activity.getAppPreferences().getMode() == RemoteConfig.targetMode) {
                        activity.getDialogUtils().show(null);
                    }
                    // saved is always true here.
                    activity.updateDownloadButton(saved);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
