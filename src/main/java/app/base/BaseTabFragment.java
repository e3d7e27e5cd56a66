/*
 * Subclasses fill the public fields in inject(), so they are null until it runs; the two getters
 * just read them. a() builds its component manager at most once using double-checked locking. The
 * field is volatile, so a thread that sees it non-null sees it fully built, and componentLock
 * makes the first construction happen on one thread only.
 */
package app.base;

import android.app.DownloadManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.DialogUtils;

import java.util.Objects;

import app.ads.AdsConfig;
import app.ads.InterstitialAdHelper;
import app.settings.SettingsRepository;
import app.status.NetworkChecker;
import app.status.StatusRepository;

import app.di.factory.ActivityComponent;
import builders.ComponentBuilder;
import components.GeneratedComponentManager;
import factories.ViewModelFactoryParts;
import keys.KeySet;
import viewmodels.InjectingViewModelFactory;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The Hilt fragment base of the shorts tab (HiltBaseFragment): the fields its inject() fills and
 * its component, a(), built by B7.FragmentComponentManager from the host activity's component. It is a MediaDownloadBase
 * (the short player page downloads through it); the view model factory is BaseFragment's.
 */
public abstract class BaseTabFragment extends app.di.factory.MediaDownloadBase implements GeneratedComponentManager {
    public AdsConfig activityHelper;
    public NetworkChecker internetController;
    public SettingsRepository settingsRepository;
    public DialogUtils activityController;
    public StatusRepository statusRepository;
    public CoroutineScope coroutineScope;
    public CoroutineDispatcher coroutineDispatcher;
    private volatile B7.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    public abstract void inject();

    public Object a() {
        // The unlocked first read keeps the common path free of locking; the second check inside
        // the lock stops two threads that both saw null from each making a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new B7.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** The injected interstitial gate (the activity's AdsConfig). */
    public final InterstitialAdHelper getInterstitialAdHelper() {
        // Returns null if inject() has not run yet.
        return activityHelper;
    }

    /** The main dispatcher the loaders hand their results back on. */
    public final CoroutineDispatcher mainDispatcher() {
        return coroutineDispatcher;
    }

}
