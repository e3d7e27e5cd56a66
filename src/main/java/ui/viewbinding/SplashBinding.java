/*
 * Holds the splash screen's five views in final fields set once by the constructor, so a screen
 * can read them without looking the views up again.
 */
package ui.viewbinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the splash screen (activity_splash): logo, the intro and loading progress
 * bars, and the loading label.
 */
public class SplashBinding {

    public final ConstraintLayout root;
    public final ImageView logoImage;
    public final ProgressBar introView;
    public final ProgressBar progressBar;
    public final TextView progressLabel;

    /**
     * No argument is checked, so a null view is stored and fails only when used.
     */
    public SplashBinding(ConstraintLayout root, ImageView logoImage, ProgressBar introView, ProgressBar progressBar, TextView progressLabel) {
        this.root = root;
        this.logoImage = logoImage;
        this.introView = introView;
        this.progressBar = progressBar;
        this.progressLabel = progressLabel;
    }
}
