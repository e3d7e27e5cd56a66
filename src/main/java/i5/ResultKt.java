package i5;

/** kotlin's Result.throwOnFailure under its compiled name. */
public final class ResultKt {
    private ResultKt() {
    }

    public static void H(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
