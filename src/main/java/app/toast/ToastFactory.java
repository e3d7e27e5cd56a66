package app.toast;

import android.content.Context;
import android.widget.Toast;

/** Toast.makeText with the short duration. */
public final class ToastFactory {
    private ToastFactory() {
    }

    public static Toast create(Context context, CharSequence message) {
        // Only builds the toast; the caller must call show() for it to appear.
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
