/*
 * Abstract fragment base that builds a FragmentContextWrapper around its host context. On first
 * attach it fills a ShortsFragment's fields from component providers and inflates fragment_shorts
 * into a LayoutBinding. Both attach hooks, D and E, run initComponentContext and then inject,
 * while r and K hand out the wrapper so context and inflater requests pass through it.
 * componentContext and injected are only ever set, never cleared, so the wrapper is built once and
 * injection runs at most once per instance.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

import app.ads.AdsManager;
import app.base.BaseTabFragment;
import app.billing.BillingManager;
import app.di.factory.ActivityComponent;
import app.di.factory.AppComponent;
import app.di.factory.AppContainer;
import app.layouts.LayoutBinding;
import app.settings.SettingsRepository;
import app.status.NetworkChecker;
import app.status.StatusRepository;
import com.lanrinor.statussaver.savevideos.downloader.R;

public abstract class HiltBaseFragment extends BaseTabFragment {
    public B7.FragmentContextWrapper componentContext;
    public boolean hiltContextAvailable;
    public boolean injected = false;

    @Override
    public final Context r() {
        // hiltContextAvailable is false until the first wrapper is built, so a null super.r()
        // yields null here. Once initComponentContext sets it true, the wrapper keeps being
        // returned even when super.r() is null.
        if (super.r() == null && !hiltContextAvailable) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Later calls find componentContext set and keep both the first wrapper and the first
        // hiltContextAvailable result.
        if (componentContext == null) {
            Context context = super.r();
            componentContext = new B7.FragmentContextWrapper(context, this);
            hiltContextAvailable = a.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.r());
        }
    }

    @Override
    public final void D(Activity activity) {
        super.D(activity);
        boolean sameContext = true;
        B7.FragmentContextWrapper wrapper = componentContext;
        // On the first attach no wrapper exists and the check passes. A later attach fails it only
        // when the activity found from the existing wrapper is a different one.
        if (wrapper != null && B7.FragmentComponentManager.findActivity(wrapper) != activity) {
            sameContext = false;
        }
        com.bumptech.glide.AdSwitches.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Both attach paths call inject, and the injected flag turns the second call into a no-op.
        inject();
    }

    @Override
    public final void E(Context context) {
        super.E(context);
        initComponentContext();
        inject();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // The flag is set before the work, so if a view lookup below throws, later calls skip
            // injection instead of retrying.
            this.injected = true;
            // Requires a() to return an ActivityComponent that is also a ShortsFragmentInjector,
            // and requires this to be a ShortsFragment; otherwise these casts throw
            // ClassCastException.
            ActivityComponent component = (ActivityComponent) ((ShortsFragmentInjector) a());
            ShortsFragment shortsFragment = (ShortsFragment) this;
            AppComponent activityComponent = component.activityComponent;
            shortsFragment.activityHelper = activityComponent.activityHelper();
            AppContainer singletonComponent = component.singletonComponent;
            shortsFragment.internetController = (NetworkChecker) singletonComponent.networkCheckerProvider.get();
            Object adsManager = singletonComponent.adsManagerProvider.get();
            Object billingManager = singletonComponent.billingManagerProvider.get();
            shortsFragment.settingsRepository = (SettingsRepository) singletonComponent.settingsRepositoryProvider.get();
            Object sessionManager = singletonComponent.sessionManagerProvider.get();
            shortsFragment.activityController = activityComponent.activityController();
            shortsFragment.statusRepository = (StatusRepository) singletonComponent.statusRepositoryProvider.get();
            shortsFragment.coroutineScope = (kotlinx.coroutines.CoroutineScope) singletonComponent.coroutineScopeProvider.get();
            shortsFragment.coroutineDispatcher = (kotlinx.coroutines.CoroutineDispatcher) singletonComponent.coroutineDispatcherProvider.get();
            // Inflated without a parent and not attached, so the binding owns a detached root.
            View inflate = activityComponent.activity.getLayoutInflater().inflate(R.layout.fragment_shorts, (ViewGroup) null, false);
            // missingId tracks the id being checked, so a null lookup names the missing view in the
            // exception.
            int missingId = 2131362014;
            AppCompatButton retryButton = (AppCompatButton) ViewBindings.k(inflate, 2131362014);
            if (retryButton != null) {
                missingId = 2131362394;
                LinearLayout emptyLayout = (LinearLayout) ViewBindings.k(inflate, 2131362394);
                if (emptyLayout != null) {
                    missingId = 2131362476;
                    ImageView imageView = (ImageView) ViewBindings.k(inflate, 2131362476);
                    if (imageView != null) {
                        missingId = R.id.progress_loading;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.k(inflate, R.id.progress_loading);
                        if (progressBar != null) {
                            missingId = 2131362763;
                            // This view and imageView are only required to exist; neither is
                            // passed to the binding.
                            if (((MaterialTextView) ViewBindings.k(inflate, 2131362763)) != null) {
                                missingId = R.id.vp_shorts;
                                ViewPager2 pager = (ViewPager2) ViewBindings.k(inflate, R.id.vp_shorts);
                                if (pager != null) {
                                    shortsFragment.binding = new LayoutBinding((ConstraintLayout) inflate, retryButton, emptyLayout, progressBar, pager, 9);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // missingId still holds the failed lookup's id, so a null pager, for example, names
            // R.id.vp_shorts in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public final LayoutInflater K(Bundle bundle) {
        LayoutInflater inflater = super.K(bundle);
        // Views inflated through the cloned inflater get a FragmentContextWrapper, built from the
        // inflater and this fragment, as their context.
        return inflater.cloneInContext(new B7.FragmentContextWrapper(inflater, this));
    }
}
