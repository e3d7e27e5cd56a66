/*
 * Holds two untyped objects, a kind and an optional Function1. b() applies the kind's side effects
 * for a successful result, then forwards the result to the callback whenever one is set.
 */
package androidx.lifecycle;

import app.model.StatusMediaItem;
import app.status.StatusFileManager;

import kotlin.jvm.functions.Function1;

/**
 * The result callback of the status saves, posted by the save coroutines through b(result).
 * Kind 2 (one status): a saved item is marked downloaded, in the item and in the preferences,
 * then the caller's callback gets the result. Kind 1 (all selected): the saver has marked the
 * items; the caller's callback gets the result. Other kinds only hand the result on.
 */
public final class StatusSaveResultCallback {
    public final Object first;
    public final Object second;
    public final Function1 callback;
    public final int kind;

    public StatusSaveResultCallback(Object first, Object second, Function1 callback, int kind) {
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public final void b(Object result) {
        // Only kind 2 with exactly Boolean.TRUE takes this branch, and then first must be a
        // StatusFileManager and second a StatusMediaItem. FALSE, null or any other value skips the
        // marking but still reaches the callback.
        if (kind == 2 && Boolean.TRUE.equals(result)) {
            StatusMediaItem item = (StatusMediaItem) second;
            item.isDownloaded = true;
            ((StatusFileManager) first).prefs.markDownloaded(item.fileName);
        }
        if (callback != null) {
            callback.invoke(result);
        }
    }
}
