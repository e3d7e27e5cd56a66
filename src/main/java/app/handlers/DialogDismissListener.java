/*
 * Click listener that closes the AlertDialog it was built with. The one-argument constructor sets
 * actionId 0 and the two-argument one sets 1, but both switch branches just dismiss the dialog, so
 * a click does the same whichever constructor was used.
 */
package app.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SettingActivity;
import androidx.lifecycle.DialogUtils;

public final class DialogDismissListener implements View.OnClickListener {
    public final int actionId;
    public final AlertDialog dialog;

    public DialogDismissListener(DialogUtils dialogHelper, AlertDialog alertDialog) {
        this.actionId = 1;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        int action = this.actionId;
        Dialog dialog = this.dialog;
        switch (action) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default:
                dialog.dismiss();
                return;
        }
    }

    public DialogDismissListener(AlertDialog alertDialog) {
        this.actionId = 0;
        this.dialog = alertDialog;
    }
}
