/*
 * Holds the premium screen's views in final fields set once by the constructor. Four of them can
 * be reached under a second name, while root and firstIcon have only one.
 */
package ui.viewbinding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the premium screen (activity_premium): the two plan texts, the icons and the
 * close button.
 */
public class ActivityPremiumBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final TextView firstText;
    public final TextView secondText;

    // The same views under the other names the code reads.
    public final ConstraintLayout container;
    public final AppCompatImageView closeButton;
    public final TextView monthlyButton;
    public final TextView yearlyButton;

    public ActivityPremiumBinding(ConstraintLayout root, ConstraintLayout contentLayout, AppCompatImageView firstIcon, AppCompatImageView secondIcon, TextView firstText, TextView secondText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        // Each alias is assigned from the same argument as its partner, and every field is final,
        // so container is always contentLayout, closeButton secondIcon, monthlyButton firstText
        // and yearlyButton secondText. A listener set through one name therefore acts on the
        // other.
        this.container = contentLayout;
        this.closeButton = secondIcon;
        this.monthlyButton = firstText;
        this.yearlyButton = secondText;
    }
}
