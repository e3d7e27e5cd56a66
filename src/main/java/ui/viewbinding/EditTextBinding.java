/*
 * Holds the views of one feedback layout, each exposed under a layout-shaped name and again under
 * the name screens read, both fields pointing to the same object. getInput satisfies
 * FeedbackBinding by returning the EditText.
 */
package ui.viewbinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditTextBinding implements databinding.FeedbackBinding {

    public final ConstraintLayout root;

    public final TextView label;

    public final TextView subtitle;

    public final EditText input;

    public final ImageView icon;

    public final TextView hint;

    // The same views under the names the screens read.
    public final ImageView backButton;
    public final EditText feedbackInput;
    public final TextView cancelButton;
    public final TextView submitButton;

    public EditTextBinding(ConstraintLayout root, TextView label, TextView subtitle, EditText input, ImageView icon, TextView hint) {
        this.root = root;
        this.label = label;
        this.subtitle = subtitle;
        this.input = input;
        this.icon = icon;
        this.hint = hint;
        // backButton is the icon, cancelButton the label TextView and submitButton the subtitle
        // TextView, so changing a view through either name changes the same object.
        this.backButton = icon;
        this.feedbackInput = input;
        this.cancelButton = label;
        this.submitButton = subtitle;
    }

    @Override
    public EditText getInput() {
        return input;
    }
}
