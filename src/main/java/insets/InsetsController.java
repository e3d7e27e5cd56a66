/*
 * Stores a window and its decor view, and builds a new WindowInsetsControllerCompat from them on
 * each call that sets the status bar icon style.
 */
package insets;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import decor.DecorViewHelper;

/** The window's insets controller (WindowInsetsControllerCompat over window and decor view). */
public class InsetsController {
    public Window window;
    public final DecorViewHelper decor;

    public InsetsController(android.view.WindowInsetsController controller, DecorViewHelper decor) {
        this.decor = decor;
    }

    public InsetsController(Window window, DecorViewHelper decor) {
        this.window = window;
        this.decor = decor;
    }

    public final void setLightStatusBars(boolean light) {
        // true asks for dark status bar icons suited to a light background, and false asks for
        // light icons.
        new WindowInsetsControllerCompat(window, decor.view).setAppearanceLightStatusBars(light);
    }
}
