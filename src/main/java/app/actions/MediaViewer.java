/*
 * Hands the viewer its list through the shared StorageUtilsKt.fileCache rather than through the
 * intent, so the cache is replaced before startActivity runs; the intent itself carries only the
 * item's path and the isDownload flag.
 */
package app.actions;

import android.app.Activity;
import android.content.Intent;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.ExoPlayerActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SwipeablePhotosActivity;

import java.util.ArrayList;

import app.messages.ui.MediaAdapter;
import app.model.StatusMediaItem;
import app.status.StorageUtilsKt;

/**
 * Opens a list item in the viewer: the list's items of the same kind go to fileCache, then photos
 * open in SwipeablePhotosActivity and videos and voice notes in ExoPlayerActivity, at the item's
 * path.
 */
public final class MediaViewer {
    private MediaViewer() {
    }

    public static void open(Activity activity, MediaAdapter adapter, StatusMediaItem item, boolean isDownload) {
        boolean audio = item.fileName.endsWith(".opus");
        // isVideo() is tested before the case-sensitive .opus suffix, so a video always takes the
        // video list; anything that is neither takes the photo list.
        ArrayList items = item.isVideo() ? adapter.getVideoItems() : audio ? adapter.getOpusItems() : adapter.getPhotoItems();
        // Clearing first keeps the items of the last opening out of the new list.
        StorageUtilsKt.fileCache.clear();
        StorageUtilsKt.fileCache.addAll(items);
        Intent intent = new Intent(activity, item.isVideo() || audio ? ExoPlayerActivity.class : SwipeablePhotosActivity.class);
        intent.putExtra("path", item.path);
        intent.putExtra("isDownload", isDownload);
        activity.startActivity(intent);
    }
}
