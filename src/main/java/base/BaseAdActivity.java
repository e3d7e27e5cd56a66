/*
 * Adds a banner and shared injected values to the native-ad screen base. After the screen's own
 * injection, its values fill any base fields that are still empty. The banner is destroyed
 * together with the screen.
 */
package base;

import android.view.ViewGroup;

import androidx.lifecycle.DialogUtils;

import com.google.android.gms.ads.AdView;

import app.ads.interstitial.AdRequestConfig;

/**
 * A native-ad screen (adscreen.BaseAdActivity) that also carries a banner, with the injection,
 * back handling and injected values under the names the direct message screen uses.
 */
public abstract class BaseAdActivity extends adscreen.BaseAdActivity {
    public AdRequestConfig adsConfig;
    public AdRequestConfig adsConfigCopy;
    public DialogUtils settingsViewModelFactory;
    public boolean adsFlag;
    public ViewGroup bannerContainer;
    public String bannerAdUnitId = "";
    public boolean bannerEnabled;
    public AdView bannerView;

    /** The screen's own injection; the values it writes under its names are then shared. */
    public abstract void injectDependencies();

    @Override
    public final void initUi() {
        injectDependencies();
        // Each base field is filled only when it is still null, so a value the base injection
        // already set wins over the screen's own.
        if (addSingleInterRequestConfig == null) addSingleInterRequestConfig = adsConfig;
        if (adRequestConfig == null) adRequestConfig = adsConfigCopy;
        if (dialogUtils == null) dialogUtils = settingsViewModelFactory;
        // Called only after the null checks above, so it sees the filled base fields.
        joinInjectedFields();
    }

    @Override
    public final void handleBack() {
        handleBackPressed();
    }

    public void handleBackPressed() {
        finish();
    }

    /** Loads the banner once the screen has set adsFlag, bannerContainer and bannerAdUnitId. */
    public final void loadBannerAd() {
        // bannerEnabled decides whether any request is made; adsFlag is what BannerLoader treats
        // as the remote switch.
        if (!bannerEnabled) {
            return;
        }
        bannerView = BannerLoader.load(this, bannerContainer, bannerAdUnitId, adsFlag, getPrefRepository().isPremium());
    }

    @Override
    public void onDestroy() {
        bannerView = BannerLoader.destroy(bannerView);
        super.onDestroy();
    }
}
