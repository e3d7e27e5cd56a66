/*
 * Static pass-through to Hilt's FragmentGetContextFix check for the given context; the result is
 * returned unchanged.
 */
package app.common;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt's fragment getContext() fix flag. */
public final class HiltUtils {
    private HiltUtils() {
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
