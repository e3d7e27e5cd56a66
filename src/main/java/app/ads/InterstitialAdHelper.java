package app.ads;

import app.ads.interstitial.InterstitialManager;

/** The interstitial gate under the name the Shorts player uses. */
public interface InterstitialAdHelper extends InterstitialManager {
}
