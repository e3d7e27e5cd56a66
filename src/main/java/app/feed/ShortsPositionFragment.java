/*
 * Fragment whose view is a layout holding an ad banner container. Once that view exists, it posts
 * an AdFailWatchAction built from the "position" argument. It wraps its context and inflater like
 * the other feed fragments and creates its component lazily in a(). It injects once by inflating
 * fragment_shorts_position into a BindingHolder, and supplies a view-model factory built from the
 * activity component.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.datastore.preferences.protobuf.ViewBindings;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.EntryPointLookup;

import app.common.BindingHolder;
import app.di.factory.ActivityComponent;
import builders.ComponentBuilder;
import com.lanrinor.statussaver.savevideos.downloader.R;
import factories.ViewModelFactoryParts;
import keys.KeySet;
import viewmodels.FragmentEntryPoint;
import viewmodels.InjectingViewModelFactory;

import java.util.Objects;

public final class ShortsPositionFragment extends m0.CompatFragment implements D7.ComponentManager {
    public B7.FragmentContextWrapper componentContext;
    /**
     * Volatile so that the double-checked locking in a() sees a fully built manager.
     */
    public volatile B7.FragmentComponentManager componentManager;
    public BindingHolder binding;

    /**
     * Monitor used only by a() to create componentManager once.
     */
    public final Object lock = new Object();
    public boolean hiltContextAvailable;
    public boolean injected = false;

    @Override
    public final Context r() {
        // Returns null while super.r() is null and no wrapper has set hiltContextAvailable;
        // otherwise builds the wrapper if needed and returns it.
        if (super.r() == null && !hiltContextAvailable) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.r();
            componentContext = new B7.FragmentContextWrapper(context, this);
            hiltContextAvailable = a.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.r());
        }
    }

    @Override
    public final void D(Activity activity) {
        this.h0 = true;
        boolean sameContext = true;
        B7.FragmentContextWrapper wrapper = componentContext;
        // On the first attach componentContext is null, so the check passes; later attaches pass
        // only with the same activity.
        if (wrapper != null && B7.FragmentComponentManager.findActivity(wrapper) != activity) {
            sameContext = false;
        }
        com.bumptech.glide.AdSwitches.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void E(Context context) {
        super.E(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        ViewModelFactoryParts factoryParams = ((ActivityComponent) ((FragmentEntryPoint) EntryPointLookup.get(FragmentEntryPoint.class, this))).activityComponent.viewModelFactoryParams();
        // requireNonNull throws NullPointerException if super returns no factory. Otherwise that
        // factory is wrapped with the key set and component builder taken from the activity
        // component.
        return new InjectingViewModelFactory((KeySet) factoryParams.keys, Objects.requireNonNull(factory), (ComponentBuilder) factoryParams.componentBuilder);
    }

    public final void injectFragment() {
        if (!this.injected) {
            // The flag is set first, so a missing banner container throws once and later calls
            // skip injection.
            this.injected = true;
            ActivityComponent component = (ActivityComponent) ((ShortsPositionFragmentInjector) a());
            View inflate = component.activityComponent.activity.getLayoutInflater().inflate(R.layout.fragment_shorts_position, (ViewGroup) null, false);
            // Only the banner container is required; the root LinearLayout itself goes into the
            // BindingHolder with 27.
            int missingId = R.id.ad_banner_container;
            LinearLayout adContainer = (LinearLayout) ViewBindings.k(inflate, R.id.ad_banner_container);
            if (adContainer != null) {
                this.binding = new BindingHolder(27, (LinearLayout) inflate);
                return;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public final LayoutInflater K(Bundle bundle) {
        LayoutInflater inflater = super.K(bundle);
        return inflater.cloneInContext(new B7.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
        // The unsynchronized test skips locking once the manager exists. The second test inside
        // the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new B7.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final View G(LayoutInflater inflater, ViewGroup group) {
        BindingHolder binding = this.binding;
        // binding is only set by injectFragment, so creating the view before attach throws.
        if (binding == null) {
            b8.Intrinsics.i("binding");
            throw null;
        }
        LinearLayout layout = (LinearLayout) binding.root;
        return layout;
    }

    @Override
    public final void Q(View view, Bundle bundle) {
        BaseBundle arguments = I_3;
        if (arguments != null) {
            // A missing "position" key gives -1, and with no arguments nothing is posted.
            int position = arguments.getInt("position", -1);
            // view.post runs the action later on the view's UI thread, after Q has returned.
            view.post(new E0.AdFailWatchAction(this, position, 3));
        }
    }
}
