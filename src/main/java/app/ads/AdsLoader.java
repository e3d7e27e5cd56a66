package app.ads;

/** Name under which the fragment injectors read the InterstitialAdManager (provider 6). */
public interface AdsLoader {
}
