/*
 * Suspension state for ConstraintsCheck.check: resuming stores the result, sets the top bit of
 * label and calls check again with null arguments and itself.
 */
package work;

public final class ConstraintsCheckContinuation extends S7.c_2 {

    public Object result;
    public int label;

    public ConstraintsCheckContinuation(Q7.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConstraintsCheck.check(null, null, this);
    }
}
