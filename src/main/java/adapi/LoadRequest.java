/*
 * Only a constructor: the AdRequest is built from the app's RequestBuilder, with nothing added.
 */
package adapi;

import builder.RequestBuilder;

import com.google.android.gms.ads.AdRequest;

/** The app's name for an AdRequest built from its builder. */
public class LoadRequest extends AdRequest {

    public LoadRequest(RequestBuilder builder) {
        super(builder);
    }
}
