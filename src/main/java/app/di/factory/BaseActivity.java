/*
 * Base for the app's screens. It builds a per-activity dependency component lazily, keeps a
 * retained saved-state holder across recreation, and exposes injected services through getters
 * that throw while the field is unset. onCreate runs super.onCreate inside initViewModel and
 * merges fields injected under alternate names. It then colors the status bar, publishes the
 * business-mode preference and registers a back-press callback. On every screen except the one
 * named SplashActivity it also launches the consent coroutine. Subclasses supply handleBack, which
 * up navigation also calls, and initUi.
 */
package app.di.factory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.datastore.preferences.protobuf.LanguageCatalog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.DialogUtils;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.ContextLocales;
import com.google.android.gms.internal.measurement.EntryPointLookup;

import java.util.ArrayList;
import java.util.Objects;

import app.ads.interstitial.AdRequestConfig;
import app.ads.interstitial.InterstitialAdManager;
import app.model.AppLanguageModel;
import app.status.NetworkChecker;
import app.status.ShareAdUtils;
import app.status.StorageUtilsKt;
import app.tabs.ActivityDispatchCallback;
import appcompat.HostActivity;
import builders.ComponentBuilder;
import checks.KotlinChecks;
import compat.ContextColors;
import components.GeneratedComponentManager;
import consent.ConsentManager;
import factories.ViewModelFactoryParts;
import fragment.BackPressCallback;
import keys.KeySet;
import managers.ActivityComponentHolder;
import managers.RetainedComponentViewModel;
import prefs.AppPreferences;
import savedstate.SavedStateHolder;
import scopes.Builders;
import viewmodels.ActivityEntryPoint;
import viewmodels.InjectingViewModelFactory;
import com.lanrinor.statussaver.savevideos.downloader.R;

public abstract class BaseActivity extends HostActivity implements GeneratedComponentManager {
   /**
    * Retained holder fetched in initViewModel; onDestroy clears only its extras, and the holder
    * itself survives recreation.
    */
   public SavedStateHolder viewModel;
   /**
    * Volatile together with lock, so the double-checked creation in getComponentManager publishes
    * a fully built holder to other threads.
    */
   public volatile ActivityComponentHolder componentManager;
   /**
    * Set to this in onCreate; getBaseActivity throws until then.
    */
   public BaseActivity baseActivity;
   public AdRequestConfig addSingleInterRequestConfig;
   public ConsentManager consentManager;
   public AdRequestConfig adRequestConfig;
   public DialogUtils dialogUtils;
   public AppPreferences prefRepository;
   public NetworkChecker internetController;
   public InterstitialAdManager interstitialNewController;
   /**
    * Guards only the first creation of componentManager.
    */
   public final Object lock = new Object();
   /**
    * Compared with SplashActivity in onCreate to decide whether the consent flow starts;
    * joinInjectedFields replaces it with screenName when that is non-empty.
    */
   public String activityName;
   // Other names the screens write the same injected values under; joinInjectedFields() makes each
   // pair one value.
   public AdRequestConfig activityHelper;
   public AdRequestConfig activityLoader;
   public AdRequestConfig addSingleNativeRequestConfig;
   public DialogUtils activityController;
   public AppPreferences appPreferences;
   public AppPreferences pref;
   public NetworkChecker networkChecker;
   public InterstitialAdManager interstitialAdManager;
   public String screenName;

   /**
    * The listener is registered at construction, so it is in place before onCreate makes the
    * context available. activityName starts empty, so the SplashActivity comparison is false
    * unless a screen sets a name.
    */
   public BaseActivity() {
      addContextListener(new ActivityDispatchCallback(this, 18));
      this.activityName = "";
   }

   /**
    * Like the other getters below, returns the injected value; when the field is null it throws,
    * either inside throwUninitialized or through the following throw null.
    */
   public final NetworkChecker getInternetController() {
      NetworkChecker controller = this.internetController;
      if (controller == null) {
         KotlinChecks.throwUninitialized("internetController");
         throw null;
      }
      return controller;
   }

   public final InterstitialAdManager getInterstitialNewController() {
      InterstitialAdManager controller = this.interstitialNewController;
      if (controller == null) {
         KotlinChecks.throwUninitialized("interstitialNewController");
         throw null;
      }
      return controller;
   }

   /**
    * Returns this activity once onCreate has assigned it; the error names the field mContext.
    */
   public final HostActivity getBaseActivity() {
      BaseActivity activity = this.baseActivity;
      if (activity == null) {
         KotlinChecks.throwUninitialized("mContext");
         throw null;
      }
      return activity;
   }

   public final AppPreferences getPrefRepository() {
      AppPreferences preferences = this.prefRepository;
      if (preferences == null) {
         KotlinChecks.throwUninitialized("prefRepository");
         throw null;
      }
      return preferences;
   }

   /**
    * Runs super.onCreate, then acts only when the Application is itself a component manager. It
    * fetches a retained view model from the activity's provider under the default-key prefix plus
    * the class's canonical name, so the same holder comes back after recreation. Extras are filled
    * from defaultCreationExtras only when the holder has none, which keeps those from an earlier
    * creation.
    */
   public final void initViewModel(Bundle bundle) {
      super.onCreate(bundle);
      if (getApplication() instanceof GeneratedComponentManager) {
         ActivityComponentHolder retained = (ActivityComponentHolder) getComponentManager().target;
         ViewModelProvider provider = ActivityComponentHolder.viewModelProvider(retained.context, (HostActivity) retained.target);
         String qualifiedName = RetainedComponentViewModel.class.getCanonicalName();
         // getCanonicalName is null for local and anonymous classes, so no key can be built for
         // them.
         if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
         }
         SavedStateHolder holder = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
               RetainedComponentViewModel.class).savedStateHolder;
         this.viewModel = holder;
         if (holder.extras == null) {
            holder.extras = defaultCreationExtras();
         }
         return;
      }
   }

   /**
    * Chooses the business or the standard package from the stored preference. It launches that
    * package when installed and otherwise shows the matching missing-app toast; it never falls
    * back from one package to the other. Any exception raised while checking or launching is
    * caught and ignored.
    */
   public final void openWhatsApp(Context context) {
      try {
         if (getPrefRepository().isBusinessSelected()) {
            if (StorageUtilsKt.isPackageInstalled(context, "com.whatsapp.w4b")) {
               startActivity(getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b"));
               return;
            }
            HostActivity activity = getBaseActivity();
            String message = getString(R.string.business_missing);
            KotlinChecks.checkExpressionNotNull("getString(...)", message);
            ShareAdUtils.showToast(activity, message);
            return;
         }
         if (StorageUtilsKt.isPackageInstalled(context, "com.whatsapp")) {
            startActivity(getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
            return;
         }
         HostActivity activity = getBaseActivity();
         String message = getString(R.string.whatsapp_missing);
         KotlinChecks.checkExpressionNotNull("getString(...)", message);
         ShareAdUtils.showToast(activity, message);
      } catch (Exception e) {
      }
   }

   @Override
   public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
   }

   /**
    * A non-null context is wrapped before attachment; a null one is passed through unwrapped, so
    * wrap never receives null.
    */
   @Override
   public final void attachBaseContext(Context context) {
      if (context != null) {
         super.attachBaseContext(ContextLocales.wrap(context));
         return;
      }
      super.attachBaseContext(context);
   }

   /**
    * Combines the default factory with the key set and component builder taken from the activity
    * entry point into an InjectingViewModelFactory; requireNonNull fails at once if the super call
    * returned null.
    */
   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
      ViewModelFactoryParts parts = ((ActivityEntryPoint) EntryPointLookup.get(ActivityEntryPoint.class, this)).viewModelFactoryParts();
      return new InjectingViewModelFactory((KeySet) parts.keys, Objects.requireNonNull(factory), (ComponentBuilder) parts.componentBuilder);
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      try {
         if (getWindow() != null) {
            View decorView = getWindow().getDecorView();
            // The stored language index, 0 when unset, picks an entry from the language catalog; a
            // failed lookup throws and is caught below, leaving the layout direction as it was.
            String title = ((AppLanguageModel) LanguageCatalog.languages().get(getPrefRepository().prefs.getInt("KEY_SELECTED_LANGUAGE", 0))).title;
            // Right-to-left layout for Arabic, Urdu and Hebrew
            decorView.setLayoutDirection(!title.equals("Arabic") && !title.equals("Urdu") ? "Hebrew".equals(title) ? 1 : 0
                  : 1);
         }
      } catch (Exception e) {
      }
   }

   @Override
   public void onCreate(Bundle bundle) {
      // Reading the decor view first makes the window install it before super.onCreate runs inside
      // initViewModel.
      getWindow().getDecorView();
      initViewModel(bundle);
      // Must run before any getter below, because getPrefRepository throws when the preferences
      // were injected only under appPreferences or pref.
      joinInjectedFields();
      // getBaseActivity throws until this assignment, and the status-bar code below depends on it.
      this.baseActivity = this;
      Activity activity = getBaseActivity();
      int statusBarColor = ContextColors.getColor(getBaseActivity(), R.color.colorPrimaryDark);
      ArrayList fileCache = StorageUtilsKt.fileCache;
      try {
         Window window = activity.getWindow();
         // The window changes sit in a try, so a failure here does not stop the rest of creation.
         window.addFlags(Integer.MIN_VALUE);
         window.clearFlags(67108864);
         window.setStatusBarColor(statusBarColor);
      } catch (Exception e) {
      }
      // Copies the stored business choice into the shared businessMode value before the screen
      // runs.
      ShareAdUtils.businessMode.setValue(getPrefRepository().isBusinessSelected());
      backDispatcher().addCallback(getBaseActivity(), new BackPressCallback(this));
      // The splash screen is excluded by name. The coroutine runs on the lifecycle scope, so it is
      // cancelled when the activity is destroyed.
      if (!KotlinChecks.areEqual(this.activityName, "SplashActivity")) {
         Builders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new ConsentFlowContinuation(this, null), 3);
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Clears only the retained holder's extras; because extras is null again, the next
      // initViewModel fills in fresh ones.
      SavedStateHolder holder = this.viewModel;
      if (holder != null) {
         holder.extras = null;
      }
   }

   @Override
   public final boolean navigateUp() {
      // Up navigation goes to handleBack and is always reported as handled.
      handleBack();
      return true;
   }

   /**
    * Double-checked creation. The first unsynchronized check skips locking once the holder exists,
    * and the second check inside the lock stops two threads from each creating one.
    */
   public final ActivityComponentHolder getComponentManager() {
      if (this.componentManager == null) {
         Object lock = this.lock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentHolder(this, 0);
            }
         }
      }
      return this.componentManager;
   }

   public final DialogUtils getDialogUtils() {
      DialogUtils utils = this.dialogUtils;
      if (utils == null) {
         KotlinChecks.throwUninitialized("dialogUtils");
         throw null;
      }
      return utils;
   }

   public final ConsentManager getConsentManager() {
      ConsentManager manager = this.consentManager;
      if (manager == null) {
         KotlinChecks.throwUninitialized("googleMobileAdsConsentManager");
         throw null;
      }
      return manager;
   }

   /**
    * Screens inject some values under other names (see the fields above); after injection each
    * pair holds the one value, whichever name it was written under.
    */
   public final void joinInjectedFields() {
      // For example, if only activityHelper was injected, this copies it into
      // addSingleInterRequestConfig and the next line writes it back, so both names hold it; if
      // both were set, addSingleInterRequestConfig wins.
      if (addSingleInterRequestConfig == null) addSingleInterRequestConfig = activityHelper;
      activityHelper = addSingleInterRequestConfig;
      // In this three-name group the primary name wins, then activityLoader, then
      // addSingleNativeRequestConfig; afterwards all three hold the same value.
      if (adRequestConfig == null) adRequestConfig = activityLoader != null ? activityLoader : addSingleNativeRequestConfig;
      activityLoader = addSingleNativeRequestConfig = adRequestConfig;
      if (dialogUtils == null) dialogUtils = activityController;
      activityController = dialogUtils;
      if (prefRepository == null) prefRepository = appPreferences != null ? appPreferences : pref;
      appPreferences = pref = prefRepository;
      if (internetController == null) internetController = networkChecker;
      networkChecker = internetController;
      if (interstitialNewController == null) interstitialNewController = interstitialAdManager;
      interstitialAdManager = interstitialNewController;
      // An empty screenName counts as unset and leaves activityName as it is.
      if (screenName != null && !screenName.isEmpty()) activityName = screenName;
      screenName = activityName;
   }

   /**
    * The screen's component (an AppComponent), under the names the screens call.
    */
   public Object a() {
      return generatedComponent();
   }

   public Object appComponent() {
      return generatedComponent();
   }

   public final HostActivity getHostActivity() {
      return getBaseActivity();
   }

   public abstract void handleBack();

   public abstract void initUi();

   /** Fills, once, the injected fields every screen has. */
   public final void injectBase() {
      // The flag is set before injecting, so any later call, including one made during injection,
      // does nothing. The cast requires generatedComponent to return an AppComponent.
      if (!baseInjected) {
         baseInjected = true;
         ((AppComponent) generatedComponent()).injectBaseActivity(this);
      }
   }

   /**
    * Never reset, so base injection happens at most once per instance.
    */
   public boolean baseInjected;

   public final Context activityContext() {
      return this;
   }
}
