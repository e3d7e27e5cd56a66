/*
 * Both modes of this feedback screen button call handleBack, so the mode given at construction
 * makes no difference.
 */
package app.handlers;

import android.view.View;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.FeedbackActivity;

public final class FeedbackClickListener implements View.OnClickListener {

    public final int mode;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.handleBack();
                return;
            default:
                activity.handleBack();
                return;
        }
    }
}
