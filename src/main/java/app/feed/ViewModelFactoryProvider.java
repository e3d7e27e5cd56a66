/*
 * Picks the ViewModelProvider.Factory for a lazily resolved store owner: the owner's own default
 * factory when it offers one, otherwise the fragment's. c() makes the choice each time it is
 * called, and kind only selects a switch branch.
 */
package app.feed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Both kinds run identical steps; ShortsFragment passes 1 for the shorts view model and 0 for the
 * trend one.
 */
public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda<Object> implements a8.Function0 {

    public final int kind;
    public final ShortsFragment owner;
    public final Object lazyOwner;

    public ViewModelFactoryProvider(ShortsFragment fragment, kotlin.Lazy lazy, int kind) {
        // super(0) declares the lambda's arity: c() takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = fragment;
        this.lazyOwner = lazy;
    }

    @Override
    public final Object c() {
        ViewModelProvider.Factory factory;
        // Kind 0 takes case 0, and every other value, such as 1 or 5, takes default.
        switch (this.kind) {
            case 0: {
                // Reading the Lazy resolves the store owner on the first call; later calls get the
                // value it keeps. A value that is not a ViewModelStoreOwner throws
                // ClassCastException before any factory is chosen.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) lazyOwner).getValue();
                // An owner without HasDefaultViewModelProviderFactory becomes null here, so
                // factory is null and the fragment's factory is used.
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                // Falls back to the fragment's own default factory when the lazy owner is not an HasDefaultViewModelProviderFactory or gives
                // null.
                if (factory == null) {
                    factory = owner.getDefaultViewModelProviderFactory();
                }
                break;
            }
            default: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (factory == null) {
                    factory = owner.getDefaultViewModelProviderFactory();
                }
                break;
            }
        }
        return factory;
    }
}
