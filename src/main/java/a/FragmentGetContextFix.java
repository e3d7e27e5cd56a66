package a;

import android.content.Context;

import hiltfix.ContextFixFlags;

/** Hilt's fragment-context fix flag under its compiled name. */
public final class FragmentGetContextFix {
    private FragmentGetContextFix() {
    }

    public static boolean w(Context context) {
        return ContextFixFlags.isDisabled(context);
    }
}
