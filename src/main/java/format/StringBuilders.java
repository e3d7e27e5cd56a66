/*
 * Closes a partly built toString by appending the long and the closing text. For example, a
 * builder holding Item(size= with 42 and ) gives Item(size=42).
 */
package format;

/** Kotlin data-class helper: the end of toString. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String finishWithLong(StringBuilder builder, long value, String end) {
        return builder.append(value).append(end).toString();
    }
}
