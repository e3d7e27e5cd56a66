/*
 * Routes a click by kind. For kind 11 the target is cast to BaseActivity and its handleBack runs;
 * any other kind does nothing.
 */
package clickhandlers;

import android.view.View;

import app.di.factory.BaseActivity;

/** Kind 11: the full-screen message editor's back arrow (returns the text). */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException if a kind 11 target is not a BaseActivity.
        if (kind == 11) {
            ((BaseActivity) target).handleBack();
        }
    }
}
