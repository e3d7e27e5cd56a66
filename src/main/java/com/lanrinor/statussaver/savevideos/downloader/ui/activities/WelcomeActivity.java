/*
 * Welcome screen that loads the thank-you drawable with the Glide manager from the app component,
 * logs a launch analytics event and asks the ad base class for a native ad in adFrame. It also
 * lists tabs through a WelcomeTabAdapter whose clicks go to a WelcomeTabListener bound to this
 * activity. The tab list lives in the static AppData.welcomeTabs and is filled only on first use.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.activities;

import android.os.Bundle;

import app.di.factory.AppComponent;

import adapters.WelcomeTabAdapter;

import bindings.ActivityWelcomeBinding;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.AdSwitches;
import com.lanrinor.statussaver.savevideos.downloader.R;

import java.util.ArrayList;

import lists.BaseListAdapter;

import models.TabItem;

import screens.BaseAdActivity;
import screens.WelcomeTabListener;

import utils.AnalyticsHelper;
import utils.AppData;

public final class WelcomeActivity extends BaseAdActivity {

    public ActivityWelcomeBinding binding;
    public RequestManager requestManager;

    public WelcomeActivity() {
        super(4);
    }

    /** Fills the base's fields, then this screen's binding and image loader; runs once. */
    @Override
    public final void initUi() {
        super.initUi();
        if (binding == null) {
            binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
            requestManager = (RequestManager) ((AppComponent) generatedComponent()).appContainer.glideProvider.get();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(binding.root);
        AnalyticsHelper.logEvent(getAnalytics(), "welcome_activity_Launched ");
        RequestBuilder builder = requestManager.load(R.drawable.thank_you_img);
        builder.into(binding.image);
        showNativeAd(AdSwitches.welcomeNativeAdOn, binding.adFrame, 2,
                getString(R.string.native_id_for_welcome),
                "KEY_NATIVE_WELCOME");
        BaseListAdapter tabs = new WelcomeTabAdapter(new WelcomeTabListener(this));
        ArrayList welcomeTabs = AppData.welcomeTabs;
        // Filling only when empty keeps each recreation of this screen from appending duplicate
        // tabs to the shared static list. The second TabItem argument follows its own numbering,
        // so saved status carries 3 although it is added second.
        if (welcomeTabs.isEmpty()) {
            welcomeTabs.add(new TabItem(R.string.home, 0));
            welcomeTabs.add(new TabItem(R.string.saved_status, 3));
            welcomeTabs.add(new TabItem(R.string.shorts, 1));
            welcomeTabs.add(new TabItem(R.string.direct_chat, 2));
        }
        tabs.submitList(welcomeTabs);
        binding.tabsView.setAdapter(tabs);

    }
}
