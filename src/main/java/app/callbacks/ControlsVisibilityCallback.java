/*
 * As the player view's controller listener, it hides the controls again each time they show while
 * ExoPlayerActivity.isControlsLocked is true. With the lock off, or when the controls hide, it
 * does nothing; kind is not read.
 */
package app.callbacks;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.ExoPlayerActivity;

/** Kind 2: while the player's controls are locked, a controller that shows is hidden again. */
public final class ControlsVisibilityCallback implements StyledPlayerView.ControllerVisibilityListener {
    public final int kind;
    public final ExoPlayerActivity activity;

    public ControlsVisibilityCallback(int kind, ExoPlayerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE && activity.isControlsLocked) {
            activity.binding.videoView.hideController();
        }
    }
}
