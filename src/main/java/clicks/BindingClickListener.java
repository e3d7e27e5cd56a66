/*
 * Forwards each click to a new ClickActionListener built from the same kind, target and data. The
 * behaviour lives there, and this class only carries the three values.
 */
package clicks;

import android.view.View;

import app.snackbar.ClickActionListener;

/**
 * Kind 3: the settings screen's notification row, handled by the app's ClickActionListener of
 * the same kind (permission dialog first when needed, then the setting flips).
 */
public final class BindingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public BindingClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        new ClickActionListener(kind, target, data).onClick(view);
    }
}
