/*
 * Wraps a launcher of raw type, so launch accepts any Object; the input type its contract expects
 * is not checked when compiling.
 */
package result;

import androidx.activity.result.ActivityResultLauncher;

/** A registered activity-result launcher, as the settings screen keeps it. */
public final class ResultLauncher {
    public final ActivityResultLauncher launcher;

    public ResultLauncher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @SuppressWarnings("unchecked")
    public final void launch(Object input) {
        launcher.launch(input);
    }
}
