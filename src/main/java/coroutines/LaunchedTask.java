package coroutines;

/** A launched coroutine's Job (see Task). */
public class LaunchedTask extends Task {
    public LaunchedTask(kotlinx.coroutines.Job job) {
        super(job);
    }
}
