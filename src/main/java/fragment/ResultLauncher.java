/*
 * Wraps a registered launcher so fragments can start the request or drop the registration.
 */
package fragment;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Starts the request an activity-result registration was made for.
 */
public final class ResultLauncher {
    public final ActivityResultLauncher<Object> launcher;

    public ResultLauncher(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    public final void launch(Object input) {
        launcher.launch(input);
    }

    /**
     * An unregistered launcher must not be launched again, because androidx throws
     * IllegalStateException if it is.
     */
    public final void unregister() {
        launcher.unregister();
    }
}
