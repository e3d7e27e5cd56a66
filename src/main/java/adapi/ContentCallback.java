/*
 * Abstract adapter: the ads SDK calls the three FullScreenContentCallback methods, and each
 * forwards to an abstract method that subclasses implement.
 */
package adapi;

import aderror.AdShowError;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The app's name for the ads SDK's FullScreenContentCallback: the SDK's three events handed on
 * under the names the app's callbacks implement.
 */
public abstract class ContentCallback extends FullScreenContentCallback {

    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow(AdShowError adError);

    public abstract void onAdShown();

    @Override
    public void onAdDismissedFullScreenContent() {
        onAdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Each failure gets a new AdShowError that keeps only the SDK error's code and message.
        onAdFailedToShow(new AdShowError(adError));
    }

    @Override
    public void onAdShowedFullScreenContent() {
        onAdShown();
    }
}
