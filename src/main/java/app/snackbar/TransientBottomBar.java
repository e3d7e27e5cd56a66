/*
 * Material's bottom bar with a settable duration and a callback field for the queue record.
 */
package app.snackbar;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * The app's base for its snackbar, over Material's BaseTransientBottomBar. {@code duration} is
 * the requested duration; {@link #updateTimeout()} adjusts it and queues the bar.
 */
public abstract class TransientBottomBar extends BaseTransientBottomBar<TransientBottomBar> {

    /**
     * Read only by updateTimeout, so set it before that call. Later changes do not reach a bar
     * that is already queued.
     */
    public int duration;
    public SnackbarCallback callback;

    /**
     * content and contentViewCallback are both SnackbarContentLayout, which Material uses as the
     * content view and as its animation callback.
     */
    protected TransientBottomBar(Context context, ViewGroup parent, SnackbarContentLayout content,
        SnackbarContentLayout contentViewCallback) {
        super(context, parent, content, contentViewCallback);
    }

    /** Queues the bar with {@link #duration}. */
    public void updateTimeout() {
        setDuration(duration);
        show();
    }
}
