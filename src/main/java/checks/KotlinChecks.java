/*
 * Thin wrappers over kotlin.jvm.internal.Intrinsics that take the name before the value, the
 * reverse of the order Intrinsics expects. Each check throws when the value is null.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and init checks, with the name or description first.
 */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    public static void checkParameterNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-aware equality: two nulls are equal; otherwise first.equals(second) decides.
        return Intrinsics.areEqual(first, second);
    }
}
