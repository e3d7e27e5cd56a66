/*
 * Names the status list's views for StatusMediaFragment without adding any state: every view goes
 * straight to app.binding.MediaListViews.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The status list binding under the name StatusMediaFragment reads.
 */
public class MediaBinding extends app.binding.MediaListViews {

    /**
     * The arguments must keep MediaListViews' order exactly, because views of one type, such as
     * the three ConstraintLayouts or the two ImageViews, could be swapped without a compile error.
     */
    public MediaBinding(ConstraintLayout root, ConstraintLayout topLayout, ConstraintLayout bottomLayout, CardView cardView, ImageView firstImage, ImageView secondImage, LinearLayout contentLayout, ProgressBar progressBar, RecyclerView recyclerView, TextView titleText, View bottomView) {
        super(root, topLayout, bottomLayout, cardView, firstImage, secondImage, contentLayout, progressBar, recyclerView, titleText, bottomView);
    }
}
