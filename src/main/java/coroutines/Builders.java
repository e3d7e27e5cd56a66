package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** kotlinx launch for the saved-status load (see TaskLauncher). */
public final class Builders {
    private Builders() {
    }

    public static LoadJob launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return new LoadJob(TaskLauncher.start(scope, context, block));
    }
}
