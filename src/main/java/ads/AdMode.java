/*
 * Int constants rather than an enum, so callers compare the reported int with NONE or
 * INTERSTITIAL.
 */
package ads;

/**
 * What the back press on a media screen does, as AppPreferences.getBackAdMode() reports it:
 * INTERSTITIAL means an interstitial is tried before leaving.
 */
public final class AdMode {
    public static final int NONE = 0;
    public static final int INTERSTITIAL = 1;

    private AdMode() {
    }
}
