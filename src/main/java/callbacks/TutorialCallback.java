/*
 * Leaves the tutorial once its closing ad step ends. onAdSkipped opens MainActivity from the
 * activity's base activity and then finishes the tutorial, and done makes the callback act only
 * once.
 */
package callbacks;

import android.content.Intent;

import com.lanrinor.statussaver.savevideos.downloader.MainActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.AppTutorialActivity;

import app.ads.interstitial.AdListener;

/**
 * Kind 10: once the tutorial's closing interstitial is over (shown or skipped), the home screen
 * opens and the tutorial finishes; only the first "go on" event counts.
 */
public final class TutorialCallback implements AdListener {
    public final int kind;
    public final AppTutorialActivity activity;
    public boolean done;

    public TutorialCallback(int kind, AppTutorialActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdSkipped() {
        // Any later event returns here, so one callback never starts MainActivity twice.
        if (done) {
            return;
        }
        // Set before the activity is started, so every call after this one returns early.
        done = true;
        activity.startActivity(new Intent(activity.getBaseActivity(), MainActivity.class));
        activity.finish();
    }
}
