/*
 * Shows a native ad inside a LinearLayout frame for a screen, drawing on a per-key ad controller
 * shared through the static NativeModelCache list. loadAd stores the frame and ad settings, finds
 * or creates the model for the key, and calls showAd, or hides the frame when ads are off. showAd
 * starts a load at most once per activity while no ad view is held: it attaches a fresh task to
 * the controller, then inflates a preloaded ad or asks the controller to load. onResume retries
 * showAd, onPause detaches the task, and onDestroy destroys the ads.
 */
package adscreen;

import app.tabs.ActivityDispatchCallback;

import app.tasks.TaskWrapper;

import app.di.factory.BaseActivity;

import app.status.NetworkChecker;

import app.status.ShareAdUtils;

import android.view.View;
import android.widget.LinearLayout;

import intrinsics.Intrinsics;

import com.google.android.gms.internal.ads.NativeAdImpl;

import nativead.NativeAdController;

import consent.ConsentManager;

import preferences.AppPreferences;

import appcompat.HostActivity;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseAdActivity extends BaseActivity {
    public LinearLayout adFrame;
    public boolean shouldLoadAd;
    public NativeSingleModel currentModel;
    public NativeAdImpl adView;
    public boolean adLoadStarted;
    public String adId;
    public int adSize;
    public String screenName;

    /**
     * The ad id and screen name start empty and the size starts at 2; loadAd always replaces the
     * screen name but replaces the id and size only when ads are enabled.
     */
    public BaseAdActivity() {
        addContextListener(new ActivityDispatchCallback(this, 2));
        this.adId = "";
        this.adSize = 2;
        this.screenName = "";
    }

    @Override
    public void handleBack() {
        finish();
    }

    public final prefs.AppPreferences getAppPreferences() {
        return getPrefRepository();
    }

    public final appcompat.HostActivity hostActivity() {
        return getBaseActivity();
    }

    /** registerForActivityResult with the callback first, as the screens call it. */
    public final <I, O> result.ResultLauncher registerForResult(
            androidx.activity.result.ActivityResultCallback<O> callback,
            androidx.activity.result.contract.ActivityResultContract<I, O> contract) {
        // The wrapper holds an androidx launcher, so the usual rule applies: register before the
        // activity reaches STARTED.
        return new result.ResultLauncher(registerForActivityResult(contract, callback));
    }

    /**
     * Removing the views also drops an ad shown earlier.
     */
    public final void hideAdFrame() {
        LinearLayout linearLayout = this.adFrame;
        // adFrame stays null until loadAd runs, so calling this earlier does nothing.
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
            linearLayout.removeAllViews();
        }
    }

    /**
     * value turns ads on or off for this call; when it is false the frame is hidden and no model
     * is chosen.
     */
    public final void loadAd(boolean value, LinearLayout linearLayout, int adSize, String adId, String modelKey, String screenName) {
        this.adFrame = linearLayout;
        this.screenName = screenName;
        if (value) {
            this.adId = adId;
            this.adSize = adSize;
            this.shouldLoadAd = true;
            NativeSingleModel nativeSingleModel = this.currentModel;
            // A model kept from an earlier call is reused as is, even if modelKey now differs.
            if (nativeSingleModel == null) {
                // Reuse the cached model for this key, or register a new one.
                ArrayList arrayList = NativeModelCache.cachedModels;
                // Linear search for the index of the first cached model whose key equals modelKey,
                // or -1; with keys ["home", "detail"] and modelKey "detail" it stops at 1 and that
                // model's controller is reused.
                Iterator it = arrayList.iterator();
                int cachedIndex = 0;
                while (true) {
                    if (!it.hasNext()) {
                        cachedIndex = -1;
                        break;
                    }
                    if (((NativeSingleModel) it.next()).key.equals(modelKey)) {
                        break;
                    } else {
                        cachedIndex++;
                    }
                }
                if (cachedIndex != -1) {
                    this.currentModel = (NativeSingleModel) NativeModelCache.cachedModels.get(cachedIndex);
                    showAd();
                    return;
                }
                // No model has this key yet, so a controller is built from prefs, the network
                // checker and the consent manager, and added to the shared list for later screens
                // that use the same key.
                ArrayList arrayList2 = NativeModelCache.cachedModels;
                AppPreferences prefs = getPrefRepository();
                NetworkChecker internetController = getInternetController();
                ConsentManager consentManager = getConsentManager();
                NativeAdController nativeSingleController = new NativeAdController(consentManager, prefs, internetController);
                nativeSingleController.key = modelKey;
                NativeSingleModel model = new NativeSingleModel(nativeSingleController, modelKey);
                arrayList2.add(model);
                // The same search runs again to pick up the model just added, which is the first
                // one with this key.
                ArrayList arrayList3 = NativeModelCache.cachedModels;
                Iterator it2 = arrayList3.iterator();
                int addedIndex = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        addedIndex = -1;
                        break;
                    }
                    if (((NativeSingleModel) it2.next()).key.equals(modelKey)) {
                        break;
                    } else {
                        addedIndex++;
                    }
                }
                if (addedIndex != -1) {
                    this.currentModel = (NativeSingleModel) NativeModelCache.cachedModels.get(addedIndex);
                    showAd();
                    return;
                }
                // If the second search finds no match, the frame is hidden and no ad is shown.
                hideAdFrame();
                return;
            }
            showAd();
            return;
        }
        hideAdFrame();
    }

    public final void showAd() {
        NativeSingleModel nativeSingleModel = this.currentModel;
        if (nativeSingleModel != null) {
            NativeAdController nativeAdController = nativeSingleModel.controller;
            // Once adLoadStarted is set or an ad view is held, later calls, including those from
            // onResume, do nothing.
            if (this.shouldLoadAd && this.adView == null && !this.adLoadStarted) {
                this.adLoadStarted = true;
                TaskWrapper task = new TaskWrapper(this, nativeAdController, 11, false);
                // The old task's pending flag is cleared before the new task replaces it, because
                // its reference is lost after the assignment.
                TaskWrapper taskWrapper = (TaskWrapper) nativeAdController.task;
                if (taskWrapper != null) {
                    taskWrapper.clearPendingFlag();
                }
                nativeAdController.task = task;
                HostActivity baseActivity = getBaseActivity();
                LinearLayout linearLayout = this.adFrame;
                if (linearLayout != null) {
                    String screenName = this.screenName;
                    String adUnitId = this.adId;
                    int adSize = this.adSize;
                    Intrinsics.checkNotNullParameter("screenName", screenName);
                    Intrinsics.checkNotNullParameter("adId", adUnitId);
                    // The controller keeps the ad unit id, and the fresh load below reads it back
                    // from there.
                    nativeAdController.adId = adUnitId;
                    NativeAdImpl nativeAd;
                    // If the user is not premium and a preloaded ad is held, inflate it now and pass
                    // it to the task. The controller then drops it so it is used only once. Otherwise
                    // start a fresh load.
                    if (!((AppPreferences) nativeAdController.prefs).isPremium() && (nativeAd = (NativeAdImpl) nativeAdController.nativeAd) != null) {
                        try {
                            ShareAdUtils.inflateNativeAd(baseActivity, linearLayout, adSize, nativeAd);
                            TaskWrapper taskWrapper2 = (TaskWrapper) nativeAdController.task;
                            if (taskWrapper2 != null) {
                                taskWrapper2.setPendingResult(nativeAd);
                            }
                            nativeAdController.nativeAd = null;
                            return;
                        } catch (Exception e) {
                            // A failed inflate falls through to a fresh load.
                        }
                    }
                    nativeAdController.load(baseActivity, (String) nativeAdController.adId, screenName);
                    return;
                }
                // A null frame at this point raises an uninitialized-property error instead of
                // loading, and adLoadStarted is already true.
                Intrinsics.throwUninitializedPropertyAccessException("adFrame");
                throw null;
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            // The inner try lets a failure on the shared controller still allow this activity's
            // own ad view to be destroyed, and the outer try makes sure super.onDestroy always
            // runs.
            NativeSingleModel nativeSingleModel = this.currentModel;
            if (nativeSingleModel != null) {
                NativeAdController nativeAdController = nativeSingleModel.controller;
                try {
                    NativeAdImpl nativeAd = (NativeAdImpl) nativeAdController.nativeAd;
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    // The controller is shared through NativeModelCache, so this also drops the
                    // preloaded ad and sets the destroyed flag for other screens using the same
                    // key.
                    nativeAdController.nativeAd = null;
                    nativeAdController.destroyed = true;
                } catch (Exception e) {
                }
            }
            // Clearing shouldLoadAd makes any later showAd call skip starting a load.
            this.shouldLoadAd = false;
            NativeAdImpl ad = this.adView;
            if (ad != null) {
                ad.destroy();
            }
            this.adView = null;
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // The task is detached only if this activity started a load, so a failure callback
            // arriving while paused finds no task to resume.
            if (this.adLoadStarted) {
                NativeSingleModel nativeSingleModel = this.currentModel;
                if (nativeSingleModel != null) {
                    NativeAdController nativeAdController = nativeSingleModel.controller;
                    TaskWrapper taskWrapper = (TaskWrapper) nativeAdController.task;
                    if (taskWrapper != null) {
                        taskWrapper.clearPendingFlag();
                    }
                    nativeAdController.task = null;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume retries showAd, which starts a load only if none has started yet.
        showAd();
    }
}
