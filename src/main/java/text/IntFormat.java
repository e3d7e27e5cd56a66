/*
 * Builds toString text from int values. For example, startWithInts(1, 2, "P(a=", ", b=", ", c=")
 * gives P(a=1, b=2, c=, and finishWithInt(builder, 3, ")") then returns P(a=1, b=2, c=3).
 */
package text;

/** Kotlin data-class helpers for toString over int fields. */
public final class IntFormat {
    private IntFormat() {
    }

    public static StringBuilder startWithInts(int first, int second, String start, String middle, String end) {
        return new StringBuilder(start).append(first).append(middle).append(second).append(end);
    }

    public static String finishWithInt(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
