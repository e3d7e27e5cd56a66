/*
 * Handles a failed native ad load for one shared controller. It marks the controller destroyed,
 * drops its preloaded ad, logs the key with a "_native_failed" suffix, and resumes the attached
 * task if onPause has not cleared it.
 */
package adscreen;

import adload.AdLoader;

import com.google.android.gms.ads.LoadAdError;

import nativead.NativeAdController;

import app.status.ShareAdUtils;

import app.tasks.TaskWrapper;

public final class NativeFailureListener extends AdLoader {
    public final NativeAdController adModel;

    public NativeFailureListener(NativeAdController adModel) {
        this.adModel = adModel;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        NativeAdController target = this.adModel;
        target.destroyed = true;
        target.nativeAd = null;
        ShareAdUtils.logDebug(((String) target.key) + "_native_failed");
        TaskWrapper taskWrapper = (TaskWrapper) target.task;
        if (taskWrapper != null) {
            taskWrapper.resumeAfterSave();
        }
    }
}
