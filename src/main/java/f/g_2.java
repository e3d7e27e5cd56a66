package f;

import androidx.activity.result.ActivityResultLauncher;

/** A registered activity-result launcher, launched with a(input). */
public final class g_2 {
    public final ActivityResultLauncher launcher;

    public g_2(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @SuppressWarnings("unchecked")
    public void a(Object input) {
        launcher.launch(input);
    }
}
