/*
 * Moves the view from its place down to 12dp below and back, each leg 600ms, repeating without
 * end. A TranslateAnimation only changes drawing, so the view's layout position and touch area
 * stay where they were.
 */
package app.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** The empty state's pointer: it bobs up and down until the view goes away. */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    public static void animateView(View view) {
        // Density times 12 gives the drop in pixels; for example, density 3 gives 36px.
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, 0f, view.getResources().getDisplayMetrics().density * 12f);
        animation.setDuration(600L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }
}
