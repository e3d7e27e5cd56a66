/*
 * Calls String.endsWith directly, so a null text throws NullPointerException.
 */
package strings;

/** Kotlin's String.endsWith. */
public final class StringsUtil {
    private StringsUtil() {
    }

    public static boolean endsWith(String text, String suffix) {
        return text.endsWith(suffix);
    }
}
