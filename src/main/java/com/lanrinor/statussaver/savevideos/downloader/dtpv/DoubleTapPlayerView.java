/*
 * Sends every touch through a GestureDetector and always consumes it. A confirmed single tap
 * becomes performClick, which keeps the player's usual tap handling. A double tap, while enabled,
 * is handed to a YouTubeOverlay together with the tap's x, so the overlay can choose the seek
 * direction. The overlay is looked up among this view's siblings when first needed and kept in
 * controller.
 */
package com.lanrinor.statussaver.savevideos.downloader.dtpv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.lanrinor.statussaver.savevideos.downloader.dtpv.youtube.YouTubeOverlay;

/**
 * A player view that tells double taps apart from single taps. While double taps are enabled and
 * a seek overlay is known (set, or found beside this view), a double tap goes to the overlay,
 * which seeks; a single tap shows or hides the controls as usual.
 */
public class DoubleTapPlayerView extends StyledPlayerView {
    /**
     * Null until it is set or found; once found, it is kept even if that overlay later leaves the
     * parent.
     */
    public YouTubeOverlay controller;
    public boolean doubleTapEnabled = true;
    private final GestureDetector gestureDetector;

    public DoubleTapPlayerView(Context context) {
        this(context, null);
    }

    public DoubleTapPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTapPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // GestureDetector reports this only after the double-tap timeout passes without a
                // second tap, so a double tap never also toggles the controls.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                YouTubeOverlay overlay = findController();
                // With double taps off or no overlay found, the double tap is ignored instead of
                // seeking.
                if (!doubleTapEnabled || overlay == null) {
                    return false;
                }
                overlay.onDoubleTap(DoubleTapPlayerView.this, e.getX());
                return true;
            }
        });
    }

    public final void setDoubleTapEnabled(boolean enabled) {
        this.doubleTapEnabled = enabled;
    }

    private YouTubeOverlay findController() {
        // The search runs only while controller is null and the parent is a ViewGroup, and the
        // first YouTubeOverlay child in child order wins.
        if (controller == null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof YouTubeOverlay) {
                    controller = (YouTubeOverlay) child;
                    break;
                }
            }
        }
        return controller;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true for every event keeps the whole gesture arriving here, which the detector
        // needs in order to see both taps.
        return true;
    }
}
