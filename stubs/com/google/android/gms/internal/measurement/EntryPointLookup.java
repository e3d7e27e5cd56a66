// Stand-in for Hilt's EntryPoints.get as the app reaches it under a Google SDK name: the entry point of a
// component, or of the component that a component manager (or its holder) generates.
package com.google.android.gms.internal.measurement;

import java.lang.reflect.Method;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public final class EntryPointLookup {
    private EntryPointLookup() {
    }

    public static <T> T get(Class<T> entryPoint, Object component) {
        return entryPoint.cast(componentOf(component));
    }

    /** Follows component managers down to the component they generate. */
    static Object componentOf(Object component) {
        while (true) {
            if (component instanceof GeneratedComponentManagerHolder) {
                component = ((GeneratedComponentManagerHolder) component).componentManager();
            } else if (component instanceof GeneratedComponentManager) {
                component = ((GeneratedComponentManager<?>) component).generatedComponent();
            } else {
                // The app's own component managers (several names) answer generatedComponent() too.
                Method method = generatedComponentMethod(component);
                if (method == null) {
                    // Anything without generatedComponent() is returned as the component, so a
                    // wrong object fails only at the cast and null comes back as null; Hilt's
                    // EntryPoints.get throws IllegalStateException for both.
                    return component;
                }
                try {
                    component = method.invoke(component);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not get the component of " + component, e);
                }
            }
        }
    }

    private static Method generatedComponentMethod(Object component) {
        if (component == null) {
            return null;
        }
        try {
            Method method = component.getClass().getMethod("generatedComponent");
            return method.getParameterCount() == 0 ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
