/*
 * Runs as one step: it first closes the loader's dialog on the given activity, then lets the
 * manager show the ad stored under key or carry on without it.
 */
package runners;

import android.app.Activity;

import app.ads.interstitial.InterstitialAdManager;
import loading.FullScreenAdLoader;

/** Closes the "loading ad" dialog and then shows the preloaded interstitial (or goes on without). */
public final class ShowAdRunnable implements Runnable {

    public final FullScreenAdLoader loader;
    public final Activity activity;
    public final InterstitialAdManager manager;
    public final String key;

    public ShowAdRunnable(FullScreenAdLoader loader, Activity activity,
        InterstitialAdManager manager, String key) {
        this.loader = loader;
        this.activity = activity;
        this.manager = manager;
        this.key = key;
    }

    @Override
    public void run() {
        // Any Exception from closing the dialog is swallowed, so the ad step below runs either
        // way.
        try {
            loader.cancel(activity);
        } catch (Exception ignored) {
        }
        manager.showAdOrFallback(activity, key);
    }
}
