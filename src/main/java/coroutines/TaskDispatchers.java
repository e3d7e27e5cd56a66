package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/** kotlinx dispatchers: background work runs on DispatcherProvider.background (IO). */
public final class TaskDispatchers {
    public static final CoroutineDispatcher background = DispatcherProvider.background;

    private TaskDispatchers() {
    }
}
