/*
 * Wraps a raw ActivityResultLauncher so code that lacks its generic type can launch it with any
 * input.
 */
package f;

import androidx.activity.result.ActivityResultLauncher;

/** A registered activity-result launcher, launched with launch(input). */
public final class ResultLauncher {
    public final ActivityResultLauncher launcher;

    public ResultLauncher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    /**
     * The raw call is unchecked, so the input must be the type the registered contract expects, or
     * the contract's cast fails at run time.
     */
    @SuppressWarnings("unchecked")
    public void launch(Object input) {
        launcher.launch(input);
    }
}
