package com.lanrinor.statussaver.savevideos.downloader.ads.openAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import androidx.emoji2.text.AppOpenAdShowStep;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import builder.AdRequestBuilder;

import callback.AdCallback;

import checks.Checks;

import com.bumptech.glide.AdSwitches;
import com.google.android.gms.internal.ads.ea_2;
import com.google.android.gms.internal.ads.jd_2;
import com.google.android.gms.internal.ads.je_2;
import com.google.android.gms.internal.ads.rq;
import com.google.android.gms.internal.ads.v9_2;
import com.google.android.gms.internal.ads.w9_2;
import com.lanrinor.statussaver.savevideos.downloader.R;
import com.lanrinor.statussaver.savevideos.downloader.ui.base.BaseApplication;

import config.AdConfig;

import dialog.LoadingDialog;

import java.util.Date;

import lambdas.AdCallbackLambda;

import loading.OpenAdLoadCallback;

import logging.AdLogger;

import network.InternetController;

import prefs.PrefHelper;

import request.AdRequest;

import tasks.AdLoadTask;

import wrapper.ObjectWrapper;

/**
 * Holds at most one loaded app-open ad and shows it over the current activity when the app returns
 * to the foreground.
 */
public final class AppOpenManager implements DefaultLifecycleObserver {

    public final PrefHelper prefHelper;
    public final InternetController internetController;

    public BaseApplication appClass;
    /**
     * True means a new load may start; loadAd clears it before requesting, so later calls return
     * early.
     */
    public boolean isLoadingAd = true;
    public v9_2 appOpenAd;
    public long loadTime;
    public LoadingDialog loadingDialog;
    /**
     * Bound to the main looper so the delayed show runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AppOpenManager(PrefHelper prefHelper, InternetController internetController) {
        this.prefHelper = prefHelper;
        this.internetController = internetController;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    /**
     * Dialog failures are swallowed so the ad is still shown; if posting the delayed task fails,
     * the ad is shown at once.
     */
    public final void loadAndShowAd(Activity activity, AdCallback networkCallback) {
        if (AdSwitches.showLoadingDialog) {
            try {
                LoadingDialog oldDialog = loadingDialog;
                if (oldDialog != null) {
                    oldDialog.dismiss();
                }
            } catch (Exception ignored) {
            }
            try {
                LoadingDialog dialog = new LoadingDialog(activity);
                dialog.show();
                loadingDialog = dialog;
            } catch (Exception ignored) {
            }
            try {
                // The loading dialog stays up for 1000 ms before the posted task runs.
                handler.postDelayed(new AppOpenAdShowStep(this, activity, networkCallback, 20), 1000L);
            } catch (Exception e) {
                showAd(activity, networkCallback);
            }
            return;
        }
        showAd(activity, networkCallback);
    }

    public final void loadAd() {
        try {
            // Nothing is requested when offline, when a fresh ad is already held, or when a load is
            // already in flight. A stale ad is replaced.
            if (!internetController.isConnected() || isAdAvailable() || !isLoadingAd) {
                return;
            }
            isLoadingAd = false;
            BaseApplication baseApplication = appClass;
            if (baseApplication == null) {
                Checks.throwUninitialized("appClass");
                throw null;
            }
            String adUnitId = baseApplication.getString(R.string.open_ad_id);
            AdRequestBuilder requestBuilder = new AdRequestBuilder(26);
            AdRequest adRequest = new AdRequest(requestBuilder);
            OpenAdLoadCallback loadCallback = new OpenAdLoadCallback(this);
            Checks.checkNotNull(adUnitId, "adUnitId cannot be null.");
            // This load must start on the main thread.
            Checks.checkMainThread("#008 Must be called on the main UI thread.");
            jd_2.a(baseApplication);
            // Depending on both flags, the load runs on the rq.b executor or is started directly
            // here.
            if (((Boolean) je_2.d.l()).booleanValue() && ((Boolean) AdConfig.instance.flags.get(jd_2.R8)).booleanValue()) {
                rq.b.execute(new AdLoadTask(baseApplication, adUnitId, adRequest, loadCallback, 3, 0));
            } else {
                new ea_2(baseApplication, adUnitId, adRequest.data, 3, loadCallback).d();
            }
        } catch (Throwable throwable) {
            // Rethrows checked throwables unchanged; sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    // A loaded ad is only shown within four hours of loading.
    public final boolean isAdAvailable() {
        // 3600000 * 4 = 14,400,000 ms, so an ad loaded at t is available until t + 14,399,999.
        return this.appOpenAd != null && new Date().getTime() - this.loadTime < 3600000 * 4L;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        BaseApplication baseApplication = appClass;
        if (baseApplication != null) {
            AdSwitches.wentToBackground = false;
            // Exceptions are swallowed so this lifecycle callback never throws.
            try {
                if (AdSwitches.h && baseApplication.currentActivity != null && !prefHelper.isPremium() && AdSwitches.l) {
                    tryShowAd();
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    /**
     * No-op when no ad is held; the full-screen callback is set before showing so it receives the
     * show events.
     */
    public final void showAd(Activity activity, AdCallback networkCallback) {
        v9_2 ad = this.appOpenAd;
        if (ad != null) {
            com.google.ads.mediation.AppOpenAdContentCallback fullScreenContentCallback = new com.google.ads.mediation.AppOpenAdContentCallback(this, networkCallback);
            w9_2 adCallbacks = ad.b;
            adCallbacks.G = fullScreenContentCallback;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ad.a.l1(new ObjectWrapper(activity), adCallbacks);
            } catch (RemoteException e) {
                AdLogger.error("#007 Could not call remote method.", e);
            }
        }
    }

    /**
     * Premium users are never shown an ad here, but a load still starts when no ad is available or
     * AdSwitches.loadNextAppOpenAd is set.
     */
    public final void tryShowAd() {
        try {
            if (!AdSwitches.fullScreenAdShowing) {
                if (!AdSwitches.loadNextAppOpenAd && isAdAvailable()) {
                    PrefHelper prefs = prefHelper;
                    if (!prefs.isPremium()) {
                        BaseApplication baseApplication = appClass;
                        if (baseApplication == null) {
                            Checks.throwUninitialized("appClass");
                            throw null;
                        }
                        Activity activity = baseApplication.currentActivity;
                        if (activity == null) {
                            return;
                        }
                        if (baseApplication == null) {
                            Checks.throwUninitialized("appClass");
                            throw null;
                        }
                        if (activity != null) {
                            loadAndShowAd(activity, new AdCallbackLambda(5, this));
                        }
                    }
                } else {
                    loadAd();
                }
            }
        } catch (Exception ignored) {
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
