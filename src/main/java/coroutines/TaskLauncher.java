package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx launch (CoroutineContextKt.launch) with its job as a LaunchedTask, and CoroutineScope(context). */
public final class TaskLauncher {
    private TaskLauncher() {
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static LaunchedTask launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return new LaunchedTask(CoroutineContextKt.launch(scope, context, start, block, mask));
    }
}
