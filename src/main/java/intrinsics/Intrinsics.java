/*
 * Each static method calls kotlin.jvm.internal.Intrinsics with its two arguments swapped into the
 * library's value-first order. The checks throw when the value is null. Some methods reach the
 * same library call: checkParameter matches checkNotNullParameter, and throwUninitialized matches
 * throwUninitializedPropertyAccessException, which always throws.
 */
package intrinsics;

/** Kotlin's null and equality checks, with the name or expression given first. */
public final class Intrinsics {
    private Intrinsics() {
    }

    /**
     * Null-safe equality: two nulls are equal, one null is not, otherwise first.equals(second)
     * decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
