/*
 * Settings screen that shows the stored language and notification state, hooks each settings row
 * to a click handler, and starts or stops the status backup service's observers. initUi fills the
 * binding, preferences, billing helper and notification helper, and getBinding and startObservers
 * throw until it has. Switching notifications on goes through requestNotificationPermission. That
 * method either launches the system permission request or calls startObservers directly. Switching
 * them off sends a stop action to the same service. onCreate also launches
 * SettingPurchaseCollector in the lifecycle scope, and onResume hides the premium row for premium
 * users.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.activities;

import consent.ConsentManager;

import app.ads.interstitial.InterstitialAdManager;

import adscreen.BaseAdActivity;

import billing.ProductsPurchaseHelper;

import viewbinding.SettingActivityBinding;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.ViewBindings;
import androidx.lifecycle.LifecycleScopes;

import com.lanrinor.statussaver.savevideos.downloader.MainActivity;
import com.lanrinor.statussaver.savevideos.downloader.service.StatusBackupService;

import app.notification.NotificationHelper;

import result.ResultLauncher;

import contract.ResultContract;


import coroutines.CoroutineLauncher;

import kotlin.NoWhenBranchMatchedException;

import app.handlers.MarkerInterface;
import app.handlers.SettingClickListener;
import handlers.SettingContextListener;
import app.handlers.SettingPurchaseCollector;
import handlers.SettingResultCallback;

import app.di.factory.AppComponent;
import app.di.factory.AppContainer;
import core.PermissionSwitchMap;

import app.status.NetworkChecker;
import app.status.StorageUtilsKt;

import runtime.Intrinsics;

import permission.PermissionHelper;

import app.model.AppLanguageModel;

import prefs.AppPreferences;

import analytics.AnalyticsHelper;

import clicks.BindingClickListener;

public final class SettingActivity extends BaseAdActivity {
    public static final int $stable;
    /**
     * Notification helper from the singleton container. startObservers calls a() and then b() on
     * it before starting the service, and throws if initUi has not set it.
     */
    public NotificationHelper fileObserver;
    public SettingActivityBinding binding;
    public ProductsPurchaseHelper repository;
    public String appLanguage;
    public boolean pendingDarkMode;
    /**
     * Created fresh on each request made while the permission is missing, and dropped in
     * onDestroy.
     */
    public PermissionHelper permissionHelper;
    public String[] permissions;
    /**
     * Launched only by requestNotificationPermission on API 33 and higher. The outcome goes to
     * SettingResultCallback with kind 1, not back into requestNotificationPermission.
     */
    public final ResultLauncher notificationPermissionLauncher;
    public boolean injected;
    /**
     * Registered with contract kind 2 and callback kind 0. Nothing in this class launches it.
     */
    public final ResultLauncher sharedUpdateLauncher;

    static {
        $stable = 0;
    }

    public SettingActivity() {
        // The two context listeners (kinds 1 and 0) are added around the launcher registrations,
        // so they are in place from construction.
        addContextListener(new SettingContextListener(this, 1));
        permissions = new String[]{"android.permission.POST_NOTIFICATIONS"};
        ResultContract permissionContract = new ResultContract(0);
        notificationPermissionLauncher = (ResultLauncher) registerForResult(new SettingResultCallback(this, 1), permissionContract);
        injected = false;
        addContextListener(new SettingContextListener(this, 0));
        ResultContract updateContract = new ResultContract(2);
        sharedUpdateLauncher = (ResultLauncher) registerForResult(new SettingResultCallback(this, 0), updateContract);
    }

    @Override
    public final void handleBack() {
        // When a save is pending, MainActivity is started before this screen finishes; otherwise
        // back only finishes.
        if (StorageUtilsKt.pendingSave) {
            startActivity(new Intent(getHostActivity(), MainActivity.class));
        }
        finish();
    }

    @Override
    public final void initUi() {
        // The injected flag makes injection run once per instance, even if initUi is called again.
        if (!injected) {
            injected = true;
            AppComponent component = (AppComponent) (MarkerInterface) generatedComponent();
            addSingleInterRequestConfig = component.provideInterRequestConfig();
            AppContainer container = component.singletonComponent;
            consentManager = (ConsentManager) container.consentManagerProvider.get();
            adRequestConfig = component.provideAdRequestConfig();
            dialogUtils = component.provideDialogUtils();
            prefRepository = (AppPreferences) container.appPreferencesProvider.get();
            internetController = (NetworkChecker) container.networkCheckerProvider.get();
            interstitialNewController = (InterstitialAdManager) container.interstitialManagerProvider.get();
            // Fetched from the container without being stored here.
            Object dependency = container.singletonDependencyProvider.get();
            fileObserver = (NotificationHelper) container.fileObserverProvider.get();
            binding = (SettingActivityBinding) component.settingBindingProvider.get();
            repository = (ProductsPurchaseHelper) container.purchaseHelperProvider.get();
        }
    }

    /** The billing helper under the name the purchase collector reads. */
    public final ProductsPurchaseHelper getProductsPurchaseHelper() {
        return repository;
    }

    /** The rate-us prompt (the rate row). */
    public final void showRateDialog() {
        getDialogUtils().showRatingPrompt(null);
    }

    /** Called before the notification permission dialog opens; any open prompt is closed first. */
    public final void prepareDialog() {
        getDialogUtils().dismiss();
    }

    public final SettingActivityBinding getBinding() {
        SettingActivityBinding settingActivityBinding = binding;
        if (settingActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return settingActivityBinding;
    }

    public final void requestNotificationPermission() {
        // The permission is checked before the switch and again inside case 1, and any path that
        // doesn't launch the request ends in startObservers. Example: on API 30 with the
        // permission missing, both checks fail, SDK_INT is below 33, and observers start without a
        // prompt. Below 33 Android has no runtime notification permission to ask for.
        if (!StorageUtilsKt.hasNotificationPermission(getHostActivity())) {
            permissionHelper = new PermissionHelper((Object) this);
            // Only ordinal value 1 is handled; any other value throws
            // NoWhenBranchMatchedException.
            switch (PermissionSwitchMap.ordinals[0]) {
                case 1:
                    if (!StorageUtilsKt.hasNotificationPermission(this)) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            String[] requested = permissions = new String[]{"android.permission.POST_NOTIFICATIONS"};
                            // Returns without starting observers; anything that follows depends on
                            // the launcher's callback.
                            notificationPermissionLauncher.launch(requested);
                            return;
                        }
                        startObservers();
                        return;
                    }
                    startObservers();
                    return;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        startObservers();
    }

    public final void setNotificationsEnabled(boolean enabled) {
        // Four cases. On while the service is stopped: log and request the permission. On while it
        // is running: nothing. Off while it is running: log and send the stop action. Off while it
        // is stopped: nothing. The preference itself is not written here.
        if (enabled) {
            if (!StorageUtilsKt.isStatusBackupServiceRunning(this)) {
                AnalyticsHelper.logEvent("notification_ON");
                requestNotificationPermission();
                return;
            }
        } else if (StorageUtilsKt.isStatusBackupServiceRunning(this)) {
            AnalyticsHelper.logEvent("notification_OFF");
            Intent intent = new Intent(getHostActivity(), StatusBackupService.class);
            intent.setAction("ACTION_STOP_OBSERVERS");
            // The service receives ACTION_STOP_OBSERVERS through startService, the same entry
            // point that startObservers uses to start them.
            getHostActivity().startService(intent);
        }
    }

    public final void startObservers() {
        // The field is read and null-checked again before b(), so each call goes through the
        // guard.
        NotificationHelper notificationHelper = fileObserver;
        if (notificationHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileObserverSingleton");
            throw null;
        }
        notificationHelper.a();
        NotificationHelper notificationHelper2 = fileObserver;
        if (notificationHelper2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileObserverSingleton");
            throw null;
        }
        notificationHelper2.b();
        Intent intent = new Intent(getHostActivity(), StatusBackupService.class);
        intent.setAction("ACTION_START_OBSERVERS");
        getHostActivity().startService(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        // The stored KEY_SELECTED_LANGUAGE value (default 0) indexes the list from
        // ViewBindings.m(). The matching entry's title becomes appLanguage, and an index outside
        // that list throws here.
        appLanguage = ((AppLanguageModel) ViewBindings.m().get(getPrefRepository().preferences.getInt("KEY_SELECTED_LANGUAGE", 0))).title;
        getBinding().backButton.setOnClickListener(view -> handleBack());
        SettingActivityBinding settingActivityBinding = getBinding();
        // The switch mirrors the saved preference, not whether the backup service is actually
        // running.
        settingActivityBinding.notificationSwitch.setChecked(getPrefRepository().isNotificationEnabled());
        // Unlike the other rows, this listener also receives the binding.
        settingActivityBinding.notificationRow.setOnClickListener(new BindingClickListener(3, this, settingActivityBinding));
        settingActivityBinding.versionText.setText("1.2.11");
        // Each row gets its own SettingClickListener kind. The nine rows use kinds 0 through 8,
        // each once.
        settingActivityBinding.languageRow.setOnClickListener(new SettingClickListener(this, 4));
        TextView languageText = settingActivityBinding.languageText;
        String language = appLanguage;
        // appLanguage was just assigned, so this check only fails when the selected entry's title
        // is null.
        if (language == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appLanguage");
            throw null;
        }
        languageText.setText(language);
        settingActivityBinding.shareAppRow.setOnClickListener(new SettingClickListener(this, 7));
        settingActivityBinding.rateUsRow.setOnClickListener(new SettingClickListener(this, 2));
        settingActivityBinding.privacyPolicyRow.setOnClickListener(new SettingClickListener(this, 1));
        settingActivityBinding.feedbackRow.setOnClickListener(new SettingClickListener(this, 0));
        settingActivityBinding.premiumRow.setOnClickListener(new SettingClickListener(this, 8));
        settingActivityBinding.moreAppsRow.setOnClickListener(new SettingClickListener(this, 3));
        settingActivityBinding.themeRow.setOnClickListener(new SettingClickListener(this, 5));
        settingActivityBinding.tutorialRow.setOnClickListener(new SettingClickListener(this, 6));
        CoroutineLauncher.launch(LifecycleScopes.g(this), null, 0, new SettingPurchaseCollector(this, null), 3);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the helper means it no longer references this activity after destruction.
        permissionHelper = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 8 is View.GONE. The row is hidden on every resume once the user is premium, and nothing
        // here shows it again.
        if (getPrefRepository().isPremium()) {
            getBinding().premiumRow.setVisibility(8);
        }
    }
}
