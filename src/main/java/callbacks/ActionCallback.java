/*
 * Runs after a screen's consent form has finished. It asks the consent manager whether ads may be
 * requested and starts the application's SDKs only in that case.
 */
package callbacks;

import com.google.android.ump.FormError;
import com.lanrinor.statussaver.savevideos.downloader.ui.base.BaseApplication;

import app.di.factory.BaseActivity;
import consent.ConsentManager;

/**
 * Kind 6: the consent form a screen asked for is done; when ads may now be requested, the ad SDK
 * is started, as the splash screen does after its own consent step.
 */
public final class ActionCallback implements ConsentManager.OnConsentGatheringCompleteListener {
    public final int kind;
    public final BaseActivity activity;

    public ActionCallback(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void consentGatheringComplete(FormError error) {
        // The FormError is not read; only the consent state decides, so a failed form still starts
        // the SDKs when earlier consent allows ads.
        boolean canRequestAds = activity.getConsentManager().consentInfo.canRequestAds();
        // Any other Application type is skipped without any effect.
        if (canRequestAds && activity.getApplication() instanceof BaseApplication) {
            ((BaseApplication) activity.getApplication()).initializeSdks(true);
        }
    }
}
