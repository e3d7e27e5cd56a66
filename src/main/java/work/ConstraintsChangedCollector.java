/*
 * A coroutine body that logs "Constraints changed for" plus the target, under ConstraintsCheck's
 * tag, each time it is invoked with a value. h builds a fresh instance through a and runs it at
 * once, returning Unit.
 */
package work;

import a8.Function2;

import k2.w_2;

import t2.o_2;

public final class ConstraintsChangedCollector extends S7.SuspendLambda implements Function2 {

    public final o_2 target;

    public ConstraintsChangedCollector(o_2 target, Q7.Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Q7.Continuation a(Q7.Continuation continuation, Object obj) {
        return new ConstraintsChangedCollector(this.target, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ConstraintsChangedCollector collector = (ConstraintsChangedCollector) a((Q7.Continuation) obj2, (p2.c_2) obj);
        M7.Unit unit = M7.Unit.a;
        collector.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        // Rethrows if resumed with a failure result, so nothing is logged then.
        i5.ResultKt.throwOnFailure(obj);
        String TAG = ConstraintsCheck.TAG;
        w_2.e().a(TAG, "Constraints changed for " + this.target);
        return M7.Unit.a;
    }
}
