/*
 * Thin facade over one fragment: the constructor builds a ContextUnwrapper for it, and both the
 * instance method and the static activity lookup pass their calls straight to that unwrapper,
 * adding no caching or checks.
 */
package B7;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import managers.ContextUnwrapper;

/**
 * Hilt's fragment component manager: generatedComponent() is the fragment's component
 * (managers.ContextUnwrapper), findActivity(context) the activity a wrapped context belongs to.
 */
public final class FragmentComponentManager {
    public final ContextUnwrapper unwrapper;

    public FragmentComponentManager(Fragment fragment) {
        this.unwrapper = new ContextUnwrapper(fragment);
    }

    public final Object generatedComponent() {
        return unwrapper.generatedComponent();
    }

    public static Activity findActivity(Context context) {
        return ContextUnwrapper.findActivity(context);
    }
}
