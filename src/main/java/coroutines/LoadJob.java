package coroutines;

/** The saved-status load's Job (see Task). */
public final class LoadJob extends Job {
    public LoadJob(kotlinx.coroutines.Job job) {
        super(job);
    }
}
