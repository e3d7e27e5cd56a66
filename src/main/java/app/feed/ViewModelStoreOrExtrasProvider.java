package app.feed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Kinds 0 and 2 return the lazy owner's h(); kinds 1 and 3 return its d(), or androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE when it is
 * not an HasDefaultViewModelProviderFactory.
 */
public final class ViewModelStoreOrExtrasProvider extends kotlin.jvm.internal.Lambda<Object> implements a8.Function0 {

    public final int kind;
    public final Object lazyOwner;

    public ViewModelStoreOrExtrasProvider(kotlin.Lazy lazy, int kind) {
        super(0);
        this.kind = kind;
        this.lazyOwner = lazy;
    }

    @Override
    public final Object c() {
        Object extras;
        switch (this.kind) {
            case 0: {
                // The lazy owner is read again on every call, not kept here.
                return ((ViewModelStoreOwner) ((kotlin.Lazy) lazyOwner).getValue()).getViewModelStore();
            }
            case 1: {
                ViewModelStoreOwner x0Var = (ViewModelStoreOwner) ((kotlin.Lazy) lazyOwner).getValue();
                HasDefaultViewModelProviderFactory s_2Var = x0Var instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) x0Var : null;
                extras = s_2Var != null ? s_2Var.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                break;
            }
            case 2: {
                return ((ViewModelStoreOwner) ((kotlin.Lazy) lazyOwner).getValue()).getViewModelStore();
            }
            default: {
                ViewModelStoreOwner x0Var2 = (ViewModelStoreOwner) ((kotlin.Lazy) lazyOwner).getValue();
                HasDefaultViewModelProviderFactory s_2Var2 = x0Var2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) x0Var2 : null;
                extras = s_2Var2 != null ? s_2Var2.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                break;
            }
        }
        return extras;
    }
}
