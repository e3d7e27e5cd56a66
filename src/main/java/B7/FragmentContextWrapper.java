/*
 * Adds no behaviour: each constructor passes its arguments unchanged to ComponentContextWrapper,
 * one starting from a base Context and the other from a base LayoutInflater, both tied to the
 * given fragment.
 */
package B7;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import managers.ComponentContextWrapper;

/** Hilt's fragment context wrapper (managers.ComponentContextWrapper). */
public final class FragmentContextWrapper extends ComponentContextWrapper {
    public FragmentContextWrapper(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater, fragment);
    }
}
