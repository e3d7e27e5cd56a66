package app.ads.interstitial;

/** The interstitial gate under the name the player's click handler uses. */
public interface InterstitialRequestConfig extends InterstitialManager {
}
