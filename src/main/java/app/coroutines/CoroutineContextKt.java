/*
 * Forwards a launch request unchanged to coroutines.CoroutineContextKt.launch. It wraps the
 * kotlinx job that comes back in this package's Job, so callers hold a Task subtype.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** kotlinx launch (coroutines.CoroutineContextKt.launch) for the live-status load, its job as a Job. */
public final class CoroutineContextKt {
    private CoroutineContextKt() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return new Job(coroutines.CoroutineContextKt.launch(scope, context, start, block, mask));
    }
}
