/*
 * Shows a title-less, non-cancelable spinner on a transparent window, and closes it only while its
 * activity is still alive. Both construction and dismissal catch every exception, so dialog can
 * stay null and dismiss tolerates that.
 */
package dialogs;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import appcompat.HostDialog;

/**
 * A modal spinner shown while a file is prepared.
 */
public final class ProgressLoadingDialog {
    public HostDialog dialog;

    public ProgressLoadingDialog(Activity activity) {
        try {
            HostDialog dialog = new HostDialog(activity);
            // The no-title feature must be requested before setContentView, because window
            // features cannot be requested once content is added.
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(new ProgressBar(activity));
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the spinner is visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            this.dialog = dialog;
        } catch (Exception e) {
            this.dialog = null;
        }
    }

    /**
     * Closes the dialog if it is showing and its activity is still alive.
     */
    public final void dismiss(Activity activity) {
        HostDialog dialog = this.dialog;
        try {
            // Dismissing a dialog whose activity is finishing or destroyed can throw because its
            // window is gone, so those states are skipped.
            if (dialog != null && dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
