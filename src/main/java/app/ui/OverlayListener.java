/*
 * Drives the player's double-tap seek overlay: while its animation runs, the player's controller
 * is hidden and the overlay is shown. When the animation ends, the overlay is taken out of the
 * layout again.
 */
package app.ui;

import android.view.View;

import com.lanrinor.statussaver.savevideos.downloader.dtpv.youtube.YouTubeOverlay;

import ui.viewbinding.VideoPlayerBinding;

/** Kind 7: the double-tap seek overlay shows over the hidden controls while it animates. */
public final class OverlayListener implements YouTubeOverlay.PerformListener {
    public final int kind;
    public final VideoPlayerBinding binding;

    public OverlayListener(int kind, VideoPlayerBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void onAnimationStart() {
        binding.videoView.hideController();
        binding.overlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd() {
        // GONE rather than INVISIBLE, so the overlay takes no space until the next animation
        // starts.
        binding.overlay.setVisibility(View.GONE);
    }
}
