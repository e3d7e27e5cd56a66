/*
 * Abstract contract only: subclasses implement both methods, and the loaded ad arrives untyped, so
 * checking its type is up to the receiver.
 */
package adload;

import adapi.AdLoadError;

/**
 * The app's form of the ads SDK's interstitial load callback: the loaded ad arrives as an
 * Object. {@link fullscreen.FullScreenAd#load} hands the SDK's events on to it.
 */
public abstract class LoadCallbackBase {

    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadError adError);
}
