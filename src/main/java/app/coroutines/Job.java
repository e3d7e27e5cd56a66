/*
 * Adapts a kotlinx Job to Task by handing it unchanged to super.
 */
package app.coroutines;

import coroutines.Task;

/** The live-status load's Job (see Task). */
public final class Job extends Task {
    public Job(kotlinx.coroutines.Job job) {
        super(job);
    }
}
