/*
 * Holds the views of a list screen layout, each also stored under the name screens read, with
 * every pair referring to the same object.
 */
package ui.viewbinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageBinding {
    public final ConstraintLayout root;

    public final LinearLayout container;

    public final ImageView icon;

    public final ShapeableImageView avatar;

    public final RecyclerView recyclerView;

    // The same views under the names the screens read.
    public final LinearLayout nativeAdContainer;
    public final ImageView backButton;
    public final ShapeableImageView doneButton;
    public final RecyclerView languageList;

    public ShapeableImageBinding(ConstraintLayout root, LinearLayout container, ImageView icon, ShapeableImageView avatar, RecyclerView recyclerView) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.avatar = avatar;
        this.recyclerView = recyclerView;
        // nativeAdContainer is container, backButton is icon, doneButton is the ShapeableImageView
        // avatar and languageList is recyclerView, so either name reaches the same view.
        this.nativeAdContainer = container;
        this.backButton = icon;
        this.doneButton = avatar;
        this.languageList = recyclerView;
    }
}
