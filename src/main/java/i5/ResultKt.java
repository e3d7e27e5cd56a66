/*
 * Rethrows the exception held by a failed Kotlin Result. A successful value passes through
 * silently.
 */
package i5;

/** kotlin's Result.throwOnFailure. */
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
