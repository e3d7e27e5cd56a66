/*
 * isDisabled ignores its context and always returns true, so every caller takes the disabled
 * branch.
 */
package hiltfix;

import android.content.Context;

/**
 * Whether a fragment keeps answering getContext() with its component context after it is
 * detached. The app sets no flag, so the fix stays disabled, as in Hilt by default.
 */
public final class ContextFixFlags {
    private ContextFixFlags() {
    }

    public static boolean isDisabled(Context context) {
        return true;
    }
}
