/*
 * Zeroes alpha before showing the view so it never flashes opaque, then animates it to opaque over
 * 300 ms.
 */
package J5;

import android.view.View;

/** Brings a screen's content in with a short fade. */
public final class ContentFade {
    private ContentFade() {
    }

    public static void fadeIn(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(300L).start();
    }
}
