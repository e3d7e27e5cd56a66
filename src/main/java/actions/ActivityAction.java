/*
 * Runnable that finishes the stored activity only when kind is 13; for any other kind, run() does
 * nothing.
 */
package actions;

import android.app.Activity;

/** Kind 13: after the back interstitial (shown or skipped), the screen closes. */
public final class ActivityAction implements Runnable {
    public final int kind;
    public final Activity activity;

    public ActivityAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind == 13) {
            activity.finish();
        }
    }
}
