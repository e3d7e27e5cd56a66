/*
 * Adds nothing to bindings.PremiumBinding: its constructor passes the six views through in the
 * same order, so the parent decides what each field holds.
 */
package ui.viewbinding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The premium screen binding as the container builds it.
 */
public class CardDetailsBinding extends bindings.PremiumBinding {

    public CardDetailsBinding(ConstraintLayout root, ConstraintLayout contentLayout, AppCompatImageView firstIcon, AppCompatImageView secondIcon, TextView firstText, TextView secondText) {
        super(root, contentLayout, firstIcon, secondIcon, firstText, secondText);
    }
}
