/*
 * Index of the last element; an empty list gives -1.
 */
package collections;

import java.util.List;

/** Kotlin's List.lastIndex. */
public final class ListUtils {
    private ListUtils() {
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }
}
