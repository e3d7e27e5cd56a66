package app.handlers;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SplashActivity;

/**
 * One callback object serves several listener types. actionId matters only in d.
 */
public final class SplashCallback implements f.b_2, E4.b_2, E4.d_2, P6.b_2 {
    public final int actionId;
    public final SplashActivity activity;

    public SplashCallback(SplashActivity splashActivity, int i) {
        this.actionId = i;
        this.activity = splashActivity;
    }

    /**
     * A failure still moves the splash flow on, as u does.
     */
    @Override
    public void I(Exception e) {
        int flag = SplashActivity.DEFAULT_FLAG;
        this.activity.navigateNext();
    }

    @Override
    public void a() {
        int flag = SplashActivity.DEFAULT_FLAG;
        this.activity.onSetupComplete();
    }

    @Override
    public void d(Object obj) {
        int action = this.actionId;
        SplashActivity splashActivity = this.activity;
        f.a_2 result = (f.a_2) obj;
        switch (action) {
            // Action 0 continues the flow whatever the result held.
            case 0: {
                int flag = SplashActivity.DEFAULT_FLAG;
                b8.h_2.e("it", result);
                splashActivity.continueFlow(true);
                return;
            }
            default: {
                int flag = SplashActivity.DEFAULT_FLAG;
                b8.h_2.e("result", result);
                // Result codes 0 and 1 both move on
                if (result.D != 0) {
                    // Any code other than 0 or 1 leaves the splash screen where it is.
                    if (result.D == 1) {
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
    public void u() {
        int flag = SplashActivity.DEFAULT_FLAG;
        this.activity.navigateNext();
    }
}
