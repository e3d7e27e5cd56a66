/*
 * Callback that takes a Boolean outcome from a save or a delete on the swipeable photo viewer and
 * updates the activity to match. The constructor taking the activity first sets actionId 0, the
 * save path; the one taking the item first sets 1, the delete path. The save path records the file
 * name as downloaded, shows a toast, logs an event, flags the item and refreshes the controls. The
 * delete path drops the item from the shared fileCache list, then refreshes or closes the viewer.
 * Both return Unit.
 */
package app.handlers;

import com.lanrinor.statussaver.savevideos.downloader.R;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SwipeablePhotosActivity;

import config.AdConstants;
import app.model.StatusMediaItem;
import app.status.ShareAdUtils;
import app.status.StorageUtilsKt;

import java.util.ArrayList;

public final class DownloadResultHandler implements kotlin.jvm.functions.Function1 {
    public final int actionId;
    public final StatusMediaItem media;
    public final SwipeablePhotosActivity activity;

    public DownloadResultHandler(StatusMediaItem statusMediaItem, SwipeablePhotosActivity swipeablePhotosActivity) {
        this.actionId = 1;
        this.media = statusMediaItem;
        this.activity = swipeablePhotosActivity;
    }

    @Override
    public final Object invoke(Object value) {
        int action = this.actionId;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SwipeablePhotosActivity activity = this.activity;
        StatusMediaItem statusMediaItem = this.media;
        // Unboxing needs a non-null Boolean; a null value throws here, before either branch runs.
        boolean success = (Boolean) value;
        switch (action) {
            case 0: {
                if (success) {
                    // Order on success: the file name goes to the preference store, then the toast
                    // and the analytics event, and only then the in-memory item is flagged and the
                    // controls are refreshed with true.
                    activity.getPrefRepository().addDownloadedItem(statusMediaItem.fileName);
                    i.CompatActivity hostContext = activity.getBaseActivity();
                    String message = activity.getString(R.string.saved);
                    b8.Intrinsics.d("getString(...)", message);
                    ShareAdUtils.showToast(hostContext, message);
                    ShareAdUtils.logAnalyticsEvent(activity.getBaseActivity(), "status_download_success");
                    statusMediaItem.isDownloaded = true;
                    activity.updateControlsVisibility(true);
                    // The dialog from getDialogUtils is shown only when all three hold: the user
                    // is not premium, ShareAdUtils.isSharing is false, and the layout mode equals
                    // AdConstants.LAYOUT_MODE_GRID. A premium user never sees it, whatever the
                    // layout.
                    if (!activity.getPrefRepository().isPremium() && !ShareAdUtils.isSharing && activity.getPrefRepository().getLayoutMode() == AdConstants.LAYOUT_MODE_GRID) {
                        activity.getDialogUtils().show(null);
                    }
                } else {
                    // A failed save only logs an event; no toast is shown and the item stays
                    // unflagged.
                    ShareAdUtils.logAnalyticsEvent(activity.getBaseActivity(), "status_download_failed");
                }
                return unit;
            }
            default:
                // A failed delete does nothing at all.
                if (success) {
                    try {
                        ArrayList fileCache = StorageUtilsKt.fileCache;
                        // Removal matches the item by equals. An empty cache then closes the
                        // viewer; otherwise the pager adapter is told the data changed.
                        fileCache.remove(statusMediaItem);
                        i.CompatActivity hostContext = activity.getBaseActivity();
                        String message = activity.getString(R.string.deleted);
                        b8.Intrinsics.d("getString(...)", message);
                        ShareAdUtils.showToast(hostContext, message);
                        if (fileCache.isEmpty()) {
                            activity.finish();
                        } else {
                            androidx.recyclerview.widget.RecyclerView.Adapter pagerAdapter = activity.adapter;
                            // adapter is a late-set field; if it was never assigned, this branch
                            // ends in an exception that the catch below swallows, so the viewer is
                            // neither refreshed nor closed.
                            if (pagerAdapter == null) {
                                b8.Intrinsics.i("adapter");
                                throw null;
                            }
                            pagerAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    }
                }
                return unit;
        }
    }

    public DownloadResultHandler(SwipeablePhotosActivity swipeablePhotosActivity, StatusMediaItem statusMediaItem) {
        this.actionId = 0;
        this.activity = swipeablePhotosActivity;
        this.media = statusMediaItem;
    }
}
