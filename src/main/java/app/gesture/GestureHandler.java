/*
 * Builds one GestureDetector from the context and listener at construction; E holds it typed as
 * Object.
 */
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;

/** The player screen's gesture detector (E), fed by the screen's touch listener. */
public final class GestureHandler {
    public final Object E;

    public GestureHandler(Context context, GestureDetector.OnGestureListener listener) {
        this.E = new GestureDetector(context, listener);
    }
}
