/*
 * Holds one Context, stored exactly as given.
 */
package app.tasks;

import android.content.Context;

/**
 * The application context the container's providers build with.
 */
public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
