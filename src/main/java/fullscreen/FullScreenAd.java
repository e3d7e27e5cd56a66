/*
 * Starts an interstitial load for the given ad unit and relays its two outcomes to the app's own
 * callback type. Each load gets a fresh anonymous SDK callback that closes over the caller's
 * callback.
 */
package fullscreen;

import adapi.AdLoadError;
import adapi.LoadRequest;
import adload.LoadCallbackBase;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** The app's entry to the ads SDK's InterstitialAd.load. */
public final class FullScreenAd {

    private FullScreenAd() {
    }

    public static void load(Context context, String adUnitId, LoadRequest request,
        final LoadCallbackBase callback) {
        InterstitialAd.load(context, adUnitId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                callback.onAdLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The SDK error is wrapped, so callers only ever handle the app's AdLoadError
                // type.
                callback.onAdFailedToLoad(new AdLoadError(loadAdError));
            }
        });
    }
}
