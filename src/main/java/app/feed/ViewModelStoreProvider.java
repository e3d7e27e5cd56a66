package app.feed;

import androidx.lifecycle.s_2;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.x0_2;

/**
 * Both kinds run identical steps; ShortsFragment passes 1 for the shorts view model and 0 for the
 * trend one.
 */
public final class ViewModelStoreProvider extends b8.i_2 implements a8.a_2 {

    public final int kind;
    public final ShortsFragment owner;
    public final Object lazyOwner;

    public ViewModelStoreProvider(ShortsFragment fragmentBase, M7.c_2 lazy, int kind) {
        super(0);
        this.kind = kind;
        this.owner = fragmentBase;
        this.lazyOwner = lazy;
    }

    @Override
    public final Object c() {
        u0_2 u0Var;
        switch (this.kind) {
            case 0: {
                x0_2 x0Var = (x0_2) ((M7.c_2) lazyOwner).getValue();
                s_2 s_2Var = x0Var instanceof s_2 ? (s_2) x0Var : null;
                u0Var = s_2Var != null ? s_2Var.c() : null;
                // Falls back to the fragment's own c() when the lazy owner is not an s_2 or gives
                // null.
                if (u0Var == null) {
                    u0Var = owner.c();
                }
                break;
            }
            default: {
                x0_2 x0Var2 = (x0_2) ((M7.c_2) lazyOwner).getValue();
                s_2 s_2Var2 = x0Var2 instanceof s_2 ? (s_2) x0Var2 : null;
                u0Var = s_2Var2 != null ? s_2Var2.c() : null;
                if (u0Var == null) {
                    u0Var = owner.c();
                }
                break;
            }
        }
        return u0Var;
    }
}
