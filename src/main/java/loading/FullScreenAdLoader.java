/*
 * Adds nothing to app.ads.dialog.FullScreenAdLoader; the activity goes straight to its
 * constructor.
 */
package loading;

import android.app.Activity;

/** The interstitial code's name for the "loading ad" dialog of app.ads.dialog. */
public class FullScreenAdLoader extends app.ads.dialog.FullScreenAdLoader {

    public FullScreenAdLoader(Activity activity) {
        super(activity);
    }
}
