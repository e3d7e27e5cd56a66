/*
 * One static flag shared by the whole process, false until some code sets it.
 */
package settings;

/** Display setting of the media lists: circles when true, else a grid. */
public final class LayoutSettings {
    public static boolean circleLayout;

    private LayoutSettings() {
    }
}
