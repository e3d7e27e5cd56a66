/*
 * Shows the premium purchase screen from an injected PremiumBinding. initUi supplies the
 * ProductsPurchaseHelper and the binding. onCreate sets the content view and logs the appear
 * event. It passes ProductsLoadingBlock to BuildersKt.r with the helper's scope and asks the
 * helper to load products when it holds none. Two collectors go to BuildersKt.r with this
 * activity's lifecycle scope, and the monthly, yearly and close buttons get PremiumClickListener
 * codes 0, 1 and 2. Back logs an event and, after a splash launch, starts MainActivity before
 * finishing.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.activities;

import J5.ContentFade;

import app.tabs.ActivityDispatchCallback;

import consent.ConsentManager;

import app.ads.interstitial.InterstitialAdManager;

import prefs.AppPreferences;

import billing.ProductsLoadingBlock;
import billing.ProductsPurchaseHelper;

import bindings.PremiumBinding;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleScopes;
import androidx.lifecycle.LifecycleCoroutineScope;

import b8.Intrinsics;

import com.lanrinor.statussaver.savevideos.downloader.MainActivity;

import k8.BuildersKt;

import screens.PremiumClickListener;
import app.handlers.PremiumPurchaseCollector;
import app.handlers.PremiumHelperCollector;
import screens.PremiumComponent;

import app.di.factory.BaseActivity;
import app.di.factory.AppComponent;
import app.di.factory.AppContainer;

import app.status.NetworkChecker;
import app.status.ShareAdUtils;

public final class PremiumActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    /**
     * Comes from the app container in initUi; the loading block is given this helper's scope, not
     * the activity's.
     */
    public ProductsPurchaseHelper productsPurchaseHelper;
    /**
     * Injected, not inflated here, so onCreate cannot go on unless initUi has set it.
     */
    public PremiumBinding binding;
    /**
     * Guards initUi so the container and component are read only once.
     */
    public boolean injected;
    /**
     * Read from the "isFromSplash" extra. When it is true, pressing back starts MainActivity with
     * extra "isFromSplash" set to true before finishing.
     */
    public boolean fromSplash;

    public PremiumActivity() {
        this.injected = false;
        addOnContextAvailableListener(new ActivityDispatchCallback(this, 12));
    }

    @Override
    public final void handleBack() {
        ShareAdUtils.logEvent(getBaseActivity(), "iap_scr_back_clck");
        if (this.fromSplash) {
            startActivity(new Intent(getBaseActivity(), MainActivity.class).putExtra("isFromSplash", true));
        }
        finish();
    }

    @Override
    public final void initUi() {
        if (!this.injected) {
            // Set first, so the lookups below run only once.
            this.injected = true;
            PremiumComponent premiumComponent = (PremiumComponent) generatedComponent();

            AppComponent appComponent = (AppComponent) premiumComponent;
            this.activityHelper = appComponent.activityHelper();

            AppContainer container = appComponent.appContainer;
            this.consentManager = (ConsentManager) container.consentManager.get();
            this.activityLoader = appComponent.activityLoader();
            this.activityController = appComponent.activityController();

            this.appPreferences = (AppPreferences) container.appPreferences.get();
            this.networkChecker = (NetworkChecker) container.networkChecker.get();
            this.interstitialAdManager = (InterstitialAdManager) container.interstitialAdManager.get();

            this.productsPurchaseHelper = (ProductsPurchaseHelper) container.productsPurchaseHelperProvider.get();
            this.binding = (PremiumBinding) appComponent.premiumBinding.get();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        final PremiumBinding binding = this.binding;
        // A null binding means initUi never ran, and onCreate stops without setting any content.
        if (binding != null) {
            setContentView(binding.root);

            // Read before any listener is attached, so handleBack always sees the launch value; a
            // missing extra counts as false.
            this.fromSplash = getIntent().getBooleanExtra("isFromSplash", false);
            ShareAdUtils.logEvent(getBaseActivity(), "iap_scr_appear");

            final PremiumBinding localBinding = this.binding;
            if (localBinding == null) {
                Intrinsics.i("binding");
                throw null;
            }

            final ProductsPurchaseHelper helper = this.productsPurchaseHelper;
            if (helper == null) {
                Intrinsics.i("productsPurchaseHelper");
                throw null;
            }
            // Given helper.scope, so the loading block belongs to the helper and not to this
            // screen.
            BuildersKt.r(
                    helper.scope,
                    null,
                    0,
                    new ProductsLoadingBlock(helper, null),
                    3);

            // Products are requested only when productDetails is null, so details the helper
            // already holds are reused.
            if (helper.productDetails == null) {
                helper.loadProducts();
            }

            // One lifecycle scope is shared by both collectors below.
            final LifecycleCoroutineScope scope = LifecycleScopes.g(this);

            // The purchase collector receives localBinding as well as the activity.
            BuildersKt.r(
                    scope,
                    null,
                    0,
                    new PremiumPurchaseCollector(this, localBinding, null),
                    3);

            BuildersKt.r(
                    scope,
                    null,
                    0,
                    new PremiumHelperCollector(this, null),
                    3);

            localBinding.monthlyButton.setOnClickListener(
                    new PremiumClickListener(this, 0));
            localBinding.yearlyButton.setOnClickListener(
                    new PremiumClickListener(this, 1));

            final PremiumBinding finalBinding = this.binding;
            if (finalBinding != null) {
                // The fade runs after the plan buttons have their listeners.
                ContentFade.fadeIn(finalBinding.container);

                localBinding.closeButton.setOnClickListener(
                        new PremiumClickListener(this, 2));
                return;
            }

            Intrinsics.i("binding");
            throw null;
        }

        Intrinsics.i("binding");
        throw null;
    }
}
