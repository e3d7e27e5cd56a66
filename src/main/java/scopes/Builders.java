/*
 * Passes all five arguments unchanged to coroutines.CoroutineContextKt.launch and returns its Job.
 * The two int arguments are forwarded without being read here.
 */
package scopes;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines launch: coroutines.CoroutineContextKt.launch. */
public final class Builders {
    private Builders() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return coroutines.CoroutineContextKt.launch(scope, context, start, block, defaults);
    }
}
