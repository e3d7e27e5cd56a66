/*
 * A plain holder for one list row's views, built by a caller that has already found them. The last
 * four are typed only as View, so each row's code must cast them to the widgets its layout holds.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of a list row (item_message, item_media_grid): container, icon, image and four
 * more views whose kind depends on the row.
 */
public class ItemBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final ShapeableImageView image;
    public final View firstText;
    public final View secondText;
    public final View thirdText;
    public final View last;

    /**
     * No null checks are made, so a missing view only shows up when its field is used.
     */
    public ItemBinding(ConstraintLayout root, ConstraintLayout container, ImageView icon, ShapeableImageView image, View firstText, View secondText, View thirdText, View last) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.last = last;
    }
}
