/*
 * Pairs a fresh AdRequest builder, made for each instance, with the int given at construction.
 */
package builder;

import com.google.android.gms.ads.AdRequest;

/** The ad request builder as the app-open load holds it; the number is the request's version tag. */
public final class AdRequestBuilder {
    public final int version;
    public final AdRequest.Builder builder = new AdRequest.Builder();

    public AdRequestBuilder(int version) {
        this.version = version;
    }
}
