/*
 * Gives the click handler a single getter for the feedback text field, whichever binding class
 * implements it.
 */
package databinding;

import android.widget.EditText;

/**
 * The feedback screen's binding as the click handler reads it: the text the user typed. The
 * feedback screen's EditTextBinding is one.
 */
public interface FeedbackBinding {

    EditText getInput();
}
