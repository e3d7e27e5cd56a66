/*
 * Seeks the attached Player when DoubleTapPlayerView reports a double tap and shows a SecondsView
 * hint on the tapped side. Each tap moves seekSeconds from the current position, clamped to the
 * media, and restarts a single hide timer. A run of taps therefore keeps the overlay up, and the
 * listener hears one start and one end. The hide runnable also stops the hint's animation.
 */
package com.lanrinor.statussaver.savevideos.downloader.dtpv.youtube;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.Player;
import com.lanrinor.statussaver.savevideos.downloader.dtpv.youtube.views.SecondsView;

/**
 * The seek overlay of a DoubleTapPlayerView: a double tap on the left half seeks back, on the
 * right half forward, by seekSeconds. The overlay is shown while it seeks and hides itself after
 * a short moment; the listener hears both.
 */
public class YouTubeOverlay extends ConstraintLayout {

    /** Hears when the overlay appears for a seek and when it is gone again. */
    public interface PerformListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    /**
     * Must be set before taps have any effect; with no player, a tap does nothing.
     */
    public Player player;
    public PerformListener overlayListener;
    public int seekSeconds = 10;
    /** The seek hint, added to this overlay on first use. */
    public SecondsView secondsView;
    /**
     * Time after the last tap before the overlay hides; every tap restarts this delay.
     */
    public long hideDelayMillis = 650L;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(View.GONE);
            if (secondsView != null) {
                secondsView.stop();
            }
            if (overlayListener != null) {
                overlayListener.onAnimationEnd();
            }
        }
    };

    public YouTubeOverlay(Context context) {
        this(context, null);
    }

    public YouTubeOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A double tap at x on the given player view.
     */
    public final void onDoubleTap(View playerView, float x) {
        Player player = this.player;
        if (player == null) {
            return;
        }
        long position = player.getCurrentPosition();
        long step = seekSeconds * 1000L;
        // Taps on the right half, including the exact middle, go forward: on a 1080 px wide view,
        // x = 540 seeks forward.
        boolean forward = x >= playerView.getWidth() / 2f;
        long target = forward ? position + step : position - step;
        long duration = player.getDuration();
        // Clamped to the start, and to the end only when the duration is known, because ExoPlayer
        // reports an unknown duration as a negative value that the > 0 test skips. Example: at 4
        // s, a back tap gives -6000 ms, which becomes 0.
        if (target < 0) {
            target = 0;
        } else if (duration > 0 && target > duration) {
            target = duration;
        }
        player.seekTo(target);
        showHint(forward);
        // Cancels the pending hide so the delay is counted from this tap.
        removeCallbacks(hide);
        // onAnimationStart fires only when the overlay goes from hidden to visible, not on every
        // tap.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
            if (overlayListener != null) {
                overlayListener.onAnimationStart();
            }
        }
        postDelayed(hide, hideDelayMillis);
    }

    private void showHint(boolean forward) {
        if (secondsView == null) {
            secondsView = new SecondsView(getContext());
            addView(secondsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // The count restarts when the direction flips or the hint is not visible, and otherwise
        // adds up: with the default step, three forward taps in a row read 10, 20 and 30.
        if (secondsView.isForward != forward || secondsView.getVisibility() != View.VISIBLE) {
            secondsView.setSeconds(0);
        }
        secondsView.setForward(forward);
        secondsView.setSeconds(secondsView.seconds + seekSeconds);
        LayoutParams params = (LayoutParams) secondsView.getLayoutParams();
        params.topToTop = LayoutParams.PARENT_ID;
        params.bottomToBottom = LayoutParams.PARENT_ID;
        // Forward pins the hint to the end edge and back to the start edge, each inset by an
        // eighth of the overlay's width; at 800 px that is 100 px.
        params.startToStart = forward ? LayoutParams.UNSET : LayoutParams.PARENT_ID;
        params.endToEnd = forward ? LayoutParams.PARENT_ID : LayoutParams.UNSET;
        params.setMarginStart(forward ? 0 : getWidth() / 8);
        params.setMarginEnd(forward ? getWidth() / 8 : 0);
        secondsView.setLayoutParams(params);
        secondsView.setVisibility(View.VISIBLE);
        secondsView.start();
    }
}
