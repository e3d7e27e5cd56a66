/*
 * Wraps a listener so that a retrieved typeface is first applied to one TextPaint through the
 * appearance's applyFont, using the saved context. Failures skip the paint and pass straight
 * through.
 */
package ui.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import font.TextFontCallback;

public final class PaintFontCallback extends TextFontCallback {
    public final TextPaint paint;
    public final TextAppearance appearance;
    public final Context context;
    public final TextFontCallback callback;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, TextFontCallback callback) {
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        callback.onFontRetrievalFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        // The paint is updated before the listener is told, so a listener that redraws already
        // sees the new font.
        appearance.applyFont(context, paint, typeface);
        callback.onFontRetrieved(typeface, synchronous);
    }

}
