/*
 * Every kind other than 0 runs the timeout branch, which reads and writes the manager's fields
 * directly, so the manager's flags are the state both kinds share.
 */
package app.ads.interstitial;

/**
 * Work posted on the manager's main handler: kind 0 loads the interstitial, kind 1 ends the wait
 * for it (the screen goes on without an ad).
 */
public final class AdTask implements Runnable {

    public final InterstitialAdManager manager;
    public final int kind;

    public AdTask(InterstitialAdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            manager.loadAd();
            return;
        }
        // A cleared flag means the wait is already over, so a late or repeated run returns without
        // calling the listener.
        if (!manager.waitingForTimeout) {
            return;
        }
        manager.waitingForTimeout = false;
        manager.isTimerStarted = false;
        if (manager.adListener != null) {
            manager.adListener.onAdSkipped();
        }
    }
}
