/*
 * Reads a text appearance style into fields, resolves its typeface once, and applies size, style,
 * color, shadow and letter spacing to a TextPaint. The font comes from the style's font resource
 * when ResourceFonts loads it, else from the family name, else from a generic family. fontResolved
 * marks that choice as final.
 */
package ui.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import compat.FontResultCallback;
import compat.ResourceFonts;
import font.TextFontCallback;
import resources.ResourceUtils;
import styles.Styleables;
import typeface.TypefaceAdjuster;

public final class TextAppearance {
    public final String fontFamilyName;

    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public final ColorStateList textColor;

    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    public final int textStyle;
    public final int fontFamilyType;
    public final int fontResId;

    public float textSize;
    public Typeface font;
    /**
     * Once true, getFont returns font without loading and fetchFont reports it immediately.
     */
    public boolean fontResolved = false;

    /**
     * hasLetterSpacing is read apart from the value, so an unset attribute's 0 never overrides the
     * paint.
     */
    public TextAppearance(Context context, int resId) {
        TypedArray sa = context.obtainStyledAttributes(resId, Styleables.TEXT_APPEARANCE);
        this.textSize = sa.getDimension(0, 0.0f);
        this.textColor = ResourceUtils.getColorStateList(context, sa, 3);

        ResourceUtils.getColorStateList(context, sa, 4);
        ResourceUtils.getColorStateList(context, sa, 5);

        this.textStyle = sa.getInt(2, 0);
        this.fontFamilyType = sa.getInt(1, 1);

        // Index 12 wins when the style sets it; otherwise index 10 supplies both the font resource
        // id and the family name.
        int fontFamilyIndex = 12;
        if (!sa.hasValue(fontFamilyIndex))
            fontFamilyIndex = 10;

        this.fontResId = sa.getResourceId(fontFamilyIndex, 0);
        this.fontFamilyName = sa.getString(fontFamilyIndex);
        sa.getBoolean(14, false);

        this.shadowColor = ResourceUtils.getColorStateList(context, sa, 6);
        this.shadowDx = sa.getFloat(7, 0.0f);
        this.shadowDy = sa.getFloat(8, 0.0f);
        this.shadowRadius = sa.getFloat(9, 0.0f);
        sa.recycle();

        sa = context.obtainStyledAttributes(resId, Styleables.LETTER_SPACING_ATTRS);
        this.hasLetterSpacing = sa.hasValue(0);
        this.letterSpacing = sa.getFloat(0, 0.0f);
        sa.recycle();
    }

    // Simulates bold and italic where the typeface lacks the requested style.
    public final void applyFont(Context context, TextPaint tp, Typeface tf) {
        Typeface typeface = TypefaceAdjuster.adjustForConfiguration(context.getResources().getConfiguration(), tf);
        if (typeface != null) tf = typeface;

        tp.setTypeface(tf);
        // Only the style bits the typeface lacks are simulated: textStyle 3 (bold and italic) on a
        // bold typeface (style 1) gives 3 & ~1 = 2, so no fake bold but a -0.25 skew.
        int fontStyle = textStyle & ~tf.getStyle();
        tp.setFakeBoldText((fontStyle & 1) != 0);
        tp.setTextSkewX((fontStyle & 2) != 0 ? -0.25f : 0.0f);
        tp.setTextSize(textSize);

        if (hasLetterSpacing) tp.setLetterSpacing(letterSpacing);
    }

    /**
     * Fills font only while it is null: first from the family name, then from fontFamilyType,
     * where 1 gives sans serif, 2 serif, 3 monospace and any other value the default.
     */
    public final void resolveFallbackTypeface() {
        if (this.font == null && this.fontFamilyName != null)
            this.font = Typeface.create(this.fontFamilyName, this.textStyle);

        if (this.font == null) {
            int index = this.fontFamilyType;
            if (index != 1) {
                if (index == 2) this.font = Typeface.SERIF;
                else if (index != 3) this.font = Typeface.DEFAULT;
                else this.font = Typeface.MONOSPACE;
            } else this.font = Typeface.SANS_SERIF;

            this.font = Typeface.create(this.font, this.textStyle);
        }
    }

    /**
     * Tries the resource font without a callback and restyles it. A restricted context skips the
     * load. Load exceptions are swallowed or only logged, so failure ends in the fallback rather
     * than a throw.
     */
    public final Typeface getFont(Context context) {
        if (this.fontResolved) return this.font;

        if (!context.isRestricted() )
            try {
                this.font = ResourceFonts.loadFont(context, this.fontResId, new TypedValue(), 0, null, false, false);

                if (this.font != null) this.font = Typeface.create(this.font, this.textStyle);
            } catch (UnsupportedOperationException | Resources.NotFoundException ex) {
            } catch (Exception ex) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, ex);
            }

        resolveFallbackTypeface();
        this.fontResolved = true;
        return this.font;
    }

    // Reports the font at once when resolved, otherwise requests it asynchronously.
    public final void fetchFont(Context context, TextFontCallback listener) {
        // If the resource loads here, getFont settles the font for good; otherwise the fallback is
        // stored so font is usable meanwhile.
        if (hasFontResource(context)) getFont(context);
        else resolveFallbackTypeface();


        // With no font resource there is nothing to request, so the fallback is final.
        if (this.fontResId == 0) this.fontResolved = true;

        if (this.fontResolved) {
            listener.onFontRetrieved(this.font, true);
            return;
        }

        try {
            FontResultCallback callback = new FontRequestCallback(this, listener);
            if (context.isRestricted()) {
                callback.deliverFailure(-4);
            } else {
                ResourceFonts.loadFont(context, this.fontResId, new TypedValue(), 0, callback, false, false);
            }
        } catch (Resources.NotFoundException ex) {
            this.fontResolved = true;
            listener.onFontRetrievalFailed(1);
        } catch (Exception ex) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, ex);
            this.fontResolved = true;
            listener.onFontRetrievalFailed(-3);
        }
    }

    /**
     * True only for a non-zero fontResId, an unrestricted context and a non-null load result. It
     * loads on every call and leaves font unchanged.
     */
    public final boolean hasFontResource(Context context) {
        Typeface typeface = null;
        int i = this.fontResId;
        if (i != 0 && !context.isRestricted()) {
            typeface = ResourceFonts.loadFont(context, i, new TypedValue(), 0, null, false, true);
        }
        return typeface != null;
    }

    public final void updateDrawState(Context context, TextPaint textPaint, TextFontCallback listener) {
        updateMeasureState(context, textPaint, listener);
        ColorStateList colorStateList = this.textColor;

        // Color follows the paint's drawableState and falls back to the list's default, or to
        // black when the style has none.
        int color = colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : Color.BLACK;
        textPaint.setColor(color);

        float radius = this.shadowRadius;
        ColorStateList colorStateList2 = this.shadowColor;
        int colorForState =
            colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0;
        textPaint.setShadowLayer(radius, this.shadowDx, this.shadowDy, colorForState);
    }

    public final void updateMeasureState(Context context, TextPaint textPaint, TextFontCallback listener) {
        // Otherwise the fallback is applied at once, and PaintFontCallback applies it again when
        // fetchFont reports, immediately if already resolved.
        if (hasFontResource(context)) applyFont(context, textPaint, getFont(context));
        else {
            resolveFallbackTypeface();
            applyFont(context, textPaint, this.font);
            fetchFont(context, new PaintFontCallback(this, context, textPaint, listener));
        }
    }
}
