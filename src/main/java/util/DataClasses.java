/*
 * Helpers for hashCode and toString built from several fields.
 */
package util;

/** Kotlin data-class helpers: field hash folding and the start of toString. */
public final class DataClasses {
    private DataClasses() {
    }

    /**
     * Adds value's hash, then multiplies. With hash 0, value "a" (hash 97) and multiplier 31, the
     * result is 3007. Int overflow wraps around, and a null value throws NullPointerException.
     */
    public static int combineHash(int hash, String value, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static StringBuilder startBuilder(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder startBuilderWithLong(long value, String before, String after) {
        return new StringBuilder(before).append(value).append(after);
    }
}
