/*
 * Forwards unchanged to Kotlin's throwOnFailure, the same call ResultChecks makes.
 */
package results;

/**
 * kotlin.ResultKt: a coroutine resumed with a failure rethrows it.
 */
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
