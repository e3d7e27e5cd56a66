/*
 * Holds one static helper and cannot be instantiated; findActivity hands its context to
 * ContextUnwrapper.findActivity and returns that result.
 */
package app.managers;

import android.app.Activity;
import android.content.Context;

import managers.ContextUnwrapper;

public final class FragmentComponents {
    private FragmentComponents() {
    }

    public static Activity findActivity(Context context) {
        return ContextUnwrapper.findActivity(context);
    }
}
