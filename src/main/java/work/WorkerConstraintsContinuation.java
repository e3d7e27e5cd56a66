/*
 * Suspension state for ConstraintTrackingWorker.b, bound to one worker. Resuming stores the
 * result, sets the top bit of label and calls b again with null for its three middle arguments.
 */
package work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class WorkerConstraintsContinuation extends S7.c_2 {
    public final ConstraintTrackingWorker worker;

    public Object result;

    public int label;

    public WorkerConstraintsContinuation(ConstraintTrackingWorker constraintTrackingWorker, S7.c_2 continuation) {
        super(continuation);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.b(this.worker, null, null, null, this);
    }
}
