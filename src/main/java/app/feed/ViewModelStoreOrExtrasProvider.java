/*
 * Gives a ViewModelLazy the store or creation extras of a view model owner held in a kotlin.Lazy,
 * resolving that lazy on every call to c. ShortsFragment builds four instances, two per view
 * model, and the kind alone decides which of the two values comes back.
 */
package app.feed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Kinds 0 and 2 return the lazy owner's view model store; kinds 1 and 3 return its default creation extras, or androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE when it is
 * not an HasDefaultViewModelProviderFactory.
 */
public final class ViewModelStoreOrExtrasProvider extends kotlin.jvm.internal.Lambda<Object> implements a8.Function0 {

    public final int kind;
    /**
     * Held as Object, but the only constructor takes a kotlin.Lazy, so the casts in c hold.
     */
    public final Object lazyOwner;

    public ViewModelStoreOrExtrasProvider(kotlin.Lazy lazy, int kind) {
        super(0);
        this.kind = kind;
        this.lazyOwner = lazy;
    }

    /**
     * Calling getValue here creates the owner on first use; kind 3 and every kind above 3 fall to
     * default and return extras.
     */
    @Override
    public final Object c() {
        Object extras;
        switch (this.kind) {
            case 0: {
                return ((ViewModelStoreOwner) ((kotlin.Lazy) lazyOwner).getValue()).getViewModelStore();
            }
            case 1: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                break;
            }
            case 2: {
                return ((ViewModelStoreOwner) ((kotlin.Lazy) lazyOwner).getValue()).getViewModelStore();
            }
            default: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                break;
            }
        }
        return extras;
    }
}
