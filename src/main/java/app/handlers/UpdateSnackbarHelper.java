/*
 * Reacts to in-app update install states on the splash screen. When an update reaches the
 * downloaded state, it builds a snackbar anchored at the snackbar_anchor view with a restart
 * action. The action button is wired through ClickActionListener to a SplashClickListener with
 * actionId 0, which completes the update. Other states are ignored, and any exception while
 * building the snackbar is swallowed, so no message appears in that case.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.snackbar.SnackbarContentLayout;
import androidx.core.content.ContextCompat;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.lanrinor.statussaver.savevideos.downloader.R;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SplashActivity;

import app.snackbar.ClickActionListener;
import app.snackbar.Snackbar;

public final class UpdateSnackbarHelper {
    public final SplashActivity activity;

    public UpdateSnackbarHelper(SplashActivity activity) {
        this.activity = activity;
    }

    public final void onInstallStateUpdated(InstallState state) {
        SplashActivity splashActivity = this.activity;
        // Install status 11: the update has been downloaded
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            try {
                // Snackbar here is the app's own class, so make, touchExplorationEnabled and
                // updateTimeout are its versions.
                Snackbar snackbar = Snackbar.make(splashActivity.findViewById(R.id.snackbar_anchor), splashActivity.getString(R.string.update_downloaded));
                ViewGroup viewGroup = (ViewGroup) snackbar.getView();
                String string = splashActivity.getString(R.string.restart);
                SplashClickListener splashClickListener = new SplashClickListener(splashActivity, 0);
                // The action button is reached as the first child of the snackbar view, which must
                // be a SnackbarContentLayout; anything else throws a ClassCastException into the
                // catch.
                Button actionView = ((SnackbarContentLayout) viewGroup.getChildAt(0)).getActionView();
                // A non-empty label shows and wires the button and sets touchExplorationEnabled;
                // an empty label hides it, clears its listener and clears the flag.
                if (!TextUtils.isEmpty(string)) {
                    snackbar.touchExplorationEnabled = true;
                    actionView.setVisibility(0);
                    actionView.setText(string);
                    actionView.setOnClickListener(new ClickActionListener(0, snackbar, splashClickListener));
                } else {
                    actionView.setVisibility(8);
                    actionView.setOnClickListener(null);
                    snackbar.touchExplorationEnabled = false;
                }
                ((SnackbarContentLayout) viewGroup.getChildAt(0)).getActionView().setTextColor(ContextCompat.getColor(splashActivity, R.color.colorAccent));
                snackbar.updateTimeout();
            } catch (Exception e) {
            }
        }
    }
}
