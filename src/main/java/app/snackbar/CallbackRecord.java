/*
 * Holds a snackbar callback weakly, so the record does not keep it alive, along with its duration
 * and an active flag.
 */
package app.snackbar;

import java.lang.ref.WeakReference;

public final class CallbackRecord {
    
    public final WeakReference callbackRef;
    public int duration;
    public boolean active;

    public CallbackRecord(int duration, SnackbarCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
        this.duration = duration;
    }
}
