/*
 * Suspension state for the updater's f. Resuming saves the result, sets the top bit of label while
 * keeping its lower bits, and calls updater.f with null and itself.
 */
package work;

import C6.I_2;

public final class ConstraintsUpdateContinuation extends S7.c_2 {

    public final I_2 updater;
    public Object result;
    public int label;

    public ConstraintsUpdateContinuation(I_2 constraintsUpdater, S7.c_2 continuation) {
        super(continuation);
        this.updater = constraintsUpdater;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.updater.f(null, this);
    }
}
