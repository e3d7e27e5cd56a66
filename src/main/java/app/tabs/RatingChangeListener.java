/*
 * Reacts to stars chosen in the rating dialog. A high rating closes the dialog and opens the app's
 * store page. A low one reveals the feedback views and launches a delayed-dismiss coroutine in the
 * activity's lifecycle scope. On both paths the activity's preference repository is refreshed
 * afterwards.
 */
package app.tabs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lanrinor.statussaver.savevideos.downloader.MainActivity;

import androidx.appcompat.app.AlertDialog;
import rating.RatingBinding;
import coroutines.CoroutineLauncher;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener  {

    public final MainActivity activity;
    public final AlertDialog dialog;
    public final RatingBinding binding;

    public RatingChangeListener(MainActivity activity, AlertDialog dialog, RatingBinding binding) {
        this.activity = activity;
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float ratingValue, boolean fromUser) {

        RatingBinding binding = this.binding;

        View constraintLayout = binding.ratingContainer;


        // The bar is read again instead of using ratingValue, and the threshold is strict: 3.5 or
        // more goes to the store page, and 3.0 or less stays in the dialog.
        float rating = ratingBar.getRating();

        MainActivity activity = this.activity;

        AlertDialog dialog = this.dialog;

        if (rating>3.0f) {
            activity.dismissDialog(dialog);
            // If starting the view intent fails, for instance when nothing can handle it, the
            // exception is swallowed; the dialog is already dismissed by then.
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW",Uri.parse("http://play.google.com/store/apps/details?id=com.lanrinor.statussaver.savevideos.downloader")));
            } catch (Exception e) {

            }
        } else {
            // A low rating of at least one star reveals the hidden feedback views once
            AppCompatTextView appCompatTextView = binding.feedbackText;
            // Both views must still be hidden, so this
            // reveal happens at most once per dialog.
            if (constraintLayout.getVisibility() == View.GONE) {
                if (appCompatTextView.getVisibility() == View.GONE) {
                    // A half-star rating of 0.5 reveals nothing and launches no delayed dismissal.
                    if (ratingBar.getRating() >= 1.0f) {
                        constraintLayout.setVisibility(View.VISIBLE);
                        appCompatTextView.setVisibility(View.VISIBLE);
                        // The coroutine runs in the activity's lifecycle scope, so it is cancelled
                        // if the activity is destroyed first.
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity),null,0,new DismissRatingDialogAfterDelay(activity,dialog,null),3);
                    }
                }
            }
        }
        // Runs for every rating change, on both the high and low paths.
        activity.getPrefRepository().refresh();
    }
}
