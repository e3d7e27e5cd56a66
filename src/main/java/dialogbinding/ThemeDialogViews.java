/*
 * Carries the theme dialog's views as final fields. The dark and light rows each have a matching
 * radio icon.
 */
package dialogbinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the theme dialog (dialog_theme): the dark and light rows with their radio
 * icons, and cancel and apply.
 */
public class ThemeDialogViews {

    public final ConstraintLayout root;
    public final ConstraintLayout darkLayout;
    public final ConstraintLayout lightLayout;
    public final ImageView lightIcon;
    public final ImageView darkIcon;
    public final TextView cancelButton;
    public final TextView applyButton;

    /**
     * The icons come in the order lightIcon then darkIcon, the reverse of darkLayout then
     * lightLayout. Check the argument order when building, because all four share view types and a
     * swap still compiles.
     */
    public ThemeDialogViews(ConstraintLayout root, ConstraintLayout darkLayout, ConstraintLayout lightLayout, ImageView lightIcon, ImageView darkIcon, TextView cancelButton, TextView applyButton) {
        this.root = root;
        this.darkLayout = darkLayout;
        this.lightLayout = lightLayout;
        this.lightIcon = lightIcon;
        this.darkIcon = darkIcon;
        this.cancelButton = cancelButton;
        this.applyButton = applyButton;
    }
}
