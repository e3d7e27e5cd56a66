package app.feed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Both kinds run identical steps; ShortsFragment passes 1 for the shorts view model and 0 for the
 * trend one.
 */
public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda<Object> implements a8.a_2 {

    public final int kind;
    public final ShortsFragment owner;
    public final Object lazyOwner;

    public ViewModelFactoryProvider(ShortsFragment fragmentBase, kotlin.Lazy lazy, int kind) {
        super(0);
        this.kind = kind;
        this.owner = fragmentBase;
        this.lazyOwner = lazy;
    }

    @Override
    public final Object c() {
        ViewModelProvider.Factory u0Var;
        switch (this.kind) {
            case 0: {
                ViewModelStoreOwner x0Var = (ViewModelStoreOwner) ((kotlin.Lazy) lazyOwner).getValue();
                HasDefaultViewModelProviderFactory s_2Var = x0Var instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) x0Var : null;
                u0Var = s_2Var != null ? s_2Var.getDefaultViewModelProviderFactory() : null;
                // Falls back to the fragment's own c() when the lazy owner is not an HasDefaultViewModelProviderFactory or gives
                // null.
                if (u0Var == null) {
                    u0Var = owner.getDefaultViewModelProviderFactory();
                }
                break;
            }
            default: {
                ViewModelStoreOwner x0Var2 = (ViewModelStoreOwner) ((kotlin.Lazy) lazyOwner).getValue();
                HasDefaultViewModelProviderFactory s_2Var2 = x0Var2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) x0Var2 : null;
                u0Var = s_2Var2 != null ? s_2Var2.getDefaultViewModelProviderFactory() : null;
                if (u0Var == null) {
                    u0Var = owner.getDefaultViewModelProviderFactory();
                }
                break;
            }
        }
        return u0Var;
    }
}
