/*
 * Passes all eleven views to the K3.ShortsPlayerViews constructor and keeps the same references in
 * its own fields, so code reading through either type reaches the same views. thumbnailImage is
 * the play/pause button itself, not a separate image, so anything set on it changes that button.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of a short player page (fragment_shorts_player): player, buttons, download
 * animation, action bar, play/pause and the two texts.
 */
public class ShortsPlayerBinding extends K3.ShortsPlayerViews {

    /**
     * If K3.ShortsPlayerViews declares fields with these names, these hide them, and a reference
     * typed as the parent reads the parent's fields; both sets are given the same views here.
     */
    public final ConstraintLayout root;
    public final PlayerView playerView;
    public final ImageView downloadButton;
    public final LottieAnimationView loadingAnimation;
    public final ImageView shareButton;
    public final ImageView ownerIcon;
    public final LinearLayout actionBar;
    public final ShapeableImageView playPauseButton;
    public final AppCompatTextView pausedLabel;
    public final TextView titleText;
    public final TextView ownerText;

    // The same views under the other names the code reads.
    public final ShapeableImageView thumbnailImage;

    public ShortsPlayerBinding(ConstraintLayout root, PlayerView playerView, ImageView downloadButton, LottieAnimationView loadingAnimation, ImageView shareButton, ImageView ownerIcon, LinearLayout actionBar, ShapeableImageView playPauseButton, AppCompatTextView pausedLabel, TextView titleText, TextView ownerText) {
        // Java requires super to run first, so the parent receives the views before these fields
        // are assigned.
        super(root, playerView, downloadButton, loadingAnimation, shareButton, ownerIcon, actionBar, playPauseButton, pausedLabel, titleText, ownerText);
        this.root = root;
        this.playerView = playerView;
        this.downloadButton = downloadButton;
        this.loadingAnimation = loadingAnimation;
        this.shareButton = shareButton;
        this.ownerIcon = ownerIcon;
        this.actionBar = actionBar;
        this.playPauseButton = playPauseButton;
        this.pausedLabel = pausedLabel;
        this.titleText = titleText;
        this.ownerText = ownerText;
        this.thumbnailImage = playPauseButton;
    }
}
