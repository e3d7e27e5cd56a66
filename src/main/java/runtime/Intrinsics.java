/*
 * Forwards to kotlin.jvm.internal.Intrinsics; only checkNotNull changes the argument order.
 */
package runtime;

/** Kotlin's equality check, not-null check and uninitialized-property error. */
public final class Intrinsics {
    private Intrinsics() {
    }

    /**
     * Null-safe: two nulls are equal, one null is not, and otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /**
     * Always throws UninitializedPropertyAccessException for the named property;
     * throwUninitialized below makes the same call.
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Kotlin's not-null parameter check: the name first, then the value. */
    public static void checkNotNull(String name, Object value) {
        // Throws a NullPointerException naming the parameter when value is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
