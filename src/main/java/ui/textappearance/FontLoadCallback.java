/*
 * Receives font load results and pushes a typeface into the TypefaceHelper held as the owner's
 * delegate. A retrieved typeface is applied as given. recalculate(false) runs only when
 * setTypeface reports true. Nothing happens at all once cancelled is set.
 */
package ui.textappearance;

import android.graphics.Typeface;

import font.TextFontCallback;
import helper.TypefaceHelper;
import version.VersionedHolder;

public final class FontLoadCallback extends TextFontCallback {
    /**
     * When true, both callbacks return without touching the helper.
     */
    public boolean cancelled;
    public final Typeface typeface;
    public final VersionedHolder owner;

    public FontLoadCallback(VersionedHolder owner, Typeface typeface) {
        this.typeface = typeface;
        this.owner = owner;
    }

    // Falls back to the typeface given at construction.
    @Override
    public final void onFontRetrievalFailed(int i) {
        if (!cancelled) {
            // The delegate must be a TypefaceHelper, or this cast throws.
            TypefaceHelper textHelper = (TypefaceHelper) owner.delegate;
            if (textHelper.setTypeface(typeface)) textHelper.recalculate(false);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        if (!cancelled) {
            TypefaceHelper textHelper = (TypefaceHelper) owner.delegate;
            if (textHelper.setTypeface(typeface)) textHelper.recalculate(false);
        }
    }

}
