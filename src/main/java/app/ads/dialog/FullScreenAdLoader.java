/*
 * Builds the dialog in code, with no layout resource: a horizontal row holding a spinner and a
 * text, padded 24dp. start() and cancel() check the activity they are given, not the stored field.
 * On a finishing or destroyed activity start shows nothing and leaves dialog as it was, and cancel
 * only dismisses a dialog still showing on a live activity.
 */
package app.ads.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "loading ad" dialog kept on screen while an interstitial is awaited. It cannot be
 * cancelled by the user; the ad code closes it.
 */
public class FullScreenAdLoader {

    public final Activity activity;
    public AlertDialog dialog;

    public FullScreenAdLoader(Activity activity) {
        this.activity = activity;
    }

    public final void start(Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Converts 24dp to pixels by display density; for example, density 2.75 gives 66px.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(activity));
        TextView message = new TextView(activity);
        message.setText("Loading ad\u2026");
        message.setPadding(padding, 0, 0, 0);
        content.addView(message);
        // setCancelable(false) ignores back presses and outside taps, so only cancel() closes it.
        dialog = new AlertDialog.Builder(activity).setView(content).setCancelable(false).create();
        dialog.show();
    }

    public final void cancel(Activity activity) {
        AlertDialog shown = dialog;
        if (shown != null && shown.isShowing() && !activity.isDestroyed()) {
            shown.dismiss();
        }
    }
}
