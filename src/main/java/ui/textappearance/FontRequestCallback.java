/*
 * Adapts a FontResultCallback result for a TextAppearance. On success it restyles and stores the
 * font, marks the appearance resolved, then forwards to the wrapped TextFontCallback with
 * synchronous false. On failure it marks the appearance resolved and forwards the code unchanged.
 */
package ui.textappearance;

import android.graphics.Typeface;

import compat.FontResultCallback;
import font.TextFontCallback;

public final class FontRequestCallback extends FontResultCallback {

    public final TextAppearance textAppearance;
    public final TextFontCallback callback;

    public FontRequestCallback(TextAppearance textAppearance, TextFontCallback callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.textAppearance;
        textAppearance.font = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontResolved = true;
        Typeface tf = textAppearance.font;
        callback.onFontRetrieved(tf, false);
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        // Marking resolved on failure makes later getFont calls return the stored font without
        // loading again.
        this.textAppearance.fontResolved = true;
        callback.onFontRetrievalFailed(i);
    }
}
