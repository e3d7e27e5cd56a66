/*
 * Three static, non-final flags that start true; readers see whatever value was last assigned.
 */
package adconfig;

/** Ad flags of the language and tutorial screens (remote config keeps them; these are the defaults). */
public final class AdConfig {

    public static boolean showInterTutorial = true;
    public static boolean showNativeTutorial = true;
    public static boolean showNativeLanguage = true;

    private AdConfig() {
    }
}
