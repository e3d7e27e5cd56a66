/*
 * Full-screen pager over the media list in StorageUtilsKt.fileCache. It opens at the item whose
 * path matches the intent's path extra and has download, share and repost buttons. saveStatus is
 * the download path. An item already downloaded gets a prompt through DeferredAction. Otherwise
 * the method picks the primary or secondary folder from ShareAdUtils, ensures it exists, and runs
 * SaveMediaCoroutine on the background dispatcher with DownloadResultHandler attached. initUi
 * supplies the binding and the Glide request manager that onCreate requires.
 * updateControlsVisibility sets the download controls from the current item's downloaded flag.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.activities;

import adscreen.BaseAdActivity;

import app.ads.interstitial.InterstitialAdManager;

import app.di.factory.AppComponent;
import app.di.factory.AppContainer;

import app.handlers.DownloadResultHandler;
import app.handlers.PhotoActionListener;
import com.lanrinor.statussaver.savevideos.downloader.R;
import handlers.PhotoMarkerInterface;

import listeners.ActivityClickListener;

import app.messages.ui.PhotoAdapter;

import app.model.StatusMediaItem;

import app.status.NetworkChecker;
import app.status.SaveMediaCoroutine;
import app.status.ShareAdUtils;
import app.status.StorageUtilsKt;

import callbacks.ContextListener;
import callbacks.PageChangeCallback;

import tasks.DeferredAction;

import actions.ActivityAction;

import viewbinding.SwipeablePhotosBinding;

import consent.ConsentManager;

import prefs.AppPreferences;

import ads.AdMode;

import compat.ContextColors;

import util.PathUtils;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import runtime.Intrinsics;
import kotlin.jvm.internal.Ref;

import appcompat.HostActivity;

import java.io.File;
import java.util.ArrayList;

import coroutines.CoroutineLauncher;
import coroutines.DispatcherProvider;

public final class SwipeablePhotosActivity extends BaseAdActivity {
    public static final int $stable;
    /**
     * Built in onCreate over the shared fileCache list itself, so the pager and later fileCache
     * lookups see the same items.
     */
    public PhotoAdapter adapter;
    /**
     * Read from the isDownload extra. When true, the download controls always show, with the
     * downloaded icon.
     */
    public boolean isDownload;
    public SwipeablePhotosBinding binding;
    public com.bumptech.glide.RequestManager requestManager;
    public boolean injected = false;

    static {
        $stable = 0;
    }

    public SwipeablePhotosActivity() {
        // Registers context listener kind 15 at construction.
        addContextListener(new ContextListener(this, 15));
    }

    public static final void downloadMedia(StatusMediaItem item, SwipeablePhotosActivity activity) {
        saveStatus(item, activity);
    }

    /** Called before the download prompt opens; the screen has nothing to set up for it. */
    public final void prepareDownloadPrompt() {
    }

    public static final void saveStatus(StatusMediaItem item, SwipeablePhotosActivity activity) {
        // Already-downloaded items only get the prompt. Nothing is saved, and the analytics event
        // is not logged.
        if (item.isDownloaded) {
            activity.getDialogUtils().showPrompt(new DeferredAction(item, activity));
            return;
        }
        ShareAdUtils.logAnalyticsEvent(activity.getHostActivity(), "status_download_btn_clck");
        // Only an explicit Boolean.TRUE selects the secondary folder; false or null falls back to
        // the primary one.
        boolean useSecondary = Intrinsics.areEqual(ShareAdUtils.useSecondaryFolder.getValue(), Boolean.TRUE);
        HostActivity host = activity.getHostActivity();
        DownloadResultHandler resultHandler = new DownloadResultHandler(activity, item);
        ArrayList cachedItems = StorageUtilsKt.fileCache;
        // An empty holder handed to the coroutine along with the result handler.
        Ref.ObjectRef resultRef = new Ref.ObjectRef();
        String folderName;
        if (useSecondary) {
            folderName = ShareAdUtils.secondaryFolder;
        } else {
            folderName = ShareAdUtils.primaryFolder;
        }
        // Make sure the target folder exists before saving.
        if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and higher the folder goes under the first app media directory. If the
            // array is empty, no folder is created and the save still starts.
            File[] externalMediaDirs = host.getExternalMediaDirs();
            if (externalMediaDirs.length != 0) {
                File file = new File(externalMediaDirs[0], folderName);
                Environment.getExternalStorageState(file);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
        } else {
            // Below API 30 the folder is joined onto the external storage root. mkdir creates only
            // the last path level.
            String folderPath = PathUtils.join(Environment.getExternalStorageDirectory().getAbsolutePath(), folderName);
            File file = new File(folderPath);
            boolean exists = file.exists();
            // An existing folder short-circuits to true. Otherwise the mkdir result decides, so
            // the log also fires right after a successful create, while a failed mkdir logs
            // nothing and the save still goes ahead.
            if (!exists ? file.mkdir() : exists) {
                Log.d("Folder", "Already Created");
            }
        }
        // Picks the same folder name as folderName above.
        String targetFolder = useSecondary ? ShareAdUtils.secondaryFolder : ShareAdUtils.primaryFolder;
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(DispatcherProvider.background), null, 0, new SaveMediaCoroutine(host, useSecondary, item, targetFolder, resultHandler, resultRef, null), 3);
    }

    @Override
    public final void handleBack() {
        // Every back press is recorded first. The interstitial path runs only for non-premium
        // users who are not sharing and whose back ad mode is INTERSTITIAL. There ActivityAction
        // kind 13 is handed to showInterstitialThen instead of finishing directly.
        getPrefRepository().registerBackPress();
        if (!getPrefRepository().isPremium() && !ShareAdUtils.isSharing) {
            if (getPrefRepository().getBackAdMode() == AdMode.INTERSTITIAL) {
                getDialogUtils().showInterstitialThen(new ActivityAction(13, this));
                return;
            }
            finish();
            return;
        }
        finish();
    }

    @Override
    public final void initUi() {
        // The injected flag limits injection to the first initUi call.
        if (!injected) {
            injected = true;
            AppComponent component = (AppComponent) (PhotoMarkerInterface) generatedComponent();
            addSingleInterRequestConfig = component.provideInterRequestConfig();
            AppContainer container = component.singletonComponent;
            consentManager = (ConsentManager) container.consentManagerProvider.get();
            adRequestConfig = component.provideAdRequestConfig();
            dialogUtils = component.provideDialogUtils();
            prefRepository = (AppPreferences) container.appPreferencesProvider.get();
            internetController = (NetworkChecker) container.networkCheckerProvider.get();
            interstitialNewController = (InterstitialAdManager) container.interstitialManagerProvider.get();
            binding = (SwipeablePhotosBinding) component.swipeablePhotosBindingProvider.get();
            requestManager = (com.bumptech.glide.RequestManager) container.requestManagerProvider.get();
        }
    }

    /**
     * onCreate passes the current item's isDownloaded flag as the argument. Example: opened from
     * downloads, the controls are visible with ic_downloaded whatever the argument. Otherwise true
     * hides them (8 is GONE) and false shows them (0 is VISIBLE). Any exception, including a
     * missing binding, is swallowed and leaves the views unchanged.
     */
    public final void updateControlsVisibility(boolean visibility) {
        try {
            SwipeablePhotosBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View downloadLabel = binding.downloadLabel;
            ImageView downloadButton = binding.downloadButton;
            if (isDownload) {
                downloadButton.setVisibility(0);
                downloadLabel.setVisibility(0);
                downloadButton.setImageResource(R.drawable.ic_downloaded);
                return;
            }
            if (visibility) {
                downloadButton.setVisibility(8);
                downloadLabel.setVisibility(8);
                return;
            }
            downloadButton.setVisibility(0);
            downloadLabel.setVisibility(0);
            return;
        } catch (Exception ignore) {
            return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is read and null-checked twice, first for the content view and again for the
        // rest of setup.
        SwipeablePhotosBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(rootBinding.root);
        SwipeablePhotosBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPager2 viewPager = binding.viewPager;
        binding.container.setBackgroundColor(ContextColors.getColor(getHostActivity(), R.color.colorAccent));
        binding.toolbar.setBackgroundColor(ContextColors.getColor(getHostActivity(), android.R.color.transparent));
        ImageView imageView = binding.shareButton;
        // The share button is forced visible and later gets PhotoActionListener kind 1.
        imageView.setVisibility(0);
        // String.valueOf turns a missing extra into the text "null". That matches no item, so the
        // pager falls back to page 0.
        String path = String.valueOf(getIntent().getStringExtra("path"));
        isDownload = getIntent().getBooleanExtra("isDownload", false);
        try {
            ArrayList items = StorageUtilsKt.fileCache;
            // finish() does not stop this method. With an empty cache the loop leaves position at
            // 0 and fileCache.get(0) throws. The catch absorbs it, so no page callback is
            // registered, while the button listeners below are still set.
            if (items.isEmpty()) {
                finish();
            }
            HostActivity host = getHostActivity();
            com.bumptech.glide.RequestManager glideRequests = this.requestManager;
            if (glideRequests == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestManager");
                throw null;
            }
            viewPager.setAdapter(adapter = new PhotoAdapter(host, glideRequests, items));
            int size = items.size();
            // position moves in step with index, and a match breaks before the increment. Example:
            // paths a, b, c with path b. a fails and position becomes 1, b matches, and page 1
            // opens. No match sets -1, which becomes 0.
            int position = 0;
            int index = 0;
            // Find the page of the opened file, falling back to the first page.
            while (true) {
                if (index >= size) {
                    position = -1;
                    break;
                }
                Object element = items.get(index);
                index++;
                if (Intrinsics.areEqual(((StatusMediaItem) element).path, path)) {
                    break;
                }
                position++;
            }
            if (position == -1) {
                position = 0;
            }
            // The false argument jumps to the page without a smooth scroll.
            viewPager.setCurrentItem(position, false);
            updateControlsVisibility(((StatusMediaItem) StorageUtilsKt.fileCache.get(position)).isDownloaded);
            // PageChangeCallback kind 4 receives this activity for later page changes.
            viewPager.registerOnPageChangeCallback(new PageChangeCallback(4, this));
        } catch (Exception ignore) {}
        binding.backButton.setOnClickListener(new ActivityClickListener(14, this));
        // PhotoActionListener kind 0 handles download, kind 1 share and kind 2 repost, and each
        // receives the binding.
        binding.downloadButton.setOnClickListener(new PhotoActionListener(this, binding, 0));
        imageView.setOnClickListener(new PhotoActionListener(this, binding, 1));
        binding.repostButton.setOnClickListener(new PhotoActionListener(this, binding, 2));
    }
}
