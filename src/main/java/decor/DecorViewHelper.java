/*
 * Wraps a window's decor view so InsetsController can pair it with the window when it builds its
 * compat controller.
 */
package decor;

import android.view.View;

/** The window's decor view, as the insets controller takes it. */
public final class DecorViewHelper {
    public final View view;

    public DecorViewHelper(View view) {
        this.view = view;
    }
}
