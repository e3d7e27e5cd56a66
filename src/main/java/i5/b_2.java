package i5;

/** kotlin's Result.throwOnFailure under its compiled name. */
public final class b_2 {
    private b_2() {
    }

    public static void H(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
