package app.ui.layout;

import K1.o0_2;

import android.view.View;

/**
 * Passes the given view unchanged to the o0_2 constructor.
 */
public final class LayoutHolder extends o0_2 {
    public static final int DEFAULT_VALUE = 0;

    public LayoutHolder(View view) {
        super(view);
    }
}
