/*
 * Plain concatenation with no separator added, so join("/storage", "/Saved") gives
 * "/storage/Saved".
 */
package app.paths

/** Joins a base path and a suffix that starts with its own separator. */
object PathUtils {
    @JvmStatic
    fun join(base: String, suffix: String): String = base + suffix
}
