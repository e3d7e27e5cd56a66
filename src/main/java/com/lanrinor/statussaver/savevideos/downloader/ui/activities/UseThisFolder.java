package com.lanrinor.statussaver.savevideos.downloader.ui.activities;

import viewmodel.FactoryEntryPoint;
import viewmodel.ViewModelFactory;

import builders.ViewModelComponentBuilder;

import components.ActivityComponentManager;
import components.ViewModelHolder;

import hilt.GeneratedComponentManager;

import callbacks.ContextListener;

import app.handlers.FolderClickListener;

import app.di.factory.AppComponent;

import viewbinding.UseThisFolderBinding;

import android.os.Bundle;

import androidx.lifecycle.u0_2;
import androidx.lifecycle.v0_2;

import runtime.ClassRefs;
import runtime.Intrinsics;
import runtime.KClassRef;

import com.google.android.gms.internal.ads.Uc;
import com.google.android.gms.internal.measurement.G1_2;

import host.HostActivity;

import state.SavedStateHolder;

import java.util.Objects;

import extras.ViewModelExtras;

import params.ViewModelFactoryParams;

import tasks.DeferredAction;

/**
 * Manages its own component and view model holder instead of extending BaseAdActivity.
 */
public final class UseThisFolder extends HostActivity implements GeneratedComponentManager {
    public static final int $stable;
    public SavedStateHolder savedStateHolder;
    public volatile ActivityComponentManager componentManager;
    public UseThisFolderBinding binding;
    public final Object componentLock = new Object();
    public boolean injected = false;

    static {
        $stable = 0;
    }

    public UseThisFolder() {
        addContextListener(new ContextListener(this, 16));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final u0_2 getDefaultViewModelFactory() {
        u0_2 defaultViewModelProviderFactory = super.getDefaultViewModelFactory();
        ViewModelFactoryParams components = ((AppComponent) (FactoryEntryPoint) G1_2.i(FactoryEntryPoint.class, this)).viewModelFactoryParams();
        return new ViewModelFactory((ViewModelComponentBuilder) components.componentBuilder, Objects.requireNonNull(defaultViewModelProviderFactory), (DeferredAction) components.deferredAction);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Touching the decor view creates the window decor before super.onCreate runs inside
        // injectViewModel.
        getWindow().getDecorView();
        // Runs super.onCreate. binding must be set by the time it returns, or the next read
        // throws.
        injectViewModel(savedInstanceState);
        UseThisFolderBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(rootBinding.root);
        boolean booleanExtra = getIntent().getBooleanExtra("isFromMessageRecovery", false);
        UseThisFolderBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The recovery flag swaps the status info text for the recovery one. Without it the layout
        // defaults stay.
        if (booleanExtra) {
            binding.statusInfoText.setVisibility(8);
            binding.recoveryInfoText.setVisibility(0);
        }
        binding.useFolderButton.setOnClickListener(new FolderClickListener(this, 0));
        binding.backButton.setOnClickListener(new FolderClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder = this.savedStateHolder;
        // Clears the extras so the retained holder does not keep this activity's creation extras
        // after destroy.
        if (holder != null) {
            holder.extras = null;
        }
    }

    /**
     * Double-checked locking. The field is volatile, so a second thread sees a fully built
     * manager, and only one is created.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this, 0);
                }
            }
        }
        return componentManager;
    }

    public final void injectViewModel(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application is itself a component manager. Otherwise
        // savedStateHolder stays null, which onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager retainedManager = (ActivityComponentManager) getComponentManager().delegate;
            v0_2 viewModelProvider = ActivityComponentManager.createViewModelProvider(retainedManager.context, (HostActivity) retainedManager.delegate);
            KClassRef viewModelClass = ClassRefs.of(ViewModelHolder.class);
            Uc store = (Uc) viewModelProvider.a;
            // The key mirrors ViewModelProvider's default key, so recreations get the same
            // retained holder back.
            String key = viewModelClass.getQualifiedName();
            if (key == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            SavedStateHolder holder = ((ViewModelHolder) store.c(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key))).savedStateHolder;
            savedStateHolder = holder;
            // Extras are attached only once, on the holder's first use.
            if ((ViewModelExtras) holder.extras == null) {
                holder.extras = getCreationExtras();
            }
            return;
        }
    }
}
