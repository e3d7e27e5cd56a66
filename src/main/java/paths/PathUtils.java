package paths;

/** Joins two path parts as Kotlin's string templates compile it. */
public final class PathUtils {
    private PathUtils() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
