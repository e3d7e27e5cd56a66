package app.ads.interstitial;

/** The interstitial gate under the name the screens' bases hold it by. */
public interface AdRequestConfig extends InterstitialRequestConfig {
}
