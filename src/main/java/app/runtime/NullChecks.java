/*
 * Static forwards to Kotlin's runtime null checks for Java callers.
 */
package app.runtime;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the names the pager callbacks use. */
public final class NullChecks {

    private NullChecks() {
    }

    public static void throwUninitialized(String propertyName) {
        // Always throws, naming the property that was read before it was set.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkNotNullValue(String expression, Object value) {
        // The argument order is swapped: this method takes the expression first, while Intrinsics
        // takes the value first. A null value throws.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
