/*
 * One click-listener class serves two actions, chosen by kind, and casts target to the type that
 * kind requires.
 */
package app.media;

import android.app.Dialog;
import android.view.View;

import app.di.factory.BaseActivity;

/** Kind 12: the chat detail's back arrow; kind 13: a dialog's cancel button. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Kinds other than 12 and 13 do nothing, and a target of the wrong type for its kind
        // throws ClassCastException on click.
        if (kind == 12) {
            ((BaseActivity) target).handleBack();
        } else if (kind == 13) {
            ((Dialog) target).dismiss();
        }
    }
}
