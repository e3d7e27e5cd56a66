/*
 * Forwards the premium screen's root, content layout, two icons and two texts unchanged to
 * ActivityPremiumBinding, so this type only adds a name.
 */
package bindings;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The premium screen binding under the name PremiumActivity reads.
 */
public class PremiumBinding extends ui.viewbinding.ActivityPremiumBinding {

    public PremiumBinding(ConstraintLayout root, ConstraintLayout contentLayout, AppCompatImageView firstIcon, AppCompatImageView secondIcon, TextView firstText, TextView secondText) {
        super(root, contentLayout, firstIcon, secondIcon, firstText, secondText);
    }
}
