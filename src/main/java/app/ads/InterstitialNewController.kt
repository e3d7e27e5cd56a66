package app.ads

/** The splash/language interstitial manager under the name the player screen uses. */
typealias InterstitialNewController = app.ads.interstitial.InterstitialAdManager
