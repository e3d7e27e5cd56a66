/*
 * Click listener for the buttons of the swipeable photo viewer, chosen by actionId: 0 downloads, 1
 * shares, and any other value reposts. The share and repost paths read the current item from the
 * shared StorageUtilsKt.fileCache list at the ViewPager's current index, so that list and the
 * pager must stay in step. The download path does no work itself; it hands a TaskWrapper built
 * from the binding and activity to the interstitial ad config as its callback.
 */
package app.handlers;

import app.tasks.TaskWrapper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.ads.interstitial.AdRequestConfig;
import app.di.factory.BaseActivity;
import com.lanrinor.statussaver.savevideos.downloader.R;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SwipeablePhotosActivity;
import config.AdConstants;
import app.model.StatusMediaItem;
import prefs.AppPreferences;
import app.status.ShareAdUtils;
import app.status.StorageUtilsKt;
import viewbinding.SwipeablePhotosBinding;

import java.io.File;

public final class PhotoActionListener implements View.OnClickListener {
    public final int actionId;
    public final SwipeablePhotosActivity activity;
    public final SwipeablePhotosBinding binding;

    public PhotoActionListener(SwipeablePhotosActivity activity, SwipeablePhotosBinding binding, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        int action = this.actionId;
        SwipeablePhotosBinding binding = this.binding;
        BaseActivity baseActivity = this.activity;
        switch (action) {
            case 0: {
                // addSingleInterRequestConfig is a late-set field; a click before it is assigned
                // ends in an exception and no ad or download starts.
                AdRequestConfig interConfig = baseActivity.addSingleInterRequestConfig;
                if (interConfig == null) {
                    b8.Intrinsics.i("addSingleInterRequestConfig");
                    throw null;
                }
                i.CompatActivity hostContext = baseActivity.getBaseActivity();
                boolean interEnabled = AdConstants.interDownloadEnabled;
                TaskWrapper callback = new TaskWrapper(binding, baseActivity, 17, false);
                // The interstitial runs under the key "KEY_INTER_DOWNLOAD_ITEM" with the download
                // ad id and is gated by AdConstants.interDownloadEnabled; the save itself is left
                // to the TaskWrapper callback.
                interConfig.showInterstitial(hostContext, interEnabled, callback, "KEY_INTER_DOWNLOAD_ITEM", AdConstants.interDownloadAdId, "Media");
                return;
            }
            case 1: {
                ShareAdUtils.logAnalyticsEvent(baseActivity.getBaseActivity(), "status_share_btn_clck");
                // Any failure here ends the share with an error toast, including a bad index or a
                // path the provider refuses.
                try {
                    // The pager position is used as the list position: page 3 reads
                    // fileCache.get(3).
                    StatusMediaItem media = (StatusMediaItem) StorageUtilsKt.fileCache.get(binding.viewPager.getCurrentItem());
                    Uri uri;
                    // Local files go through the FileProvider, anything else is already a URI
                    if (media.path.startsWith("/storage/emulated")) {
                        // The authority is the app's package name with ".provider" appended, so a
                        // package p.q uses p.q.provider, and a provider must be declared under
                        // that exact name.
                        uri = FileProvider.getUriForFile(baseActivity.getBaseActivity(),
                                baseActivity.getBaseActivity().getApplicationContext().getPackageName() + ".provider",
                                new File(media.path));
                    } else {
                        uri = Uri.parse(media.path);
                    }
                    b8.Intrinsics.b(uri);
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The read grant gives the receiving app access to the stream URI for this
                    // send.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.TEXT", ShareAdUtils.getShareText(baseActivity.getBaseActivity()));
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    baseActivity.getBaseActivity().startActivity(Intent.createChooser(intent, baseActivity.getBaseActivity().getString(R.string.app_name)));
                } catch (Exception e) {
                    ShareAdUtils.showToast(baseActivity.getBaseActivity(), baseActivity.getString(R.string.str_unknown_error_text));
                }
                return;
            }
            default: {
                ShareAdUtils.logAnalyticsEvent(baseActivity.getBaseActivity(), "status_repost_btn_clck");
                app.ui.HostActivity hostContext = baseActivity.getBaseActivity();
                AppPreferences prefRepository = baseActivity.getPrefRepository();
                // Unlike share, repost has no catch, so an index outside fileCache throws out of
                // onClick.
                Object item = StorageUtilsKt.fileCache.get(binding.viewPager.getCurrentItem());
                b8.Intrinsics.d("get(...)", item);
                ShareAdUtils.shareStatus(hostContext, prefRepository, (StatusMediaItem) item, true);
                return;
            }
        }
    }
}
