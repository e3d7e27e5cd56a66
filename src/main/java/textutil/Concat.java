/*
 * Joins two strings with +, first then second; null parts print as null.
 */
package textutil;

public final class Concat {
    private Concat() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
