/*
 * Both entry points, invoke from the download choice and onAdSkipped from the interstitial, end in
 * the same download step, whatever kind is set.
 */
package app.handlers;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.ExoPlayerActivity;

import app.ads.interstitial.AdListener;
import app.model.StatusMediaItem;
import app.status.StorageUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Downloads the item the player shows. Kind 8 is the download choice's callback (direct download),
 * kind 9 the listener of the download interstitial; both save the item at currentIndex and report
 * through ExoPlayerResultCallback.
 */
public final class PlayerDownloadListener implements AdListener, Function1 {

    public final int kind;
    public final ExoPlayerActivity activity;

    public PlayerDownloadListener(int kind, ExoPlayerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /** The download choice was made. */
    @Override
    public Object invoke(Object choice) {
        download();
        return Unit.INSTANCE;
    }

    /** The interstitial closed or was skipped. */
    @Override
    public void onAdSkipped() {
        download();
    }

    private void download() {
        // Reads the shared fileCache at the activity's current position when the download fires,
        // not when the listener was built.
        StatusMediaItem item = (StatusMediaItem) StorageUtilsKt.fileCache.get(activity.currentIndex);
        // Hands the item to ExoPlayerResultCallback as if answered TRUE; the last argument 0
        // passes through as is.
        new ExoPlayerResultCallback(activity, item, 0).invoke(Boolean.TRUE);
    }
}
