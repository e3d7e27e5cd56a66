/*
 * Redeclaring onAdSkipped as the single abstract method lets a lambda implement the interface.
 */
package ads;

import app.ads.interstitial.AdListener;

/**
 * The splash screen's ad listener, written as one lambda: every "go on" event of
 * {@link AdListener} ends in onAdSkipped.
 */
@FunctionalInterface
public interface AdCallback extends AdListener {
    @Override
    void onAdSkipped();
}
