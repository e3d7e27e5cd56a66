/*
 * Reports whether Hilt's fragment getContext fix is disabled for context, returning the library's
 * answer unchanged.
 */
package util;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt's fragment getContext() fix flag. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static boolean isWrapped(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
