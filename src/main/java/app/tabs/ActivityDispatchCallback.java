/*
 * Runs a setup step for a host activity when its context becomes available, choosing the step by
 * an integer fixed at construction. Every branch other than 3 and 16 casts the stored activity to
 * one concrete type and calls its initUi. Branch 3 wires the appcompat delegate to its restored
 * state, and branch 16 fills one binding from the activity's component once. The listener keeps no
 * mutable state of its own: action and target are both final, so an instance repeats the same step
 * each time it fires.
 */
package app.tabs;

import app.di.factory.AppComponent;
import app.di.factory.BaseActivity;
import app.handlers.ComponentHolder;

import adscreen.BaseAdActivity;
import android.content.Context;
import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import ui.viewbinding.UseThisFolderBinding;

import com.lanrinor.statussaver.savevideos.downloader.MainActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.AppLanguageActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.AppTutorialActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.DirectMessageActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.ExoPlayerActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.FeedbackActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.FullScreenDirectMessageActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageDetailActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageRecoveryActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.PremiumActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.PrivacyPolicyActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SplashActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SwipeablePhotosActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.UseThisFolder;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.WebViewWhatsAppActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.WelcomeActivity;

/**
 * Runs one host activity's setup step, picked by the action index. The target must be an instance
 * of the class that branch casts to, or dispatch throws ClassCastException. Branch 3 is the only
 * one that uses the target as a plain AppCompatActivity without a cast.
 */
public final class ActivityDispatchCallback implements OnContextAvailableListener {
    /**
     * Selects the branch in onContextAvailable. Any value outside 0 to 17, negatives included,
     * falls to the BaseActivity branch.
     */
    public final int action;

    /**
     * The host whose setup is run. It must be an instance of the type the chosen branch casts to.
     */
    public final AppCompatActivity target;

    public ActivityDispatchCallback(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * The context argument is never read. Every branch works only on the stored target, so the
     * result is the same whichever context the lifecycle passes.
     */
    @Override
    public final void onContextAvailable(Context request) {
        switch (action) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.initUi();
                return;
            case 1:
                WelcomeActivity onboardingActivity = (WelcomeActivity) target;
                onboardingActivity.initUi();
                return;
            case 2:
                BaseAdActivity adActivity = (BaseAdActivity) target;
                adActivity.initUi();
                return;
            case 3:
                // Sets up the appcompat delegate and hands it the state saved under its key
                AppCompatActivity host = target;
                // The delegate is fetched once and reused, so the factory install and the onCreate
                // call act on the same delegate instance.
                AppCompatDelegate delegate = host.getDelegate();
                delegate.installViewFactory();
                // The key must match the one the appcompat state was saved under. Consuming hands
                // the bundle out once and yields null when nothing was saved, as on a first
                // launch, so delegate.onCreate can receive null.
                Bundle restored = host.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(restored);
                return;
            case 4:
                AppLanguageActivity languageActivity = (AppLanguageActivity) target;
                languageActivity.initUi();
                return;
            case 5:
                AppTutorialActivity tutorialActivity = (AppTutorialActivity) target;
                tutorialActivity.initUi();
                return;
            case 6:
                DirectMessageActivity directMessageActivity = (DirectMessageActivity) target;
                directMessageActivity.initUi();
                return;
            case 7:
                ExoPlayerActivity playerActivity = (ExoPlayerActivity) target;
                playerActivity.initUi();
                return;
            case 8:
                FeedbackActivity feedbackActivity = (FeedbackActivity) target;
                feedbackActivity.initUi();
                return;
            case 9:
                FullScreenDirectMessageActivity fullScreenActivity = (FullScreenDirectMessageActivity) target;
                fullScreenActivity.initUi();
                return;
            case 10:
                MessageDetailActivity messageDetailActivity = (MessageDetailActivity) target;
                messageDetailActivity.initUi();
                return;
            case 11:
                MessageRecoveryActivity recoveryActivity = (MessageRecoveryActivity) target;
                recoveryActivity.initUi();
                return;
            case 12:
                PremiumActivity premiumActivity = (PremiumActivity) target;
                premiumActivity.initUi();
                return;
            case 13:
                PrivacyPolicyActivity privacyActivity = (PrivacyPolicyActivity) target;
                privacyActivity.initUi();
                return;
            case 14:
                SplashActivity splashActivity = (SplashActivity) target;
                splashActivity.initUi();
                return;
            case 15:
                SwipeablePhotosActivity photosActivity = (SwipeablePhotosActivity) target;
                photosActivity.initUi();
                return;
            case 16:
                // For this activity the step fills members instead of calling initUi.
                UseThisFolder folderActivity = (UseThisFolder) target;
                // Members are filled in only on the first call
                if (!folderActivity.injected) {
                    // The flag is set before the provider lookup runs, so if the lookup throws,
                    // later calls still see the flag as set and skip this block.
                    folderActivity.injected = true;
                    // The activity's component must be both a ComponentHolder and an AppComponent,
                    // and the provider must yield a UseThisFolderBinding, or these casts throw
                    // ClassCastException.
                    folderActivity.folderBinding = (UseThisFolderBinding) ((AppComponent) (ComponentHolder) folderActivity.generatedComponent()).folderBindingProvider.get();
                }
                return;
            case 17:
                WebViewWhatsAppActivity webViewActivity = (WebViewWhatsAppActivity) target;
                webViewActivity.initUi();
                return;
            default:
                // Example: action 18 or -1 lands here, so such a target must extend BaseActivity.
                BaseActivity baseActivity = (BaseActivity) target;
                baseActivity.initUi();
                return;
        }
    }
}
