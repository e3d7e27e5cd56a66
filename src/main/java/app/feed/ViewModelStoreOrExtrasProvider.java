package app.feed;

import androidx.lifecycle.s_2;
import androidx.lifecycle.x0_2;

/**
 * Kinds 0 and 2 return the lazy owner's h(); kinds 1 and 3 return its d(), or s0.a_2.b when it is
 * not an s_2.
 */
public final class ViewModelStoreOrExtrasProvider extends b8.i_2 implements a8.a_2 {

    public final int kind;
    public final Object lazyOwner;

    public ViewModelStoreOrExtrasProvider(M7.c_2 lazy, int kind) {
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
                return ((x0_2) ((M7.c_2) lazyOwner).getValue()).h();
            }
            case 1: {
                x0_2 x0Var = (x0_2) ((M7.c_2) lazyOwner).getValue();
                s_2 s_2Var = x0Var instanceof s_2 ? (s_2) x0Var : null;
                extras = s_2Var != null ? s_2Var.d() : s0.a_2.b;
                break;
            }
            case 2: {
                return ((x0_2) ((M7.c_2) lazyOwner).getValue()).h();
            }
            default: {
                x0_2 x0Var2 = (x0_2) ((M7.c_2) lazyOwner).getValue();
                s_2 s_2Var2 = x0Var2 instanceof s_2 ? (s_2) x0Var2 : null;
                extras = s_2Var2 != null ? s_2Var2.d() : s0.a_2.b;
                break;
            }
        }
        return extras;
    }
}
