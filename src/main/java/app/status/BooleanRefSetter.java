/*
 * Function1 that writes the Boolean it receives into a shared BooleanRef and returns Unit. Code
 * such as PrefObserveCoroutine then reads the result from ref.element.
 */
package app.status;

import kotlin.jvm.internal.Ref.BooleanRef;

import functions.Function1;

import core.Unit;

public final class BooleanRefSetter implements Function1 {
    public final int kind;
    public final BooleanRef ref;

    public BooleanRefSetter(BooleanRef booleanRef, int kind) {
        this.kind = kind;
        this.ref = booleanRef;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        // The argument is unboxed, so a null or non-Boolean argument throws before the ref
        // changes. Every kind then stores the same value.
        boolean value = (Boolean) object;
        switch (kind) {
            case 0: {
                this.ref.element = value;
                break;
            }
            case 1: {
                this.ref.element = value;
                break;
            }
            case 2: {
                this.ref.element = value;
                break;
            }
            default: {
                this.ref.element = value;
            }
        }
        return Unit.INSTANCE;
    }
}
