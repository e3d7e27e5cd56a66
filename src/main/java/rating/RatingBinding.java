/*
 * Turns the rate-us dialog layout into typed view fields. inflate builds the view tree and hands
 * it to bind, which looks up each required child by id and fails at once if one is missing. The
 * root view must itself be the card, since bind casts it.
 */
package rating;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.lanrinor.statussaver.savevideos.downloader.R;

/**
 * Holds the views of the rate-us dialog (dialog_rating).
 */
public class RatingBinding {

    public final MaterialCardView cardRoot;
    public final ConstraintLayout ratingContainer;
    public final RatingBar ratingBar;
    public final AppCompatTextView feedbackText;
    public final TextView okButton;
    public final TextView cancelButton;

    // The same views under the other names the code reads.
    public final MaterialCardView root;

    public RatingBinding(MaterialCardView cardRoot, ConstraintLayout ratingContainer, RatingBar ratingBar, AppCompatTextView feedbackText, TextView okButton, TextView cancelButton) {
        this.cardRoot = cardRoot;
        this.ratingContainer = ratingContainer;
        this.ratingBar = ratingBar;
        this.feedbackText = feedbackText;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        // root is the same object as cardRoot, not a copy.
        this.root = cardRoot;
    }

    public static RatingBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from one and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static RatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate itself never attaches the view; passing parent only lets its layout params be
        // made. When attachToParent is true, parent must be non-null, or addView fails.
        View view = inflater.inflate(R.layout.dialog_rating, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Finds each view by id; a layout that lacks one fails here, naming the id. */
    public static RatingBinding bind(View view) {
        // The checks run in this order, so if two ids are missing, only the first one checked is
        // named in the exception.
        ConstraintLayout ratingContainer = view.findViewById(R.id.rating_container);
        if (ratingContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rating_container));
        }
        RatingBar ratingBar = view.findViewById(R.id.rating_bar);
        if (ratingBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rating_bar));
        }
        AppCompatTextView feedbackText = view.findViewById(R.id.feedback_text);
        if (feedbackText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.feedback_text));
        }
        TextView okButton = view.findViewById(R.id.ok_button);
        if (okButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ok_button));
        }
        TextView cancelButton = view.findViewById(R.id.cancel_button);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cancel_button));
        }
        // The cast requires the layout's root to be a MaterialCardView; any other root throws
        // ClassCastException after all the ids were found.
        return new RatingBinding((MaterialCardView) view, ratingContainer, ratingBar, feedbackText, okButton, cancelButton);
    }
}
