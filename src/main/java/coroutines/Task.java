package coroutines;

import java.util.concurrent.CancellationException;

/** A launched coroutine's kotlinx Job, as the fragments hold it. */
public class Task {
    public final kotlinx.coroutines.Job job;

    public Task(kotlinx.coroutines.Job job) {
        this.job = job;
    }

    public final boolean isActive() {
        return this.job.isActive();
    }

    public final void cancel(CancellationException cause) {
        this.job.cancel(cause);
    }

    public final void cancel() {
        this.job.cancel(null);
    }
}
