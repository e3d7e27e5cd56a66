/*
 * Callback for the splash screen that moves it on after an activity result, a failed task or a
 * cancelled task. onFailure and onCanceled always call navigateNext, and a() calls
 * onSetupComplete. For activity results, actionId 0 always continues the flow with true, while any
 * other value calls navigateNext only for result codes 0 and 1.
 */
package app.handlers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SplashActivity;

/**
 * One callback object serves several listener types. actionId matters only in onActivityResult.
 */
public final class SplashCallback implements ActivityResultCallback, OnFailureListener, OnCanceledListener {
    public final int actionId;
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    /**
     * A failure still moves the splash flow on, as a cancel does.
     */
    @Override
    public void onFailure(Exception e) {
        this.activity.navigateNext();
    }

    /** The setup step finished. */
    public void a() {
        this.activity.onSetupComplete();
    }

    @Override
    public void onActivityResult(Object value) {
        int action = this.actionId;
        SplashActivity splashActivity = this.activity;
        ActivityResult result = (ActivityResult) value;
        switch (action) {
            case 0: {
                // The result is null-checked but its code is never read, so every outcome
                // continues with true.
                b8.Intrinsics.e("it", result);
                splashActivity.continueFlow(true);
                return;
            }
            default: {
                b8.Intrinsics.e("result", result);
                // Result codes 0 and 1 both move on
                if (result.getResultCode() != 0) {
                    // Any other code, such as -1 for RESULT_OK, leaves the splash where it is.
                    if (result.getResultCode() == 1) {
                        splashActivity.navigateNext();
                    }
                } else {
                    splashActivity.navigateNext();
                }
                return;
            }
        }
    }

    @Override
    public void onCanceled() {
        this.activity.navigateNext();
    }
}
