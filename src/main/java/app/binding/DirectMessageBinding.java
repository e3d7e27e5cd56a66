/*
 * The field is mutable and there is no constructor, so input stays null until something sets it.
 */
package app.binding;

import android.view.View;

/**
 * The direct-message screen's binding as its click handler reads it: the message input, which the
 * handler clears and hides the keyboard for.
 */
public class DirectMessageBinding {

    public View input;
}
