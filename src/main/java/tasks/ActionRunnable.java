/*
 * Runs the exit screen's delayed close when posted with kind 3, calling finishAffinity to finish
 * the activity and those below it in its task that share its affinity.
 */
package tasks;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.ExitInterActivity;

/** Kind 3: the exit screen's delayed step: once it has stayed in front, the app closes. */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final ExitInterActivity activity;

    public ActionRunnable(int kind, ExitInterActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both checks keep a late post from closing anything once the screen has left the front or
        // is already closing; any kind but 3 does nothing.
        if (kind == 3 && activity.isResumed && !activity.isFinishing()) {
            activity.finishAffinity();
        }
    }
}
