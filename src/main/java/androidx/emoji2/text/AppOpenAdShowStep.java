/*
 * Runnable meant to run after a delay. It takes down the manager's loading dialog, then asks
 * AppOpenManager to show the ad for the activity with the caller's callback.
 */
package androidx.emoji2.text;

import android.app.Activity;

import com.lanrinor.statussaver.savevideos.downloader.ads.openAd.AppOpenManager;

import callback.AdCallback;
import dialog.LoadingDialog;

/** Kind 20: the delayed step of an app-open ad: drops the loading dialog, then shows the ad. */
public final class AppOpenAdShowStep implements Runnable {
    public final AppOpenManager manager;
    public final Activity activity;
    public final AdCallback callback;
    public final int kind;

    public AppOpenAdShowStep(AppOpenManager manager, Activity activity, AdCallback callback, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Dismiss failures are swallowed so the ad is still shown; the finishing check skips
        // dismissing the dialog of an activity that is closing.
        try {
            LoadingDialog dialog = manager.loadingDialog;
            if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        // Cleared even when dismissal was skipped or threw, so later steps never see this dialog.
        manager.loadingDialog = null;
        manager.showAd(activity, callback);
    }
}
