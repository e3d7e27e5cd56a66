/*
 * Keeps the photo pager's download controls in step with the page. Each selected position is
 * looked up in StorageUtilsKt.fileCache, and that item's isDownloaded flag goes to the activity.
 */
package callbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SwipeablePhotosActivity;

import app.model.StatusMediaItem;
import app.status.StorageUtilsKt;

/** Kind 4: the photo pager shows the download controls that fit the page's item. */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final SwipeablePhotosActivity activity;

    public PageChangeCallback(int kind, SwipeablePhotosActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // A position outside fileCache is skipped, so get never runs out of range, and the
        // controls keep their previous state.
        if (position >= 0 && position < StorageUtilsKt.fileCache.size()) {
            activity.updateControlsVisibility(((StatusMediaItem) StorageUtilsKt.fileCache.get(position)).isDownloaded);
        }
    }
}
