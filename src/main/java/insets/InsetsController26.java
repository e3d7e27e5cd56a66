/*
 * Adds nothing to InsetsController: the window and decor helper go straight to its constructor.
 */
package insets;

import android.view.Window;

import decor.DecorViewHelper;

/** The insets controller of API 26 to 29. */
public class InsetsController26 extends InsetsController {
    public InsetsController26(Window window, DecorViewHelper decor) {
        super(window, decor);
    }
}
