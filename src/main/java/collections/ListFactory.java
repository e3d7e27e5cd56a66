/*
 * Hands the array to CollectionsKt.listOf; an empty array gives an empty list.
 */
package collections;

import java.util.List;

/** Kotlin's listOf(vararg items). */
public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
