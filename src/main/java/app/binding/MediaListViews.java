/*
 * Takes eleven views and stores each again under other names without copying, so every alias field
 * is the same object as its source. A visibility or content change made through one name therefore
 * shows under all of them, and code written against either naming reads one set of views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of a status list page (fragment_status): empty and access layouts, the storage
 * prompt, the loading strip, progress bar and list.
 */
public class MediaListViews {

    public final ConstraintLayout root;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final CardView cardView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final View bottomView;

    // The same views under the other names the code reads.
    public final CardView actionCard;
    public final View actionView;
    public final ImageView iconImage;
    public final ProgressBar loadingIndicator;
    public final RecyclerView mediaRecycler;
    public final ConstraintLayout promptContainer;
    public final TextView storageText;
    public final ConstraintLayout emptyLayout;
    public final ImageView imgContinue;
    public final LinearLayout loadingLayout;
    public final ConstraintLayout accessLayout;

    public MediaListViews(ConstraintLayout root, ConstraintLayout topLayout, ConstraintLayout bottomLayout, CardView cardView, ImageView firstImage, ImageView secondImage, LinearLayout contentLayout, ProgressBar progressBar, RecyclerView recyclerView, TextView titleText, View bottomView) {
        this.root = root;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.cardView = cardView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.bottomView = bottomView;
        // The aliases are assigned from the parameters, not new views: actionCard is cardView,
        // actionView is bottomView, iconImage is firstImage and imgContinue is secondImage.
        this.actionCard = cardView;
        this.actionView = bottomView;
        this.iconImage = firstImage;
        // loadingIndicator and mediaRecycler are progressBar and recyclerView, and storageText is
        // titleText.
        this.loadingIndicator = progressBar;
        this.mediaRecycler = recyclerView;
        // bottomLayout gets three names, so the storage prompt and the access layout are one view;
        // showing or hiding one does the same to the other.
        this.promptContainer = bottomLayout;
        this.storageText = titleText;
        // The empty layout is topLayout and the loading strip is contentLayout.
        this.emptyLayout = topLayout;
        this.imgContinue = secondImage;
        this.loadingLayout = contentLayout;
        this.accessLayout = bottomLayout;
    }
}
