/*
 * Name-first wrappers over kotlin.jvm.internal.Intrinsics that swap to the library's value-first
 * order. Each check throws when its value is null, and throwUninitialized always throws
 * UninitializedPropertyAccessException.
 */
package nullchecks;

/** Kotlin's null checks, with the name given first. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameterNotNull(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValueNotNull(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void throwUninitialized(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
