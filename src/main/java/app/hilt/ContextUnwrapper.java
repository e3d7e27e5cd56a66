/*
 * Forwards a context to components.ContextUnwrapper.unwrap and returns its answer.
 */
package app.hilt;

import android.content.Context;

/** Finds the activity behind a (wrapped) context. */
public final class ContextUnwrapper {
    private ContextUnwrapper() {
    }

    public static Context unwrap(Context context) {
        return components.ContextUnwrapper.unwrap(context);
    }
}
