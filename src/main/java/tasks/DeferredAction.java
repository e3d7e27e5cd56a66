/*
 * Holds the item and the photo pager activity until the prompt's confirm action runs this
 * Runnable, which hands both to the activity's static save.
 */
package tasks;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SwipeablePhotosActivity;

import app.model.StatusMediaItem;

/**
 * The "save it again" answer to the already-downloaded prompt: the item is saved once more (the
 * save's result marks it downloaded again).
 */
public final class DeferredAction implements Runnable {
    public final StatusMediaItem item;
    public final SwipeablePhotosActivity activity;

    public DeferredAction(StatusMediaItem item, SwipeablePhotosActivity activity) {
        this.item = item;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The flag is cleared before saveStatus runs, so saveStatus sees the item as not
        // downloaded.
        item.isDownloaded = false;
        SwipeablePhotosActivity.saveStatus(item, activity);
    }
}
