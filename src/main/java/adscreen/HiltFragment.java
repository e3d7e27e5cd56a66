/*
 * Gives fragments a wrapped component context and fills their dependencies once from a generated
 * ActivityComponent. Both onAttach overloads create the ComponentContextWrapper on first use and
 * then call inject, and the inflater and getContext both go through that wrapper. The Activity
 * overload also checks that a second attach does not bring a different activity.
 */
package adscreen;

import managers.ComponentContextWrapper;

import app.hilt.ContextUnwrapper;


import consent.ConsentManager;

import prefs.AppPreferences;

import app.ads.interstitial.InterstitialAdManager;

import app.di.factory.ActivityComponent;
import app.di.factory.AppComponent;
import app.di.factory.AppContainer;
import app.di.factory.BaseFragment;

import app.status.NetworkChecker;
import app.status.StatusFileManager;

import hiltfix.ContextFixFlags;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class HiltFragment extends BaseFragment {
    public ComponentContextWrapper componentContext2;
    public boolean contextChecked;
    public boolean injected2 = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContext2;
        // If a wrapper already exists, it must unwrap to this same activity; otherwise checkState
        // fails with the message shown.
        com.bumptech.glide.AdSwitches.checkState(componentContextWrapper == null || ContextUnwrapper.unwrap(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a clone bound to the wrapper gives views built for this fragment the
        // component context in place of the plain host context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    // Fills the fragment's fields from the generated component; runs once.
    public void inject() {
        if (this.injected2) {
            return;
        }
        this.injected2 = true;
        // generatedComponent() is expected to return an ActivityComponent, and the cast below
        // requires this fragment to be a NativeAdActivity, or a ClassCastException is thrown.
        Object generatedComponentManager = generatedComponent();
        BaseFragment fragment = (NativeAdActivity) this;
        ActivityComponent activityComponent = (ActivityComponent) generatedComponentManager;
        AppComponent appComponent = activityComponent.appComponent;
        fragment.addSingleInterRequestConfig = appComponent.createAdsConfig();
        AppContainer appContainer = activityComponent.appContainer;
        fragment.internetController = (NetworkChecker) appContainer.networkChecker.get();
        InterstitialAdManager interstitialAdManager = (InterstitialAdManager) appContainer.interstitialAdManager.get();
        ConsentManager consentManager = (ConsentManager) appContainer.consentManager.get();
        fragment.prefRepository = (AppPreferences) appContainer.prefRepository.get();
        Object settingsFactory = appContainer.settingsFactory.get();
        fragment.dialogUtils = appComponent.createDialogUtils();
        fragment.fetchHelper = (StatusFileManager) appContainer.statusRepository.get();
        fragment.coroutineScope = (CoroutineScope) appContainer.coroutineScope.get();
        fragment.mainDispatcher = (CoroutineDispatcher) appContainer.mainDispatcher.get();
    }

    public final void initializeComponentContext() {
        // The wrapper is built only once, and contextChecked keeps ContextFixFlags.isDisabled for
        // the host context seen at that time.
        if (this.componentContext2 == null) {
            Context context = super.getContext();
            this.componentContext2 = new ComponentContextWrapper(context, this);
            this.contextChecked = ContextFixFlags.isDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the flag unset it returns null; otherwise it builds the wrapper
        // on demand and returns it in place of the raw context.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext2;
    }
}
