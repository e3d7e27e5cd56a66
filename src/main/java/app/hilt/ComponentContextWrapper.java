/*
 * Wraps a fragment's context for Hilt from either a base context or a layout inflater. Both forms
 * pass straight to components.ComponentContextWrapper.
 */
package app.hilt;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** Hilt's fragment context wrapper (see components.ComponentContextWrapper). */
public final class ComponentContextWrapper extends components.ComponentContextWrapper {
    public ComponentContextWrapper(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public ComponentContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(inflater, fragment);
    }
}
