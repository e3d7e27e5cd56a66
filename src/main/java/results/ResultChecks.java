/*
 * Forwards to Kotlin's throwOnFailure: a success value passes silently, and a failure throws its
 * stored exception.
 */
package results;

/** Kotlin's Result check: a failed result rethrows its exception. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
