/*
 * Closes the given activity when run. The kind is stored but does not change what run does.
 */
package app.dialogs;

import android.app.Activity;

/** Kind 12: once the rating prompt shown on leaving the player is answered, the screen closes. */
public final class BackPromptCallback implements Runnable {
    public final int kind;
    public final Activity activity;

    public BackPromptCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
