/*
 * Routes an ad's full-screen events to one of two owners, chosen by type: type 0 resets an
 * InterstitialController, and any other type closes an AppDialog and calls its CompletionListener.
 * Each event sets or clears a shared AdConfig flag, isInterstitialShowing or isDialogAdShowing.
 * AdLoadCallback and InterstitialAdManager.showAdOrFallback read isDialogAdShowing to refuse an
 * interstitial while a dialog ad is up. Dismissal and show failure both end in onAdSkipped or
 * onFinished, so the screen waiting on the ad gets control back.
 */
package app.ads.interstitial;

import adapi.ContentCallback;

import listeners.CompletionListener;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import aderror.AdShowError;
import config.AdConfig;
import dialogs.AppDialog;
import holders.DialogHolder;
import app.status.ShareAdUtils;
import android.app.Activity;

/**
 * Type 0 follows an interstitial of an {@link InterstitialController}; any other type follows
 * the ad of an {@link AppDialog}.
 */
public final class AdContentCallback extends ContentCallback {

    /**
     * target is an InterstitialController for type 0 and an AppDialog otherwise. listener is a
     * Activity for type 0 and a CompletionListener otherwise.
     */
    public final int type;
    public final Object target;
    public final Object listener;

    /**
     * target and listener are cast without a check in each event, so a pair that does not match
     * the type fails with ClassCastException at the first event, not here.
     */
    public AdContentCallback(int type, Object target, Object listener) {
        this.type = type;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissed() {
        switch (this.type) {
            case 0:
                InterstitialController interstitialController = (InterstitialController) this.target;
                ShareAdUtils.logDebug(interstitialController.screenKey + "_action_closed");
                // Cleared before the listener runs, so code started by onAdSkipped no longer sees
                // an interstitial on screen.
                AdConfig.isInterstitialShowing = false;
                interstitialController.loadedAd = null;
                if (interstitialController.listener != null) {
                    interstitialController.listener.onAdSkipped();
                    return;
                }
                return;
            // Any type other than 0 takes this branch, for example 1 or 7.
            default:
                AppDialog appDialog = (AppDialog) this.target;
                appDialog.ad = null;
                // The flag is cleared before close and onFinished, so the next step already sees
                // no dialog ad showing.
                AdConfig.isDialogAdShowing = false;
                appDialog.close();
                ((CompletionListener) this.listener).onFinished();
                return;
        }
    }

    @Override
    public final void onAdFailedToShow(AdShowError adError) {
        switch (this.type) {
            case 0:
                InterstitialController interstitialController = (InterstitialController) this.target;
                interstitialController.loadedAd = null;
                // Only on failure is the Activity held in listener used, to send the analytics
                // event; dismissal logs just the debug key.
                ShareAdUtils.logDebug(interstitialController.screenKey + "_action_show_failed");
                ShareAdUtils.logAnalyticsEvent(
                    (Activity) this.listener,
                    interstitialController.screenKey + " Inter Failed"
                );
                AdConfig.isInterstitialShowing = false;
                if (interstitialController.listener != null) {
                    interstitialController.listener.onAdSkipped();
                    return;
                }
                return;
            default:
                AppDialog appDialog = (AppDialog) this.target;
                appDialog.close();
                appDialog.ad = null;
                ((CompletionListener) this.listener).onFinished();
                // In this branch the flag is cleared after onFinished, the reverse of
                // onAdDismissed, so a listener that reads isDialogAdShowing still sees true.
                AdConfig.isDialogAdShowing = false;
                return;
        }
    }

    @Override
    public final void onAdShown() {
        switch (this.type) {
            case 0:
                // Set once the ad is on screen; onAdDismissed and onAdFailedToShow set it back to
                // false.
                AdConfig.isInterstitialShowing = true;
                InterstitialController interstitialController = (InterstitialController) this.target;
                // The controller lets go of the ad as soon as it shows, so it holds no reference
                // while the ad is on screen.
                interstitialController.loadedAd = null;
                ShareAdUtils.logDebug(interstitialController.screenKey + "_action_showing");
                return;
            default:
                AdConfig.isDialogAdShowing = true;
                AppDialog appDialog = (AppDialog) this.target;
                try {
                    DialogHolder dialogHolder = appDialog.dialogHolder;
                    if (dialogHolder != null) {
                        try {
                            // The dialog behind the ad gets a black window background. A missing
                            // holder, dialog or window is skipped, and any exception, such as a
                            // failing cast, is printed and swallowed so the show event never
                            // throws.
                            AlertDialog alertDialog = (AlertDialog) dialogHolder.dialog;
                            if (alertDialog != null) {
                                Window window = alertDialog.getWindow();
                                if (window != null) {
                                    window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }

}
