/*
 * Throws Kotlin's UninitializedPropertyAccessException naming propertyName; the method never
 * returns normally.
 */
package util;

/** Kotlin's uninitialized-property error. */
public final class Checks {
    private Checks() {
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
