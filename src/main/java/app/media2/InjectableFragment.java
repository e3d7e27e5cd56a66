/*
 * Base fragment that wraps its Context in a ComponentContextWrapper and runs one-time field
 * injection from a generated component when attached. Both onAttach overloads first make sure the
 * wrapper exists and then call injectIfNeeded. That method fills a DownloadLibraryFragment's
 * dependencies from the ActivityComponent and inflates tab_pager into its TabPagerBinding.
 * getContext and onGetLayoutInflater hand out the wrapped context, and the framework's
 * three-argument onCreateView delegates to an abstract two-argument version.
 */
package app.media2;

import android.view.ViewGroup;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.AdSwitches;
import com.google.android.material.tabs.TabLayout;
import com.lanrinor.statussaver.savevideos.downloader.R;

import adscreen.NativeAdActivity;
import app.common.HiltUtils;
import app.di.factory.ActivityComponent;
import app.di.factory.AppComponent;
import app.di.factory.AppContainer;
import app.hilt.ComponentContextWrapper;
import app.hilt.ContextUnwrapper;
import ui.viewbinding.TabPagerBinding;

public abstract class InjectableFragment extends NativeAdActivity {
    public ComponentContextWrapper componentContext;
    /**
     * contextReady is the HiltUtils flag captured when the wrapper is made; when it is true,
     * getContext still returns the wrapper with no base context. injected stops a second
     * injection.
     */
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContext;

        // A first attach passes, and so does re-attaching to the same activity; a different
        // activity fails with this message, because the wrapper and injected fields belong to the
        // first one.
        AdSwitches.checkState((componentContextWrapper == null || ContextUnwrapper.unwrap(componentContextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // The wrapper is made before injection, and injectIfNeeded does nothing after its first
        // run.
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);

        // cloneInContext gives an inflater whose views see the wrapped component context instead
        // of the raw activity context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void injectIfNeeded() {
        // The flag is set before any work, so if injection throws partway it is not tried again on
        // a later attach.
        if (!this.injected) {
            this.injected = true;
            Object injector = this.generatedComponent();
            // Every field assigned below lands on DownloadLibraryFragment, the type this cast
            // requires.
            DownloadLibraryFragment libraryFragment = (DownloadLibraryFragment) this;
            ActivityComponent activityComponentImpl = (ActivityComponent) injector;
            AppComponent appComponentImpl = activityComponentImpl.appComponent;
            AppContainer appContainer = activityComponentImpl.appContainer;
            libraryFragment.addSingleInterRequestConfig = appComponentImpl.createAdsConfig();
            libraryFragment.internetController = appContainer.networkChecker.get();
            Object obj = appContainer.interstitialAdManager.get();
            Object obj2 = appContainer.consentManager.get();
            libraryFragment.prefRepository = appContainer.appPreferences.get();
            appContainer.helper.get();
            libraryFragment.dialogUtils = appComponentImpl.createDialogUtils();
            libraryFragment.fetchHelper = appContainer.statusRepository.get();
            libraryFragment.coroutineScope = (kotlinx.coroutines.CoroutineScope) appContainer.coroutineScope.get();
            libraryFragment.mainDispatcher = (kotlinx.coroutines.CoroutineDispatcher) appContainer.mainDispatcher.get();
            TabLayout tabLayout;
            ViewPager2 viewPager2;
            // The layout is inflated with no parent and without attaching, so its root gets layout
            // params only when onCreateView returns it to the container.
            View inflate = appComponentImpl._handle.getLayoutInflater().inflate(R.layout.tab_pager, null, false);
            int i = R.id.tabs;
            // i tracks the id being looked up, so the exception names the first missing view: tabs
            // if it is absent, otherwise pager.
            tabLayout = (TabLayout) ViewBindings.k(inflate, i);
            if (tabLayout != null) {
                i = R.id.pager;
                viewPager2 = (ViewPager2) ViewBindings.k(inflate, i);
                if (viewPager2 != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    libraryFragment.binding = new TabPagerBinding(constraintLayout, tabLayout, viewPager2);
                    return;
                }
            }
            throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(i));
        }
    }

    /**
     * Builds the wrapper only on the first call; later calls keep both the wrapper and
     * contextReady unchanged.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context base = super.getContext();
            this.componentContext = new ComponentContextWrapper(base, this);
            this.contextReady = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns the wrapper while a base context exists or contextReady is set, otherwise null,
        // the same as for a detached fragment.
        if (super.getContext() != null || this.contextReady) {
            ensureComponentContext();
            return this.componentContext;
        }
        return null;
    }

    /** The fragment's view, from the binding made at injection. */
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ignores savedInstanceState; subclasses return the root view of their injected binding.
        return onCreateView(inflater, container);
    }
}
