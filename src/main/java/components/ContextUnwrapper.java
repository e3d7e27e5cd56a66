package components;

import android.content.Context;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Finds the activity behind a (wrapped) context. */
public final class ContextUnwrapper {
    private ContextUnwrapper() {
    }

    public static Context unwrap(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
