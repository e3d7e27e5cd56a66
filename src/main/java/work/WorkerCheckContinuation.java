/*
 * Suspension state for ConstraintTrackingWorker.c on one worker. Resuming records the result, sets
 * the top bit of label and re-enters c with this object, alongside two public slots for a v_2
 * value and a worker.
 */
package work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import k2.v_2;

public final class WorkerCheckContinuation extends S7.c_2 {

    public Object result;

    public v_2 savedValue;

    public ConstraintTrackingWorker savedWorker;

    public int label;

    public final ConstraintTrackingWorker worker;

    public WorkerCheckContinuation(ConstraintTrackingWorker constraintWorker, S7.c_2 continuation) {
        super(continuation);
        this.worker = constraintWorker;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.c(this.worker, this);
    }
}
