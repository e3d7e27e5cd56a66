/*
 * Joins two strings with +, so a null part appears as the text null.
 */
package text;

/** String concatenation as the compiled code calls it. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
