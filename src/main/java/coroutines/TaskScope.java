package coroutines;

/** The scope a compiled suspend block receives. */
public interface TaskScope {
}
