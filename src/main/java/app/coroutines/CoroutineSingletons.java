/*
 * Caches Kotlin's suspension marker, which a suspending body returns to say it suspended.
 */
package app.coroutines;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kotlin's coroutine markers. */
public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSingletons() {
    }
}
