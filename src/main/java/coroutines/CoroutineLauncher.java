package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines launch and CoroutineScope(context): CoroutineContextKt.launch and TaskLauncher.scopeOf. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return CoroutineContextKt.launch(scope, context, start, block, defaults);
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return TaskLauncher.scopeOf(context);
    }
}
