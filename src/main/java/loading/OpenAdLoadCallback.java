/*
 * Receives the app-open load result and writes it into the public fields of the shared
 * AppOpenManager.
 */
package loading;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.v9_2;
import com.lanrinor.statussaver.savevideos.downloader.ads.openAd.AppOpenManager;

import java.util.Date;

/**
 * Result of the app-open ad load started by {@link AppOpenManager#loadAd()}: keeps the loaded ad
 * with its load time (it is shown for four hours at most), and frees the manager for the next
 * load either way.
 */
public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager manager;

    public OpenAdLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // The cast to v9_2 throws ClassCastException for any other AppOpenAd type.
        manager.appOpenAd = (v9_2) ad;
        // The load time is wall-clock milliseconds from Date, kept on the manager beside the ad.
        manager.loadTime = new Date().getTime();
        manager.isLoadingAd = true;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Both outcomes set isLoadingAd to true; on failure, appOpenAd and loadTime keep their
        // earlier values.
        manager.isLoadingAd = true;
    }
}
