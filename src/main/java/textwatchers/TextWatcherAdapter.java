/*
 * Updates a character counter after every edit of a text field, writing the new length into a view
 * chosen by kind. Only afterTextChanged does any work; the two other callbacks are empty.
 */
package textwatchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import databinding.DirectMessageBinding;

import ui.viewbinding.EditTextBinding;
import ui.viewbinding.SearchBarBinding;

/**
 * Keeps a character counter in step with a text field, as "n/300": kind 2 the direct message
 * (DirectMessageBinding), kind 3 the feedback text (EditTextBinding, counter in hint), kind 4 the
 * full-screen message (SearchBarBinding).
 */
public class TextWatcherAdapter implements TextWatcher {
    public final int kind;
    /**
     * Held as Object and cast by kind in afterTextChanged, so a binding of the wrong type for its
     * kind throws ClassCastException on the first edit.
     */
    public final Object binding;

    public TextWatcherAdapter(int kind, Object binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable counts as 0 and gives 0/300; 42 characters give 42/300, and the count is
        // not capped, so 350 characters give 350/300.
        String text = String.format("%s/300", String.valueOf(s == null ? 0 : s.length()));
        // Kinds other than 2, 3 and 4 build the text but set it nowhere.
        if (kind == 2) {
            ((TextView) ((DirectMessageBinding) binding).charCountText).setText(text);
        } else if (kind == 3) {
            ((EditTextBinding) binding).hint.setText(text);
        } else if (kind == 4) {
            ((SearchBarBinding) binding).characterCount.setText(text);
        }
    }
}
