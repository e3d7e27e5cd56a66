/*
 * Tests whether text ends with suffix; an empty suffix always matches.
 */
package text;

/** Kotlin's String.endsWith. */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean hasSuffix(String text, String suffix) {
        return text.endsWith(suffix);
    }
}
