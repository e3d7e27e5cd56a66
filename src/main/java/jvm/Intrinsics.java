/*
 * Name-first wrappers that pass their arguments on to kotlin.jvm.internal.Intrinsics in its
 * value-first order; each check throws when its value is null.
 */
package jvm;

import java.util.Objects;

/** Kotlin's null checks as the compiled code calls them: (name, value) order. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /**
     * Objects.equals: two nulls are equal, otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
