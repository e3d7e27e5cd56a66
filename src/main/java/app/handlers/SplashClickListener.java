/*
 * Click listener for splash screen actions chosen by actionId: 0 asks the in-app update manager to
 * finish installing a downloaded update, 1 sends the user to the store listing of the WebView
 * package through the activity's result launcher, and any other value closes the activity.
 * UpdateSnackbarHelper builds the 0 variant for its restart action.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SplashActivity;

public final class SplashClickListener implements View.OnClickListener {
    public final int actionId;
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.actionId) {
            case 0:
                AppUpdateManager appUpdateManager = activity.appUpdateManager;
                // appUpdateManager is a late-set field; a click before it is assigned ends in an
                // exception.
                if (appUpdateManager == null) {
                    b8.Intrinsics.i("appUpdateManager");
                    throw null;
                }
                appUpdateManager.completeUpdate();
                return;
            case 1:
                ActivityResultLauncher<Intent> launcher = activity.webViewLauncher;
                b8.Intrinsics.e("launcher", launcher);
                Uri storeUri = Uri.parse("market://details?id=com.google.android.webview");
                intent = new Intent("android.intent.action.VIEW", storeUri);
                // NO_HISTORY keeps the store screen off the history stack once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    // Only ActivityNotFoundException is caught; the fallback goes through the same
                    // launcher, with a web link and without the extra flags.
                    launcher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    // No store app: open the store page in a browser
                    launcher.launch(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.webview")));
                }
                return;
            default:
                activity.finish();
                return;
        }
    }
}
