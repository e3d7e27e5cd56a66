/*
 * decode is static and reads the whole array; BitmapFactory returns null for bytes it cannot
 * decode, and a null array throws.
 */
package app.bitmaps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** The Bitmap column converter: stored PNG bytes are read back as a Bitmap. */
public final class BitmapCache {
    public final int kind;

    public BitmapCache(int kind) {
        this.kind = kind;
    }

    public static Bitmap decode(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
