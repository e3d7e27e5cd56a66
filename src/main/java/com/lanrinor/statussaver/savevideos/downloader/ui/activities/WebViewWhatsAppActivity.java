/*
 * Hosts a web view for a web messaging page, set up for a wide desktop-style layout. initUi
 * injects the base-activity dependencies plus the binding, and getBinding throws until that has
 * run. onCreate shows the progress bar, installs ActivityWebViewClient, loads the page, tunes
 * WebSettings, logs an analytics event and wires the back button. System back simply finishes.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.activities;

import listeners.ActivityClickListener;

import callbacks.ContextListener;

import consent.ConsentManager;

import app.ads.interstitial.InterstitialAdManager;

import viewbinding.WebViewWhatsAppBinding;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Locale;

import handlers.WebViewMarker;

import app.di.factory.AppComponent;
import app.di.factory.AppContainer;
import app.di.factory.BaseActivity;

import app.status.NetworkChecker;
import app.status.ShareAdUtils;

import prefs.AppPreferences;

import runtime.Intrinsics;

import web.ActivityWebViewClient;

public final class WebViewWhatsAppActivity extends BaseActivity {
    public static final int $stable;
    public WebViewWhatsAppBinding binding;
    public boolean injected = false;

    static {
        $stable = 0;
    }

    public WebViewWhatsAppActivity() {
        addContextListener(new ContextListener(this, 17));
    }

    @Override
    public final void handleBack() {
        finish();
    }

    @Override
    public final void initUi() {
        // The injected flag keeps injection to the first initUi call.
        if (!injected) {
            injected = true;
            AppComponent component = (AppComponent) (WebViewMarker) generatedComponent();
            addSingleInterRequestConfig = component.provideInterRequestConfig();
            AppContainer container = component.singletonComponent;
            consentManager = (ConsentManager) container.consentManagerProvider.get();
            adRequestConfig = component.provideAdRequestConfig();
            dialogUtils = component.provideDialogUtils();
            prefRepository = (AppPreferences) container.appPreferencesProvider.get();
            internetController = (NetworkChecker) container.networkCheckerProvider.get();
            interstitialNewController = (InterstitialAdManager) container.interstitialManagerProvider.get();
            binding = (WebViewWhatsAppBinding) component.webViewBindingProvider.get();
        }
    }

    public final WebViewWhatsAppBinding getBinding() {
        WebViewWhatsAppBinding webViewBinding = this.binding;
        if (webViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return webViewBinding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        // Shown before loading starts; the progress bar is not hidden anywhere in this class.
        getBinding().progressBar.setVisibility(0);
        WebView webView = getBinding().webView;
        webView.setWebViewClient(new ActivityWebViewClient(2, this));
        // Locale.getDefault().getLanguage() yields a code such as "en", which becomes the last
        // path segment.
        webView.loadUrl("https://web.whatsapp.com/\ud83c\udf10/" + Locale.getDefault().getLanguage());
        WebSettings settings = webView.getSettings();
        // A fixed user-agent string replaces the web view's default.
        settings.setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/60.0.3112.113 Safari/537.36");
        // Overview mode with a wide viewport lays the page out at full width, zoomed out, and zoom
        // support lets the user enlarge it.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setGeolocationEnabled(false);
        settings.setSupportZoom(true);
        // DOM storage, database storage and JavaScript are enabled for the page's scripts.
        // Geolocation and form-data saving stay off.
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        // Media may start playing without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        ShareAdUtils.logAnalyticsEvent(getHostActivity(), "web_view_whatsapp_activity_lauch");
        // ActivityClickListener kind 15 receives this activity for the back button.
        getBinding().backButton.setOnClickListener(new ActivityClickListener(15, this));
    }
}
