/*
 * Gathers what memory sizing needs from a context: the ActivityManager, the display metrics, and a
 * multiplier. The multiplier is 4 before Android O and 1 from O on, and a low-RAM device on O or
 * later sets it to 0.
 */
package imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import android.util.DisplayMetrics;

public final class MemorySizeCalculator {
    public static final int bitmapSizeFactor = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;
    public final Context context;
    public final ActivityManager activityManager;
    public final DisplayMetrics bitmapPool;
    public float multiplier = bitmapSizeFactor;

    public MemorySizeCalculator(Context context) {
        this.context = context;
        // "activity" is the value of Context.ACTIVITY_SERVICE, so this returns the
        // ActivityManager.
        Object sys = context.getSystemService("activity");
        this.activityManager = (ActivityManager) sys;
        this.bitmapPool = context.getResources().getDisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ((ActivityManager) sys).isLowRamDevice()) {
            this.multiplier = 0.0f;
        }
    }
}
