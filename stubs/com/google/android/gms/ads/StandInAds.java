// Stand-in for Google Mobile Ads' load and show answers: on the main thread, a blank ad unless a test set
// loadsFail ("no fill") or loadsNeverAnswer (no answer, as a timeout).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInAds {
    /** Set only by tests: every load fails. */
    public static volatile boolean loadsFail;
    /** Set only by tests: no load ever answers. */
    public static volatile boolean loadsNeverAnswer;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    /** Runs the answer of a load later on the main thread, as the SDK answers. */
    public static void answer(Runnable loaded, Runnable failed) {
        if (loadsNeverAnswer) {
            return;
        }
        final boolean fail = loadsFail;
        MAIN.post(fail ? failed : loaded);
    }

    /**
     * Shows a full-screen ad: the callback hears it shown and then dismissed, each
     * later on the main thread. An ad shows once; a second show fails as the SDK's does.
     */
    public static void showFullScreen(final FullScreenContentCallback callback, boolean alreadyShown) {
        if (callback == null) {
            return;
        }
        if (alreadyShown) {
            MAIN.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.")));
            return;
        }
        MAIN.post(callback::onAdShowedFullScreenContent);
        // Dismissal is posted straight after the show with no user action, whereas the SDK reports
        // it only when the user closes the ad.
        MAIN.post(callback::onAdDismissedFullScreenContent);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }
}
