/*
 * Holds the views of a video player layout: the root, a frame, the double-tap player view, the
 * title, the overlay, and brightness and volume labels, which are Buttons.
 */
package ui.viewbinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrinor.statussaver.savevideos.downloader.dtpv.DoubleTapPlayerView;
import com.lanrinor.statussaver.savevideos.downloader.dtpv.youtube.YouTubeOverlay;

public final class VideoPlayerBinding {
    public final ConstraintLayout root;

    public final Button brightnessLabel;

    public final FrameLayout frame;

    public final DoubleTapPlayerView videoView;

    public final TextView title;

    public final Button volumeLabel;

    public final YouTubeOverlay overlay;

    /**
     * Each argument is stored unchanged in the field of the same name, with no aliases and no null
     * checks.
     */
    public VideoPlayerBinding(ConstraintLayout root, Button brightnessLabel, FrameLayout frame, DoubleTapPlayerView videoView, TextView title, Button volumeLabel, YouTubeOverlay overlay) {
        this.root = root;
        this.brightnessLabel = brightnessLabel;
        this.frame = frame;
        this.videoView = videoView;
        this.title = title;
        this.volumeLabel = volumeLabel;
        this.overlay = overlay;
    }

}
