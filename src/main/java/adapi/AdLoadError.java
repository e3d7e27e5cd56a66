/*
 * Copies only the code and message of the given error into a new LoadAdError.
 */
package adapi;

import com.google.android.gms.ads.LoadAdError;

/** The app's name for the ads SDK's LoadAdError. */
public class AdLoadError extends LoadAdError {

    public AdLoadError(LoadAdError error) {
        super(error.getCode(), error.getMessage());
    }
}
