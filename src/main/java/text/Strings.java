/*
 * Joins three strings in order with +; a null part becomes the text null.
 */
package text;

/** String concatenation as Kotlin's string templates compile it. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
