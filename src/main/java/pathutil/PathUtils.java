/*
 * Plain three-string concatenation; a null part appears as the text null.
 */
package pathutil;

public final class PathUtils {
    private PathUtils() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
