/*
 * A static pass-through to app.paths.PathUtils.join with the same two arguments.
 */
package paths;

/** Joins two path parts as Kotlin's string templates compile it (app.paths.PathUtils). */
public final class PathUtils {
    private PathUtils() {
    }

    public static String join(String first, String second) {
        return app.paths.PathUtils.join(first, second);
    }
}
