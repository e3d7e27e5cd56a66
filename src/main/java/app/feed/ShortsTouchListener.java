/*
 * Reacts to a touch either by showing an image on a ShortsPlayerFragment and scheduling follow-up
 * work, or by closing a PopupWindow.
 */
package app.feed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.media.DispatchRunnable;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * kind picks the behaviour: 0 for a player page, any other for a popup.
 */
public final class ShortsTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ShortsTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                ShortsPlayerFragment shortsPlayerFragment = (ShortsPlayerFragment) this.target;
                try {
                    // On ACTION_DOWN, the ShapeableImageView is made visible and a
                    // DispatchRunnable is posted on the fragment's handler to run 2000 ms later.
                    // Returning false lets the view keep handling the touch, and any exception
                    // also yields false.
                    if (motionEvent.getAction() == 0) {
                        ((ShapeableImageView) shortsPlayerFragment.getBinding().h).setVisibility(0);
                        shortsPlayerFragment.handler.postDelayed(new DispatchRunnable(22, shortsPlayerFragment), 2000L);
                    }
                    return false;
                } catch (Exception unused) {
                    return false;
                }
            default:
                // Any touch dismisses the popup and is consumed by returning true.
                PopupWindow popupWindow = (PopupWindow) this.target;
                popupWindow.dismiss();
                return true;
        }
    }
}
