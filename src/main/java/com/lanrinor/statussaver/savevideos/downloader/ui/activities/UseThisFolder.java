/*
 * Screen with its own component holder and view-model factory that shows either the status or the
 * recovery info text and two buttons. onCreate first calls injectViewModel, which runs the
 * superclass onCreate. When the application is a GeneratedComponentManager, it also fetches the
 * retained RetainedComponentViewModel and seeds its SavedStateHolder with the default creation
 * extras. onDestroy clears those extras. The binding falls back to folderBinding when binding is
 * unset.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.activities;


import builders.ComponentBuilder;

import managers.ActivityComponentHolder;
import managers.RetainedComponentViewModel;

import components.GeneratedComponentManager;

import callbacks.ContextListener;

import app.handlers.FolderClickListener;

import app.di.factory.AppComponent;

import viewbinding.UseThisFolderBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import runtime.Intrinsics;

import com.google.android.gms.internal.measurement.EntryPointLookup;

import appcompat.HostActivity;

import savedstate.SavedStateHolder;

import java.util.Objects;


import factories.ViewModelFactoryParts;
import keys.KeySet;
import viewmodels.ActivityEntryPoint;
import viewmodels.InjectingViewModelFactory;


public final class UseThisFolder extends HostActivity implements GeneratedComponentManager {
    public static final int $stable;
    public SavedStateHolder savedStateHolder;
    /**
     * Volatile so the double-checked locking in getComponentManager sees a fully built holder.
     */
    public volatile ActivityComponentHolder componentManager;
    public UseThisFolderBinding binding;
    /** The binding as the activity callback injects it. */
    public ui.viewbinding.UseThisFolderBinding folderBinding;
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with the keys and component builder from the activity entry
        // point. requireNonNull throws if the superclass returns null.
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ViewModelFactoryParts components = ((ActivityEntryPoint) EntryPointLookup.get(ActivityEntryPoint.class, this)).viewModelFactoryParts();
        return new InjectingViewModelFactory((KeySet) components.keys, Objects.requireNonNull(defaultViewModelProviderFactory), (ComponentBuilder) components.componentBuilder);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView();
        // injectViewModel calls super.onCreate, so this method must not call it again.
        injectViewModel(savedInstanceState);
        if (binding == null) binding = folderBinding;
        UseThisFolderBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(rootBinding.root);
        boolean isFromMessageRecovery = getIntent().getBooleanExtra("isFromMessageRecovery", false);
        UseThisFolderBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // When the flag is false the layout's default visibility stands.
        if (isFromMessageRecovery) {
            binding.statusInfoText.setVisibility(8);
            binding.recoveryInfoText.setVisibility(0);
        }
        // FolderClickListener kind 1 goes on the use-folder button and kind 0 on back.
        binding.useFolderButton.setOnClickListener(new FolderClickListener(this, 1));
        binding.backButton.setOnClickListener(new FolderClickListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder = this.savedStateHolder;
        if (holder != null) {
            // Clearing the extras means the next instance's injectViewModel seeds fresh ones,
            // because it only fills them when null.
            holder.extras = null;
        }
    }

    public final ActivityComponentHolder getComponentManager() {
        // The first check skips the lock once the holder exists. The second check, under
        // componentLock, keeps two racing threads from each creating a holder.
        if (componentManager == null) {
            Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this, 0);
                }
            }
        }
        return componentManager;
    }

    public final void injectViewModel(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentHolder retainedManager = (ActivityComponentHolder) getComponentManager().target;
            ViewModelProvider viewModelProvider = ActivityComponentHolder.viewModelProvider(retainedManager.context, (HostActivity) retainedManager.target);
            String key = RetainedComponentViewModel.class.getCanonicalName();
            // getCanonicalName returns null for local and anonymous classes, which cannot serve as
            // the key.
            if (key == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key uses the same default-key prefix that ViewModelProvider.get(Class) builds,
            // so it returns that same retained instance.
            SavedStateHolder holder = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key), RetainedComponentViewModel.class).savedStateHolder;
            savedStateHolder = holder;
            if (holder.extras == null) {
                holder.extras = defaultCreationExtras();
            }
            return;
        }
    }
}
