/*
 * Shows the privacy policy page in a WebView from an injected WebProgressBinding. initUi supplies
 * the binding once. onCreate sets the binding as the content view, configures the WebView, loads
 * the policy page and installs a PrivacyPolicyWebViewClient that holds the binding. onDestroy
 * destroys the WebView and sends any exception to CrashReporter instead of letting it escape.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.activities;

import crash.CrashReporter;

import app.tabs.ActivityDispatchCallback;

import consent.ConsentManager;

import app.ads.interstitial.InterstitialAdManager;

import prefs.AppPreferences;

import ui.viewbinding.WebProgressBinding;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import b8.Intrinsics;

import screens.PrivacyPolicyWebViewClient;
import screens.PrivacyPolicyComponent;

import app.di.factory.BaseActivity;
import app.di.factory.AppComponent;
import app.di.factory.AppContainer;

import app.status.NetworkChecker;

public final class PrivacyPolicyActivity extends BaseActivity {

    /**
     * Injected in initUi; onCreate and onDestroy both read it.
     */
    public WebProgressBinding binding;
    /**
     * Guards initUi so the container lookups run only once.
     */
    public boolean injected;

    public PrivacyPolicyActivity() {
        this.injected = false;
        addOnContextAvailableListener(new ActivityDispatchCallback(this, 13));
    }

    @Override
    public final void handleBack() {
        finish();
    }

    @Override
    public final void initUi() {
        if (!this.injected) {
            this.injected = true;
            PrivacyPolicyComponent privacyPolicyComponent = (PrivacyPolicyComponent) generatedComponent();
            AppComponent appComponent = (AppComponent) privacyPolicyComponent;
            this.activityHelper = appComponent.activityHelper();

            AppContainer container = appComponent.appContainer;
            this.consentManager = (ConsentManager) container.consentManager.get();
            this.activityLoader = appComponent.activityLoader();
            this.activityController = appComponent.activityController();

            this.appPreferences = (AppPreferences) container.appPreferences.get();
            this.networkChecker = (NetworkChecker) container.networkChecker.get();
            this.interstitialAdManager = (InterstitialAdManager) container.interstitialAdManager.get();

            this.binding = (WebProgressBinding) appComponent.privacyBinding.get();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // A null binding means initUi never ran, and onCreate stops before setting any content.
        if (this.binding == null) {
            Intrinsics.i("binding");
            throw null;
        }

        setContentView(this.binding.root);

        WebProgressBinding localBinding = this.binding;
        if (localBinding != null) {
            WebView webView = localBinding.webView;
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // Overview mode together with a wide viewport zooms the page out to fit the screen
            // width.
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setBuiltInZoomControls(true);
            // LOAD_NO_CACHE fetches the page from the network each time, so it always shows the
            // current text but needs a connection.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.loadUrl("https://sites.google.com/view/sampleapp/home?pli=1");
            // The client receives the whole binding, not only the WebView.
            webView.setWebViewClient(new PrivacyPolicyWebViewClient(localBinding));
        } else {
            Intrinsics.i("binding");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        try {
            // Runs after super.onDestroy. Any exception, including a NullPointerException when
            // binding was never set, is caught and reported with its message.
            this.binding.webView.destroy();
        } catch (Exception exception) {
            CrashReporter.getInstance().recordException(
                    new Exception("privacy policy onDestroy exception :  \n " + exception.getMessage()));
        }
    }
}
