/*
 * Adds no behaviour to components.ComponentContextWrapper; both constructors, from a base context
 * or from a base inflater, pass the fragment on unchanged.
 */
package managers;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** The context a fragment hands to its views: components.ComponentContextWrapper. */
public class ComponentContextWrapper extends components.ComponentContextWrapper {
    public ComponentContextWrapper(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public ComponentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater, fragment);
    }
}
