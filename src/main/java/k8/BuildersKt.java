/*
 * A single static entry r passes scope, context, start, block and the defaults int unchanged to
 * coroutines.CoroutineContextKt.launch and returns the Job it gives back.
 */
package k8;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines launch, as the compiled Kotlin calls it: coroutines.CoroutineContextKt.launch. */
public final class BuildersKt {
    private BuildersKt() {
    }

    public static Job r(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return coroutines.CoroutineContextKt.launch(scope, context, start, block, defaults);
    }
}
