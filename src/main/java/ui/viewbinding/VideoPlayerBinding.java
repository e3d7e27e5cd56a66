package ui.viewbinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrinor.statussaver.savevideos.downloader.dtpv.DoubleTapPlayerView;
import com.lanrinor.statussaver.savevideos.downloader.dtpv.youtube.YouTubeOverlay;

/**
 * Holds the views of one player layout. All references are final and assigned only in the
 * constructor, and no argument is checked for null.
 */
public final class VideoPlayerBinding {
    public final ConstraintLayout root;

    public final Button playButton;

    public final FrameLayout frame;

    public final DoubleTapPlayerView videoView;

    public final TextView title;

    public final Button skipButton;

    public final YouTubeOverlay overlay;

    public VideoPlayerBinding(ConstraintLayout root, Button playButton, FrameLayout frame, DoubleTapPlayerView videoView, TextView title, Button skipButton, YouTubeOverlay overlay) {
        this.root = root;
        this.playButton = playButton;
        this.frame = frame;
        this.videoView = videoView;
        this.title = title;
        this.skipButton = skipButton;
        this.overlay = overlay;
    }

}
