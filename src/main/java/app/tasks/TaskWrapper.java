package app.tasks;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.NativeAdImpl;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SwipeablePhotosActivity;

import app.ads.interstitial.AdListener;
import app.model.StatusMediaItem;
import app.status.StorageUtilsKt;
import app.storage.DispatchFunction;
import adscreen.BaseAdActivity;
import checks.KotlinChecks;
import nativead.NativeAdController;
import prefs.AppPreference;
import ui.viewbinding.SwipeablePhotosBinding;

import java.util.ArrayList;

/**
 * One holder for two of the app's callback roles, told apart by type. Type 11 (primary: a
 * BaseAdActivity, secondary: its NativeAdController) follows one native ad load of the screen.
 * Type 17 (primary: the SwipeablePhotosBinding, secondary: the SwipeablePhotosActivity) is the
 * interstitial listener of the photo viewer's download button, and saves the current page when the
 * ad is done.
 */
public final class TaskWrapper implements AdListener {

    public Object primary;
    public Object secondary;

    public final int type;

    public TaskWrapper(Object primary, Object secondary,int type,boolean flag){
        this.type=type;
        this.primary=primary;
        this.secondary=secondary;
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onPageSelected() {
        ArrayList files = (ArrayList) StorageUtilsKt.fileCache;
        SwipeablePhotosBinding binding = (SwipeablePhotosBinding)this.primary;
        ViewPager2 pager = binding.viewPager;
        Object data = files.get(pager.getCurrentItem());
        SwipeablePhotosActivity activity = ((SwipeablePhotosActivity)this.secondary);
        StatusMediaItem item = (StatusMediaItem)data;
        // When the prompt applies, it replaces the download for this page. The item is fetched
        // again before downloading, using the pager's current position.
        if(AppPreference.shouldShowDownloadPrompt && !item.isDownloaded) {
            activity.prepareDownloadPrompt();
            androidx.lifecycle.DialogUtils.F(activity, new DispatchFunction(3, activity, binding));
            return;
        }
        data = files.get(pager.getCurrentItem());
        KotlinChecks.checkExpressionNotNull("get(...)", data);
        SwipeablePhotosActivity.downloadMedia((StatusMediaItem)data, activity);
    }


    public void resumeAfterSave() {
        BaseAdActivity adActivity = (BaseAdActivity)this.primary;
        adActivity.adLoadStarted = false;
        // adLoadStarted is always cleared, but the frame is hidden only while the host is alive
        // and not being recreated.
        if(!adActivity.getHostActivity().isFinishing() && !adActivity.getHostActivity().isDestroyed() && !adActivity.getHostActivity().isChangingConfigurations()) {
            adActivity.hideAdFrame();
        }
    }


    public void setPendingResult(NativeAdImpl ad) {
        KotlinChecks.checkParameterNotNull("any", ad);
        BaseAdActivity activity = (BaseAdActivity) this.primary;
        activity.adLoadStarted = false;
        // If the host is going away, the method returns with adView unchanged. The load flag has
        // already been cleared.
        if (activity.getHostActivity().isFinishing() || activity.getHostActivity().isDestroyed() || activity.getHostActivity().isChangingConfigurations()) {
            return;
        }
        // Clear previous pending and set this one as current
        NativeAdController adController = ((NativeAdController)this.secondary);
        TaskWrapper pendingTask = ((TaskWrapper)adController.task);
        // The previous pending callback's flag is cleared before the reference is dropped, so it
        // does not stay marked as loading.
        if(pendingTask != null) {
            pendingTask.clearPendingFlag();   // Clear previous pending flag
        }
        adController.task = null;   // Clear pending reference

        activity.adView = ad;

    }

    public void clearPendingFlag() {
        ((BaseAdActivity)this.primary).adLoadStarted = false;
    }
}
