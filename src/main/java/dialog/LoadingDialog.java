/*
 * Builds its whole content in code, with no layout resource: a white, centred vertical column with
 * a spinner above a fixed label.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The short "loading ad" dialog shown over the screen before a full-screen ad. */
public final class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        // Back presses and outside taps cannot close it, so the code that shows it must also
        // dismiss it.
        setCancelable(false);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 24dp to pixels for the padding. At density 2.0 this gives 48 px on every side.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(activity));
        TextView label = new TextView(activity);
        label.setText("Loading Ad...");
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);
        layout.addView(label);
        setContentView(layout);
        // getWindow can return null, so the transparent background is set only when a window
        // exists. With it set, only the white column shows.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
