/*
 * Makes an image view visible and lets it resize its bounds to keep the drawable's aspect ratio.
 */
package app.ui;

import android.widget.ImageView;

/** The storage-access prompt's icon. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setupImageView(ImageView imageView) {
        imageView.setVisibility(ImageView.VISIBLE);
        imageView.setAdjustViewBounds(true);
    }
}
