/*
 * Both constructors pass their arguments straight to managers.ComponentContextWrapper and add no
 * state or behaviour of their own. An instance therefore acts exactly like the superclass,
 * reachable under a name in app.managers.
 */
package app.managers;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * managers.ComponentContextWrapper as the fragment bases in app.di.factory name it.
 */
public class ComponentContextWrapper extends managers.ComponentContextWrapper {
    public ComponentContextWrapper(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public ComponentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater, fragment);
    }
}
