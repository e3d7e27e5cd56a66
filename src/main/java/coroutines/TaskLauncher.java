package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/** kotlinx launch in its compiled default-argument form (scope, context, start, block, mask). */
public final class TaskLauncher {
    private TaskLauncher() {
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    static kotlinx.coroutines.Job start(CoroutineScope scope, CoroutineContext context, Function2 block) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static LaunchedTask launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return new LaunchedTask(start(scope, context, block));
    }
}
