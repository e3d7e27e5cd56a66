/*
 * Language picker screen. initUi injects dependencies once, and it must run before onCreate,
 * because onCreate reads binding and the preference and ad helpers that initUi assigns. onCreate
 * loads a native ad and tints the status bar. It then reads whether the screen was opened from the
 * splash screen, restores the saved language index into selectedLanguage and the adapter's
 * selectedTitle, and wires the done and back buttons. openNextScreen and handleBack route forward
 * by the same rule: from the splash screen, a first launch goes to the tutorial and a later launch
 * goes to MainActivity.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.activities;

import consent.ConsentManager;

import insets.InsetsController;
import insets.InsetsController26;

import adscreen.BaseAdActivity;

import app.model.AppLanguageModel;

import prefs.AppPreferences;

import ui.viewbinding.ShapeableImageBinding;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.datastore.preferences.protobuf.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrinor.statussaver.savevideos.downloader.MainActivity;
import com.lanrinor.statussaver.savevideos.downloader.R;

import compat.ColorHelper;

import decor.DecorViewHelper;

import adconfig.AdConfig;

import app.tabs.ActivityDispatchCallback;

import app.ads.interstitial.AdRequestConfig;
import app.ads.interstitial.InterstitialAdManager;

import selection.ItemSelectCallback;

import activityhelpers.AppLanguageComponent;
import app.handlers.LanguageSelectListener;

import adapters.LanguageAdapter;

import app.di.factory.AppComponent;

import app.status.NetworkChecker;
import app.status.ShareAdUtils;

public final class AppLanguageActivity extends BaseAdActivity {
    public LanguageAdapter languageAdapter;
    /**
     * Set from the "isFromSplash" extra in onCreate, and read first by both openNextScreen and
     * handleBack; false when the extra is missing.
     */
    public boolean isFromSplash;
    public int selectedLanguageIndex;
    public ShapeableImageBinding binding;
    public AppLanguageModel selectedLanguage;

    /**
     * Guards initUi so that the fields are assigned only on its first call.
     */
    public boolean injected = false;

    public AppLanguageActivity() {
        addOnContextAvailableListener(new ActivityDispatchCallback(this, 4));
    }

    @Override
    public final void initUi() {
        if (!injected) {
            injected = true;

            AppLanguageComponent appLanguageComponent = (AppLanguageComponent) a();

            AppComponent appComponent = (AppComponent) appLanguageComponent;

            addSingleInterRequestConfig = appComponent.addSingleInterRequestConfig();
            consentManager = (ConsentManager) appComponent.appContainer.consentManagerProvider.get();
            addSingleNativeRequestConfig = appComponent.addSingleNativeRequestConfig();
            dialogUtils = appComponent.dialogUtils();

            prefRepository = (AppPreferences) appComponent.appContainer.prefRepositoryProvider.get();
            internetController = (NetworkChecker) appComponent.appContainer.internetControllerProvider.get();
            interstitialNewController = (InterstitialAdManager) appComponent.appContainer.interstitialNewControllerProvider.get();

            binding = (ShapeableImageBinding) appComponent.appLanguageBindingProvider.get();

            languageAdapter = appComponent.languageAdapter();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(binding.root);

        loadAd(
                AdConfig.showNativeLanguage,
                binding.nativeAdContainer,
                2,
                getString(R.string.native_ad_language_top),
                "KEY_NATIVE_LANGUAGE",
                "Language_Screen"
        );

        Window window = AppLanguageActivity.this.getWindow();
        window.setStatusBarColor(ColorHelper.getColor(getBaseActivity(), R.color.statusBarColor));

        // True unless the device is in night mode. For example, UI_MODE_NIGHT_YES gives false, so
        // the status bar keeps light icons on a dark bar.
        boolean isLightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;
        // On API 30 and up, the icon appearance is set through the window's insets controller.
        // Older versions set the light-status-bar flag on the decor view, or clear all system UI
        // flags in night mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window = getWindow();
            DecorViewHelper decorViewHelper = new DecorViewHelper(getWindow().getDecorView());
            InsetsController insetsController;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insetsController = new InsetsController(window.getInsetsController(), decorViewHelper);
                insetsController.window = window;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                insetsController = new InsetsController26(window, decorViewHelper);
            } else {
                insetsController = new InsetsController(window, decorViewHelper);
            }
            insetsController.setLightStatusBars(isLightMode);
        } else {
            window.getDecorView().setSystemUiVisibility(isLightMode ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        }

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                isFromSplash = extras.getBoolean("isFromSplash", false);
            }
        }

        // Only on a first launch from the splash screen, preload the tutorial native ad with the
        // same key and label that AppTutorialActivity loads it with, because that path goes on to
        // the tutorial; the flag defaults to true when it was never written.
        if (isFromSplash && getPrefRepository().sharedPreferences.getBoolean("isFirstTimeLaunch", true)) {
            AdRequestConfig addSingleNativeRequestConfig = this.addSingleNativeRequestConfig;
            boolean showNativeTutorial = AdConfig.showNativeTutorial;
            String adUnitId = getString(R.string.native_ad_tutorials);
            addSingleNativeRequestConfig.preloadNative(
                    AppLanguageActivity.this,
                    showNativeTutorial,
                    adUnitId,
                    "KEY_NATIVE_APP_TUTORIALS",
                    "Tutorial"
            );
        }

        ShareAdUtils.logAnalyticsEvent(getBaseActivity(), "language_scr_launch");
        final ShapeableImageBinding binding = this.binding;
        ImageView actionButton = binding.backButton;
        // Back is hidden when the screen is opened from the splash screen; in that case handleBack
        // still routes forward instead of only finishing.
        if (isFromSplash) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
        }
        // The saved index defaults to 0, so with nothing saved the first entry is the preselected
        // language.
        selectedLanguageIndex = getPrefRepository().sharedPreferences.getInt("KEY_SELECTED_LANGUAGE", 0);
        selectedLanguage = (AppLanguageModel) ViewBindings.m().get(selectedLanguageIndex);

        // One listener class serves both buttons, and the second argument tells the two actions
        // apart.
        binding.doneButton.setOnClickListener(new LanguageSelectListener(this, 0));
        actionButton.setOnClickListener(new LanguageSelectListener(this, 1));

        RecyclerView recyclerView = binding.languageList;
        recyclerView.setAdapter(languageAdapter);
        // With no item animator, selection changes redraw in place without the default change
        // animation.
        recyclerView.setItemAnimator(null);

        languageAdapter.submitItems(ViewBindings.m());

        languageAdapter.selectCallback = new ItemSelectCallback((Object) this);
        // Read through the adapter's own preference repository with the same key and default as
        // selectedLanguageIndex, so the highlighted title matches selectedLanguage.
        languageAdapter.selectedTitle = ((AppLanguageModel) ViewBindings.m().get(languageAdapter.prefRepository.sharedPreferences.getInt("KEY_SELECTED_LANGUAGE", 0))).title;
    }

    /**
     * Unlike handleBack, the non-splash case opens MainActivity instead of only finishing; every
     * branch finishes this screen so that it does not stay on the back stack.
     */
    public final void openNextScreen() {
        if (isFromSplash) {
            if (getPrefRepository().sharedPreferences.getBoolean("isFirstTimeLaunch", true)) {
                startActivity(new Intent(getBaseActivity(), AppTutorialActivity.class)
                        .putExtra("isFromAppLanguage", true));
                AppLanguageActivity.this.finish();
            } else {
                startActivity(new Intent(getBaseActivity(), MainActivity.class)
                        .putExtra("isFromSplash", isFromSplash));
                AppLanguageActivity.this.finish();
            }
        } else {
            startActivity(new Intent(getBaseActivity(), MainActivity.class));
            AppLanguageActivity.this.finish();
        }
    }

    /**
     * Logs the back event, then only finishes when the screen was not opened from the splash
     * screen; otherwise it routes like openNextScreen, passing the literal true as isFromSplash.
     */
    @Override
    public final void handleBack() {
        ShareAdUtils.logAnalyticsEvent(getBaseActivity(), "language_back_clck");
        if (!isFromSplash) {
            finish();
            return;
        }
        if (getPrefRepository().sharedPreferences.getBoolean("isFirstTimeLaunch", true)) {
            startActivity(new Intent(getBaseActivity(), AppTutorialActivity.class)
                    .putExtra("isFromAppLanguage", true));
            AppLanguageActivity.this.finish();
        } else {
            startActivity(new Intent(getBaseActivity(), MainActivity.class).putExtra("isFromSplash", true));
            AppLanguageActivity.this.finish();
        }
    }
}
