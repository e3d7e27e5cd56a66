package results;

import androidx.activity.result.ActivityResultCallback;

/**
 * Kind 1: the direct message screen's result callback. Nothing on the screen waits for its
 * answer, so the result is only received.
 */
public final class ActivityResultHandler implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object activity;

    public ActivityResultHandler(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
