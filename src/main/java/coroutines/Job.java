package coroutines;

/** A launched coroutine's Job (see Task). */
public class Job extends Task {
    public Job(kotlinx.coroutines.Job job) {
        super(job);
    }
}
