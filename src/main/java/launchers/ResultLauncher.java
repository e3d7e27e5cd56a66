/*
 * Holds a raw ActivityResultLauncher and passes each launch input straight to it, so the input
 * type is not checked here.
 */
package launchers;

import androidx.activity.result.ActivityResultLauncher;

/** A registered activity-result launcher. */
public final class ResultLauncher {
    public final ActivityResultLauncher launcher;

    public ResultLauncher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public final void launch(Object input) {
        this.launcher.launch(input);
    }
}
