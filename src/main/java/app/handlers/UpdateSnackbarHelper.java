package app.handlers;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.zza;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SplashActivity;

public final class UpdateSnackbarHelper {
    public final SplashActivity activity;

    public UpdateSnackbarHelper(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Only install status 11 is handled. Every other state update is ignored.
     */
    public final void onInstallStateUpdated(zza state) {
        SplashActivity splashActivity = this.activity;
        int flag = SplashActivity.DEFAULT_FLAG;
        // Install status 11: the update has been downloaded
        if (state.a == 11) {
            // Any failure while building or showing the snackbar is dropped, and no prompt
            // appears.
            try {
                e5.i_2 snackbar = e5.i_2.f(splashActivity.findViewById(2131362083), splashActivity.getString(2131886531));
                ViewGroup viewGroup = snackbar.i;
                String string = splashActivity.getString(2131886477);
                SplashClickListener splashClickListener = new SplashClickListener(splashActivity, 0);
                Button actionView = ((SnackbarContentLayout) viewGroup.getChildAt(0)).getActionView();
                // With empty action text, the button is hidden and unbound, so the snackbar shows
                // only the message.
                if (!TextUtils.isEmpty(string)) {
                    snackbar.B = true;
                    actionView.setVisibility(0);
                    actionView.setText(string);
                    // The action is wrapped with the snackbar and a SplashClickListener using
                    // action 0, the one that completes the update.
                    actionView.setOnClickListener(new e5.h_2(0, snackbar, splashClickListener));
                } else {
                    actionView.setVisibility(8);
                    actionView.setOnClickListener(null);
                    snackbar.B = false;
                }
                ((SnackbarContentLayout) viewGroup.getChildAt(0)).getActionView().setTextColor(I.b_2.a(splashActivity, 2131099689));
                snackbar.g();
            } catch (Exception e) {
            }
        }
    }
}
