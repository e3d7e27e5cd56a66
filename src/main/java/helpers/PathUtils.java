/*
 * Forwards unchanged to app.paths.PathUtils.join. The suffix carries its own leading separator, as
 * in a suffix of /Status.
 */
package helpers;

/** Joins a base path and a suffix that starts with its own separator (app.paths.PathUtils). */
public final class PathUtils {
    private PathUtils() {
    }

    public static String concat(String base, String suffix) {
        return app.paths.PathUtils.join(base, suffix);
    }
}
