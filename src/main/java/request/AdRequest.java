/*
 * Builds the SDK request once, in the constructor, from the builder's inner SDK builder.
 */
package request;

import builder.AdRequestBuilder;

/** One ad request; data is the built SDK request handed to the loader. */
public final class AdRequest {
    public final com.google.android.gms.ads.AdRequest data;

    public AdRequest(AdRequestBuilder builder) {
        this.data = builder.builder.build();
    }
}
