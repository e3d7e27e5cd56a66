/*
 * Feedback form screen: initUi injects the shared helpers and the form binding once, and onCreate
 * shows the binding and attaches its listeners. Back and cancel use one listener class, told apart
 * by the last argument. A text watcher receives the binding to react to edits in the feedback
 * input, and submit goes to a ClickActionListener that receives both the binding and this
 * activity. No back handling is overridden here, so back behaves as the base activity defines it.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.activities;

import consent.ConsentManager;

import app.ads.interstitial.InterstitialAdManager;

import adscreen.BaseAdActivity;

import ui.viewbinding.EditTextBinding;

import prefs.AppPreferences;

import android.os.Bundle;

import app.snackbar.ClickActionListener;

import app.tabs.ActivityDispatchCallback;

import textwatchers.TextWatcherAdapter;

import app.handlers.FeedbackClickListener;
import activityhelpers.FeedbackComponent;

import app.di.factory.AppComponent;

import app.status.NetworkChecker;

public final class FeedbackActivity extends BaseAdActivity {
    public EditTextBinding binding;

    /**
     * Guards initUi so that the fields are assigned only on its first call.
     */
    public boolean injected = false;

    public FeedbackActivity() {
        addOnContextAvailableListener(new ActivityDispatchCallback(this, 8));
    }

    @Override
    public final void initUi() {
        if (!injected) {
            injected = true;

            FeedbackComponent feedbackComponent = (FeedbackComponent) a();

            AppComponent appComponent = (AppComponent) feedbackComponent;

            addSingleInterRequestConfig = appComponent.addSingleInterRequestConfig();
            consentManager = (ConsentManager) appComponent.appContainer.consentManagerProvider.get();
            addSingleNativeRequestConfig = appComponent.addSingleNativeRequestConfig();
            dialogUtils = appComponent.dialogUtils();
            prefRepository = (AppPreferences) appComponent.appContainer.prefRepositoryProvider.get();
            internetController = (NetworkChecker) appComponent.appContainer.internetControllerProvider.get();
            interstitialNewController = (InterstitialAdManager) appComponent.appContainer.interstitialNewControllerProvider.get();

            binding = (EditTextBinding) appComponent.feedbackBindingProvider.get();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Local copy of the field; initUi must have set it, or setContentView below throws a
        // NullPointerException.
        final EditTextBinding binding = this.binding;
        setContentView(binding.root);

        binding.backButton.setOnClickListener(new FeedbackClickListener(this, 0));

        binding.feedbackInput.addTextChangedListener(new TextWatcherAdapter(3, binding));

        binding.cancelButton.setOnClickListener(new FeedbackClickListener(this, 1));
        binding.submitButton.setOnClickListener(new ClickActionListener(1, binding, this));

    }
}
