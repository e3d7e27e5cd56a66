/*
 * Pure delegate: returns whatever ContextFixFlags.isDisabled reports for the given context, with
 * no caching.
 */
package a;

import android.content.Context;

import hiltfix.ContextFixFlags;

/** Hilt's fragment-context fix flag. */
public final class FragmentGetContextFix {
    private FragmentGetContextFix() {
    }

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        return ContextFixFlags.isDisabled(context);
    }
}
