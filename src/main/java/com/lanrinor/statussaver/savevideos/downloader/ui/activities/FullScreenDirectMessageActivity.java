/*
 * Full-screen editor for a message and a phone number, both passed in as intent extras. onCreate
 * fills the input from "textBody", shows the character count, and wires the back, send and call
 * buttons and a text watcher. handleBack goes to sendResult, which returns the edited text and the
 * number with RESULT_OK. Unlike the other screens here it extends BaseActivity, yet initUi still
 * injects the same helpers once.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.activities;

import clickhandlers.DispatchClickListener;

import textwatchers.TextWatcherAdapter;

import app.tabs.ActivityDispatchCallback;

import consent.ConsentManager;

import app.ads.interstitial.InterstitialAdManager;

import ui.viewbinding.SearchBarBinding;

import prefs.AppPreferences;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import java.util.Arrays;

import app.handlers.FullScreenClickListener;
import activityhelpers.FullScreenComponent;

import app.di.factory.BaseActivity;
import app.di.factory.AppComponent;

import app.status.NetworkChecker;
import app.status.ShareAdUtils;

public final class FullScreenDirectMessageActivity extends BaseActivity {

    /**
     * Holds the "phoneNumber" extra and is returned as "mobileNumber"; String.valueOf turns a
     * missing extra into the text "null".
     */
    public String phoneNo;

    public SearchBarBinding binding;

    public boolean injected = false;

    public FullScreenDirectMessageActivity() {
        addOnContextAvailableListener(new ActivityDispatchCallback(this, 9));
    }

    @Override
    public final void initUi() {
        if (!injected) {
            injected = true;

            FullScreenComponent fullScreenComponent = (FullScreenComponent) a();

            AppComponent appComponent = (AppComponent) fullScreenComponent;

            addSingleInterRequestConfig = appComponent.addSingleInterRequestConfig();
            consentManager = (ConsentManager) appComponent.appContainer.consentManagerProvider.get();
            addSingleNativeRequestConfig = appComponent.addSingleNativeRequestConfig();
            dialogUtils = appComponent.dialogUtils();
            prefRepository = (AppPreferences) appComponent.appContainer.prefRepositoryProvider.get();
            internetController = (NetworkChecker) appComponent.appContainer.internetControllerProvider.get();
            interstitialNewController = (InterstitialAdManager) appComponent.appContainer.interstitialNewControllerProvider.get();

            binding = (SearchBarBinding) appComponent.fullScreenBindingProvider.get();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);

        ShareAdUtils.logAnalyticsEvent(getBaseActivity(), "full_screen_launch");

        phoneNo = String.valueOf(getIntent().getStringExtra("phoneNumber"));

        SearchBarBinding binding = getBinding();

        EditText messageInput = binding.messageInput;
        // String.valueOf turns a missing "textBody" extra into the text "null", so the count below
        // would start at 4/300; with "hello" it shows 5/300.
        messageInput.setText(String.valueOf(getIntent().getStringExtra("textBody")));

        // message length shown against the 300 character limit
        binding.characterCount.setText(String.format("%s/300",
                Arrays.copyOf(new Object[]{
                        String.valueOf(messageInput.getText().toString().length())
                }, 1)));

        binding.backButton.setOnClickListener(new DispatchClickListener(11, this));

        binding.sendButton.setOnClickListener(new FullScreenClickListener(this, binding, 0));

        binding.callButton.setOnClickListener(new FullScreenClickListener(this, binding, 1));

        messageInput.addTextChangedListener(new TextWatcherAdapter(4, binding));

    }

    /**
     * Back counts as done, so the edited text is returned rather than discarded.
     */
    @Override
    public final void handleBack() {
        sendResult();
    }

    /**
     * Reads the input when called, so the result holds whatever the user typed, even an empty
     * string; finishing right after setResult delivers it to the caller.
     */
    public final void sendResult() {
        Intent intent = new Intent();
        intent.putExtra("updateMessage", getBinding().messageInput.getText().toString());
        String phoneNo = this.phoneNo;
        intent.putExtra("mobileNumber", phoneNo);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** The number as the send dialog reads it; set by prepareForSend. */
    public String phoneNumber;

    /** Hands the number over to the send dialog, which reads it as phoneNumber. */
    public final void prepareForSend() {
        phoneNumber = phoneNo;
    }

    /**
     * Returns the injected binding; throw null raises a NullPointerException when initUi has not
     * set it yet.
     */
    public final SearchBarBinding getBinding() {
        SearchBarBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        throw null;
    }
}
