/*
 * Builds the fragment's component lazily, with double-checked locking on a volatile field, so it
 * is built at most once per instance.
 */
package managers;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.di.factory.AppComponent;
import components.GeneratedComponentManager;

/**
 * Builds a fragment's component from its host activity's component.
 */
public final class ContextUnwrapper implements GeneratedComponentManager {
    public final Fragment fragment;
    private volatile Object component;
    private final Object lock = new Object();

    public ContextUnwrapper(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private Object createComponent() {
        // The fragment must be attached to an activity that is a GeneratedComponentManager holding
        // an AppComponent; before attach, getActivity is null and this line throws.
        AppComponent appComponent = (AppComponent) ((GeneratedComponentManager) fragment.getActivity()).generatedComponent();
        return appComponent.fragmentComponent(fragment);
    }

    /**
     * The activity under a chain of context wrappers, or null.
     */
    public static Activity findActivity(Context context) {
        // The unwrapped context is cast to Activity, so a result of another type throws
        // ClassCastException, while a null result passes through as null.
        return (Activity) components.ContextUnwrapper.unwrap(context);
    }
}
