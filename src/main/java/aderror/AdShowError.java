/*
 * Copies only the code and message of the given AdError into a new one.
 */
package aderror;

import com.google.android.gms.ads.AdError;

/** The app's name for the ads SDK's AdError of a failed show. */
public class AdShowError extends AdError {

    public AdShowError(AdError error) {
        super(error.getCode(), error.getMessage());
    }
}
