/*
 * Adds a null check in front of Kotlin's contains. For example, contains(null, "a", true) is
 * false, while contains("ABC", "b", true) is true.
 */
package i8;

/** Kotlin's CharSequence.contains(other, ignoreCase). */
public final class StringsKt {
    private StringsKt() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        if (text == null) {
            return false;
        }
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
