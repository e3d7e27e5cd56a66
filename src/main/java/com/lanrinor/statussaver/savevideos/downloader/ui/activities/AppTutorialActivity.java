/*
 * Three-page tutorial shown in a ViewPager2 with a tab indicator and skip, next and start buttons.
 * initUi injects the shared helpers, the binding and a Glide-backed TutorialAdapter once, and
 * onCreate depends on them being set. onCreate loads the tutorial native ad under the same key the
 * language screen preloads, reads whether the screen was opened from the language screen, wires
 * the buttons and the page callback, and submits the pages. Leaving through finishTutorial shows
 * an interstitial first when the screen was opened from the language screen, and otherwise only
 * finishes.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.activities;

import com.google.android.material.tabs.TabLayoutMediator;

import consent.ConsentManager;

import app.ads.interstitial.AdRequestConfig;
import app.ads.interstitial.InterstitialAdManager;

import adscreen.BaseAdActivity;

import app.model.TutorialModel;

import prefs.AppPreferences;

import ui.viewbinding.TabbedCardBinding;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.RequestManager;

import com.lanrinor.statussaver.savevideos.downloader.R;

import appcompat.HostActivity;

import adconfig.AdConfig;

import callbacks.TutorialCallback;

import collections.ListFactory;

import app.tabs.ActivityDispatchCallback;

import activityhelpers.TutorialComponent;
import app.handlers.TutorialNavListener;
import app.handlers.TutorialPageCallback;

import app.messages.ui.TutorialAdapter;

import app.di.factory.AppComponent;

import app.status.NetworkChecker;

public final class AppTutorialActivity extends BaseAdActivity {

    /**
     * Set from the "isFromAppLanguage" extra, which AppLanguageActivity puts as true; false when
     * the extra is missing, which makes finishTutorial skip the interstitial.
     */
    public boolean isFromAppLanguage;

    public TutorialAdapter tutorialAdapter;

    public TabbedCardBinding binding;
    /**
     * Guards initUi so that injection happens only once per instance.
     */
    public boolean injected = false;

    public AppTutorialActivity() {
        addOnContextAvailableListener(new ActivityDispatchCallback(this, 5));
    }

    @Override
    public final void initUi() {
        if (!injected) {
            injected = true;

            TutorialComponent component = (TutorialComponent) a();

            AppComponent appComponent = (AppComponent) component;

            addSingleInterRequestConfig = appComponent.addSingleInterRequestConfig();
            consentManager = (ConsentManager) appComponent.appContainer.consentManagerProvider.get();
            addSingleNativeRequestConfig = appComponent.addSingleNativeRequestConfig();
            dialogUtils = appComponent.dialogUtils();
            prefRepository = (AppPreferences) appComponent.appContainer.prefRepositoryProvider.get();
            internetController = (NetworkChecker) appComponent.appContainer.internetControllerProvider.get();
            interstitialNewController = (InterstitialAdManager) appComponent.appContainer.interstitialNewControllerProvider.get();

            binding = (TabbedCardBinding) appComponent.appTutorialBindingProvider.get();
            // A new adapter for each activity, built around the Glide request manager from the
            // shared container.
            tutorialAdapter = new TutorialAdapter((RequestManager) appComponent.appContainer.glideProvider.get());
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TabbedCardBinding binding = this.binding;
        setContentView(binding.root);
        boolean showAd = AdConfig.showNativeTutorial;
        String adUnitId = getString(R.string.native_ad_tutorials);
        loadAd(
                showAd,
                binding.nativeAdContainer,
                4,
                adUnitId,
                "KEY_NATIVE_APP_TUTORIALS",
                "Tutorial"
        );

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                isFromAppLanguage = extras.getBoolean("isFromAppLanguage", false);
            }
        }

        ViewPager2 viewPager = binding.viewPager;

        // Skip and start share one listener class, told apart by the last argument; next uses a
        // different constructor of the same class.
        binding.skipButton.setOnClickListener(new TutorialNavListener(this, binding, 1));
        binding.nextButton.setOnClickListener(new TutorialNavListener(binding, this));
        binding.startButton.setOnClickListener(new TutorialNavListener(this, binding, 2));

        viewPager.setAdapter(tutorialAdapter);

        viewPager.registerOnPageChangeCallback(new TutorialPageCallback(binding, this));

        // The tab configurer does nothing, so the indicator tabs carry no text or icon and only
        // mark the position of each page.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                binding.indicator,
                viewPager,
                (tab, position) -> { }
        );
        tabLayoutMediator.attach();

        TutorialAdapter tutorialAdapter = this.tutorialAdapter;
        // Each page picks its dark or light drawable from the "darkModeCheck" preference, which
        // defaults to light when it was never set; the check runs once here, so a change while the
        // screen is open does not swap the images.
        boolean darkMode = getPrefRepository().sharedPreferences.getBoolean("darkModeCheck", false);
        tutorialAdapter.submitItems(ListFactory.listOf(new TutorialModel[]{
                new TutorialModel(darkMode ? R.drawable.tutorial_1_dark : R.drawable.tutorial_1, R.string.tutorial1Title, R.string.tutorial1Description),
                new TutorialModel(darkMode ? R.drawable.tutorial_2_dark : R.drawable.tutorial_2, R.string.tuto_title2, R.string.tutorial2Description),
                new TutorialModel(darkMode ? R.drawable.tutorial_3_dark : R.drawable.tutorial_3, R.string.tuto_title3, R.string.tutorial3Description)}));
    }

    @Override
    public final void handleBack() {
        finishTutorial();
    }

    /**
     * Back presses also end here. From the language screen, the exit goes through showInterstitial
     * with a TutorialCallback under the "KEY_INTER_TUTORIAL_LETS_GO" key; otherwise the screen
     * only finishes.
     */
    public final void finishTutorial() {
        if (isFromAppLanguage) {
            AdRequestConfig adRequestConfig = this.addSingleInterRequestConfig;
            HostActivity baseActivity = getBaseActivity();
            boolean showAd = AdConfig.showInterTutorial;
            TutorialCallback tutorialCallback = new TutorialCallback(10, this);
            adRequestConfig.showInterstitial(
                    baseActivity,
                    showAd,
                    tutorialCallback,
                    "KEY_INTER_TUTORIAL_LETS_GO",
                    0L,
                    "Tutorial"
            );
        } else {
            finish();
        }
    }
}
