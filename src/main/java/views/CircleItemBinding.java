/*
 * Groups the views of one round media row in final fields that the constructor sets once. It
 * inflates and looks up nothing, so the caller supplies views from the matching layout.
 */
package views;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of a round media row (item_media_circle).
 */
public class CircleItemBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ImageView icon;
    /**
     * CircleImageView draws its image clipped to a circle.
     */
    public final CircleImageView image;
    public final ImageView firstBadge;
    public final ImageView secondBadge;
    public final View overlay;

    public CircleItemBinding(ConstraintLayout root, ConstraintLayout container, ImageView icon, CircleImageView image, ImageView firstBadge, ImageView secondBadge, View overlay) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.image = image;
        this.firstBadge = firstBadge;
        this.secondBadge = secondBadge;
        this.overlay = overlay;
    }
}
