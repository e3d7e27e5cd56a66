/*
 * Confirms the language picked on the language screen. It stores the chosen index and an
 * "isLanguageSelected" flag in preferences, logs the tap and applies the locale. Then it either
 * opens the next screen or, when the screen was reached from the splash, may show an interstitial
 * first. Any other mode just goes back.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.view.View;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.AppLanguageActivity;

import app.ads.interstitial.InterstitialAdManager;
import app.config.RemoteConfig;
import app.model.AppLanguageModel;
import app.net.http.ValueHolder;
import preferences.AppPreferences;
import app.status.ShareAdUtils;
import i.CompatActivity;

public final class LanguageSelectListener implements View.OnClickListener {

    public final int mode;
    public final AppLanguageActivity activity;

    public LanguageSelectListener(AppLanguageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Until a language has been picked, the confirm tap does nothing.
                if (activity.selectedLanguage != null) {
                    AppPreferences preferences = activity.getAppPreferences();
                    int selectedLanguageIndex = activity.selectedLanguageIndex;
                    SharedPreferences sharedPreferences = preferences.sharedPreferences;
                    b8.Intrinsics.d("prefs", sharedPreferences);
                    // The index and the flag are written in two separate edits, each saved with
                    // apply.
                    SharedPreferences.Editor indexEditor = sharedPreferences.edit();
                    indexEditor.putInt("KEY_SELECTED_LANGUAGE", selectedLanguageIndex);
                    indexEditor.apply();
                    SharedPreferences flagPreferences = activity.getAppPreferences().sharedPreferences;
                    b8.Intrinsics.d("prefs", flagPreferences);
                    SharedPreferences.Editor flagEditor = flagPreferences.edit();
                    flagEditor.putBoolean("isLanguageSelected", true);
                    flagEditor.apply();
                    ShareAdUtils.logEvent(activity.getBaseActivity(), "language_tick_btn_clck");
                    CompatActivity baseActivity = activity.getBaseActivity();
                    AppLanguageModel appLanguageModel = activity.selectedLanguage;
                    if (appLanguageModel != null) {
                        // The locale is applied from the model's titleAbr before any navigation or
                        // ad.
                        AppLocale.apply(baseActivity, appLanguageModel.titleAbr);
                        if (activity.isFromSplash) {
                            // When the ad was already shown or none is loaded, the next screen
                            // opens at once without an ad.
                            if (activity.getInterstitialNewController().adShown || activity.getInterstitialNewController().interstitialAd == null) {
                                activity.openNextScreen();
                                return;
                            }
                            // Show the interstitial before leaving the screen when it is allowed
                            InterstitialAdManager interstitialNewController = activity.getInterstitialNewController();
                            boolean languageInterEnabled = RemoteConfig.languageInterEnabled;
                            // Every path below either calls complete on valueHolder directly or
                            // sets it as the manager's adListener before showAd, so the flow
                            // always has one continuation.
                            ValueHolder valueHolder = new ValueHolder(activity);
                            // currentKey is set before the checks so that the log line further
                            // down can use it.
                            interstitialNewController.currentKey = InterstitialAdManager.getScreenActionKey(activity);
                            AppPreferences mainPreference = interstitialNewController.prefs;
                            // An ad is attempted only for non-premium users with the language
                            // interstitial enabled and ads neither disabled nor paused remotely.
                            if (!mainPreference.isPremium() && languageInterEnabled && !RemoteConfig.adsDisabled && !RemoteConfig.adsPaused) {
                                if (RemoteConfig.preloadInterstitial) {
                                    // In preload mode, an ad that is not yet ready is skipped
                                    // instead of waited for.
                                    if (!interstitialNewController.ready) {
                                        valueHolder.complete();
                                        return;
                                    }
                                    interstitialNewController.adListener = valueHolder;
                                    if (interstitialNewController.interstitialAd != null) {
                                        InterstitialAdManager.showAd(interstitialNewController, activity, 12);
                                        return;
                                    } else {
                                        valueHolder.complete();
                                        return;
                                    }
                                } else if (interstitialNewController.interstitialAd != null) {
                                    interstitialNewController.adListener = valueHolder;
                                    // The non-preload path passes 14 to showAd, while the preload
                                    // path passes 12.
                                    InterstitialAdManager.showAd(interstitialNewController, activity, 14);
                                    return;
                                } else {
                                    valueHolder.complete();
                                    return;
                                }
                            } else {
                                // The "_remotely_off_or_premium" event is logged only for those
                                // two reasons; skipping because ads are disabled or paused logs
                                // nothing.
                                if (!languageInterEnabled || mainPreference.isPremium()) {
                                    ShareAdUtils.logRawEvent(interstitialNewController.currentKey + "_remotely_off_or_premium");
                                }
                                valueHolder.complete();
                                return;
                            }
                        } else {
                            activity.openNextScreen();
                            return;
                        }
                    } else {
                        b8.Intrinsics.i("appLanguageModel");
                        throw null;
                    }
                }
                return;
            default:
                activity.handleBack();
                return;
        }
    }
}
