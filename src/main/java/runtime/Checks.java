/*
 * Puts the name first for Kotlin's checks. checkParameter throws a NullPointerException naming the
 * parameter when value is null, and areEqual is null-safe, so two nulls count as equal.
 */
package runtime;

/** Kotlin's parameter and equality checks, with the name given first. */
public final class Checks {
    private Checks() {
    }

    public static void checkParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
