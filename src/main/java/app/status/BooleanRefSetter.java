package app.status;

import kotlin.jvm.internal.Ref.BooleanRef;

import functions.Function1;

import core.Unit;

/**
 * Stores its Boolean argument into the shared ref. Every kind does the same.
 */
public final class BooleanRefSetter implements Function1 {
    public final int kind;
    public final BooleanRef ref;

    public BooleanRefSetter(BooleanRef booleanRef, int n10) {
        this.kind = n10;
        this.ref = booleanRef;
    }

    @Override
    public final Object invoke(Object object) {
        int n10 = this.kind;
        // Unboxing a null argument throws NullPointerException.
        boolean bl2 = (Boolean) object;
        switch (n10) {
            case 0: {
                this.ref.element = bl2;
                break;
            }
            case 1: {
                this.ref.element = bl2;
                break;
            }
            case 2: {
                this.ref.element = bl2;
                break;
            }
            default: {
                this.ref.element = bl2;
            }
        }
        return Unit.INSTANCE;
    }
}
