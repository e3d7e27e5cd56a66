package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** kotlinx launch (CoroutineContextKt.launch) for the saved-status load, its job as a LoadJob. */
public final class Builders {
    private Builders() {
    }

    public static LoadJob launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return new LoadJob(CoroutineContextKt.launch(scope, context, start, block, mask));
    }
}
