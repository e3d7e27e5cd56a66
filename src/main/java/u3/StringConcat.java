/*
 * Joins three strings in order with +; null parts appear as the text null.
 */
package u3;

/** The compiled string concatenation of three parts. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
