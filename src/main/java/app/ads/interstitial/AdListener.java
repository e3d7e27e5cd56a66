/*
 * The defaults chain so that overriding the bottom methods catches every name: onComplete and
 * complete call onAdSkipped, which calls onPageSelected, and onAdAttempt calls onDetach.
 * Overriding onAdSkipped instead cuts off onPageSelected, and an implementer that overrides
 * nothing hears nothing.
 */
package app.ads.interstitial;

/**
 * Hears from the interstitial code whether the screen may go on. Callers use several names for
 * the same two events; every method has a default so an implementer overrides the names it uses.
 * onAdSkipped (also onComplete, complete, onPageSelected) means: no ad was shown, or the ad has
 * closed, so continue. onAdAttempt (also onDetach) means: an ad is about to be shown.
 */
public interface AdListener {

    default void onAdAttempt() {
        onDetach();
    }

    default void onAdSkipped() {
        onPageSelected();
    }

    default void onComplete() {
        onAdSkipped();
    }

    default void complete() {
        onAdSkipped();
    }

    default void onDetach() {
    }

    default void onPageSelected() {
    }
}
