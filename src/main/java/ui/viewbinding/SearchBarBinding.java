/*
 * Holds the views of a search or message bar, each also stored under the name screens read. Both
 * aliases and originals are final and set once in the constructor, so they cannot drift apart.
 */
package ui.viewbinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchBarBinding {
    public final ConstraintLayout root;

    public final EditText editText;

    public final ImageView icon;

    public final AppCompatImageView buttonClear;

    public final AppCompatImageView buttonSearch;

    public final TextView label;

    // The same views under the names the screens read.
    public final EditText messageInput;
    public final EditText input;
    public final ImageView backButton;
    public final AppCompatImageView sendButton;
    public final AppCompatImageView callButton;
    public final TextView characterCount;

    public SearchBarBinding(ConstraintLayout root, EditText editText, ImageView icon, AppCompatImageView buttonClear, AppCompatImageView buttonSearch, TextView label) {
        this.root = root;
        this.editText = editText;
        this.icon = icon;
        this.buttonClear = buttonClear;
        this.buttonSearch = buttonSearch;
        this.label = label;
        // messageInput and input are both editText. sendButton is buttonClear, callButton is
        // buttonSearch, characterCount is label and backButton is icon. A listener set through one
        // name replaces one set through the other.
        this.messageInput = editText;
        this.input = editText;
        this.backButton = icon;
        this.sendButton = buttonClear;
        this.callButton = buttonSearch;
        this.characterCount = label;
    }

}
