/*
 * Returns the Kotlin KClass for a Java class by forwarding to Kotlin's own reflection helper.
 */
package b8;

import kotlin.reflect.KClass;

/** Kotlin's class reference of a Java class. */
public final class Reflection {
    private Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
