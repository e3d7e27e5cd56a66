/*
 * Handles raw touches on the video view. Gestures and double tap work only while the player
 * screen's controls are unlocked. When unlocked, the event goes to the activity's gesture handler,
 * and lifting the finger hides the brightness and volume labels.
 */
package app.handlers;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lanrinor.statussaver.savevideos.downloader.dtpv.DoubleTapPlayerView;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.ExoPlayerActivity;

import ui.viewbinding.VideoPlayerBinding;

public final class ExoPlayerTouchListener implements View.OnTouchListener {

    public final VideoPlayerBinding binding;
    public final ExoPlayerActivity activity;

    public ExoPlayerTouchListener(VideoPlayerBinding binding, ExoPlayerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        VideoPlayerBinding videoPlayerBinding = this.binding;
        DoubleTapPlayerView videoView = videoPlayerBinding.videoView;
        // Double tap is switched off on every touch and switched back on only when unlocked, so
        // locking takes effect from the next touch.
        videoView.setDoubleTapEnabled(false);
        ExoPlayerActivity exoPlayerActivity = this.activity;
        if (!exoPlayerActivity.isControlsLocked) {
            videoView.setDoubleTapEnabled(true);
            app.gesture.GestureHandler gestureHandler = exoPlayerActivity.gestureHandler;
            if (gestureHandler == null) {
                b8.Intrinsics.i("gestureDetectorCompat");
                throw null;
            }
            ((GestureDetector) gestureHandler.E).onTouchEvent(motionEvent);
            // Action 1 is ACTION_UP: lifting the finger hides the brightness and volume labels.
            if (motionEvent.getAction() == 1) {
                videoPlayerBinding.brightnessLabel.setVisibility(8);
                videoPlayerBinding.volumeLabel.setVisibility(8);
                return false;
            }
            // Every path returns false, so the touch is never consumed here and the view still
            // gets its own handling.
            return false;
        }
        return false;
    }
}
