/*
 * Receivers get the application-wide container by casting the application context to
 * GeneratedComponentManager; an application that is not one throws ClassCastException.
 */
package com.bumptech.glide;

import android.content.Context;

import components.GeneratedComponentManager;

/** Entry-point lookup for broadcast receivers: the application's own component. */
public final class ReceiverEntryPoints {
    private ReceiverEntryPoints() {
    }

    public static Object r(Context context) {
        return ((GeneratedComponentManager) context.getApplicationContext()).generatedComponent();
    }
}
