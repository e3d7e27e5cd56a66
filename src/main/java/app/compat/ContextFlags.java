/*
 * Static pass-through to ContextFixFlags.isDisabled for the given context; the result is returned
 * unchanged.
 */
package app.compat;

import android.content.Context;

import hiltfix.ContextFixFlags;

public final class ContextFlags {
    private ContextFlags() {
    }

    public static boolean isFixDisabled(Context context) {
        return ContextFixFlags.isDisabled(context);
    }
}
