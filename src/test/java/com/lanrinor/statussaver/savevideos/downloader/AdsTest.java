/*
 * Drives ads through real screens under Robolectric. Outcomes are checked through listener counts,
 * stored preference counters, the native model cache and the app-open manager's fields. StandInAds
 * flags switch loads between answering, failing and never answering. Those flags and
 * NativeModelCache are static, so reset() restores them after each test. Time moves only through
 * idle, so each check depends on the delay given before it.
 */
package com.lanrinor.statussaver.savevideos.downloader;

import static com.lanrinor.statussaver.savevideos.downloader.Waits.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.StandInAds;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.AppLanguageActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.AppTutorialActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.ExitInterActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.WelcomeActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.base.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import adscreen.NativeModelCache;
import adscreen.NativeSingleModel;
import app.ads.AdsConfig;
import app.ads.interstitial.AdListener;

/** Interstitial gate, native ads, app-open ad over the stand-ins; exit and welcome screens. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @org.junit.Before
    public void online() {
        Waits.online();
    }

    @After
    public void reset() {
        // Static flags last for the whole run, so a test that set them would otherwise change the
        // next test's loads.
        StandInAds.loadsFail = false;
        StandInAds.loadsNeverAnswer = false;
        // Cleared so that the size checks in the native test start from zero, whatever ran before.
        NativeModelCache.cachedModels.clear();
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // setup() takes the screen through create, start and resume, so its ad requests have been
        // issued before idle runs.
        T a = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
        idle(0);
        return a;
    }

    /**
     * onAdSkipped counts every ending reported to the listener, including a shown-then-closed ad
     * in the gate test; attempts stays at zero throughout.
     */
    private static final class Counts implements AdListener {
        int skipped, attempts;
        @Override public void onAdSkipped() { skipped++; }
        @Override public void onAdAttempt() { attempts++; }
    }

    @Test
    public void interstitialGateGoesOnAfterEveryOutcome() {
        AppLanguageActivity a = open(AppLanguageActivity.class);
        AdsConfig gate = (AdsConfig) a.addSingleInterRequestConfig;
        Counts c = new Counts();
        gate.showInterstitial(a, false, c, "KEY_INTER_DOWNLOAD_ITEM", 1, "Media");   // remote flag off
        assertEquals(1, c.skipped);
        // As the checks below show, this call moves the KEY_INTER_SHORTS counter to 1, still under
        // 2, so it skips; the next call reaches 2 and loads.
        gate.showInterstitial(a, true, c, "KEY_INTER_SHORTS", 2, "Shorts");          // below frequency
        assertEquals(2, c.skipped);
        gate.showInterstitial(a, true, c, "KEY_INTER_SHORTS", 2, "Shorts");          // answered: shown, then closed
        // Three seconds let the ad load, show and close; closing also reports onAdSkipped, hence
        // 3.
        idle(3000);
        assertEquals(3, c.skipped);
        assertEquals(0, gate.pref.prefs.getInt("KEY_INTER_SHORTS", -1));            // counter reset by the show
        StandInAds.loadsFail = true;
        gate.showInterstitial(a, true, c, "KEY_INTER_SHORTS", 1, "Shorts");
        idle(3000);
        assertEquals(4, c.skipped);
        StandInAds.loadsFail = false;
        StandInAds.loadsNeverAnswer = true;
        // With frequency 1 every call tries. The failed load left the counter at 1, and this
        // timed-out try lifts it to 2, which the later check reads.
        gate.showInterstitial(a, true, c, "KEY_INTER_SHORTS", 1, "Shorts");
        // Sixty seconds let the never-answering load run past the gate's wait before it gives up.
        idle(60000);
        assertEquals(5, c.skipped);
        StandInAds.loadsNeverAnswer = false;
        gate.pref.setPremium(true);                                                   // premium skips, uncounted
        gate.showInterstitial(a, true, c, "KEY_INTER_SHORTS", 1, "Shorts");
        assertEquals(6, c.skipped);
        assertEquals(2, gate.pref.prefs.getInt("KEY_INTER_SHORTS", -1));              // failed and timed-out tries stay counted
        assertEquals(0, c.attempts);
    }

    @Test
    public void nativeAdOneControllerPerKeyAndFailureHidesFrame() {
        AppLanguageActivity a = open(AppLanguageActivity.class);
        // Opening the language screen adds exactly one model and fills the container with the ad
        // view.
        assertEquals(1, NativeModelCache.cachedModels.size());
        assertEquals("KEY_NATIVE_LANGUAGE", ((NativeSingleModel) NativeModelCache.cachedModels.get(0)).key);
        assertEquals(View.VISIBLE, a.binding.nativeAdContainer.getVisibility());
        assertTrue(a.binding.nativeAdContainer.getChildCount() > 0);
        // A second language screen reuses the cached model for the same key, so the size stays at
        // 1.
        open(AppLanguageActivity.class);
        assertEquals(1, NativeModelCache.cachedModels.size());
        AppTutorialActivity t = open(AppTutorialActivity.class);                      // size 4, its own key
        assertEquals(2, NativeModelCache.cachedModels.size());
        assertTrue(t.binding.nativeAdContainer.getChildCount() > 0);
        // Clearing the cache makes the next screen create a new model, whose load now fails.
        NativeModelCache.cachedModels.clear();
        StandInAds.loadsFail = true;
        AppLanguageActivity b = open(AppLanguageActivity.class);
        assertEquals(View.GONE, b.binding.nativeAdContainer.getVisibility());
    }

    @Test
    public void appOpenAdShownWhenFreshElseLoaded() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        com.lanrinor.statussaver.savevideos.downloader.ads.openAd.AppOpenManager m = app.appOpenManager;
        Robolectric.setupContentProvider(InitializationProvider.class);   // as at process start (Robolectric installs no provider)
        // Kept as a controller so that the test can move MainActivity between background and
        // foreground.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);                          // process start: nothing held, one is loaded
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // At cold start the manager only loads an ad and shows nothing, so no dialog exists.
        assertNull(m.loadingDialog);
        Object first = m.appOpenAd;
        assertNotNull(first);
        home.pause().stop();                // to the background, then back: the fresh ad is shown
        idle(1000);
        home.restart().resume();
        assertNotNull(m.loadingDialog);
        idle(1500);                         // shown, closed; closing loads the next
        assertNull(m.loadingDialog);
        Object second = m.appOpenAd;
        org.junit.Assert.assertNotSame(first, second);
        // 4 × 3,600,000 ms is 14,400,000 ms, four hours; moving loadTime back by that much makes
        // the held ad old enough to be refused.
        m.loadTime -= 4 * 3600000L;         // too old: not shown, a fresh one is loaded in its place
        home.pause().stop();
        idle(1000);
        home.restart().resume();
        // No dialog this time, because the old ad is replaced rather than shown.
        assertNull(m.loadingDialog);
        idle(100);
        org.junit.Assert.assertNotSame(second, m.appOpenAd);
        home.pause().stop();                // the fresh one is shown on the next return
        idle(1000);
        home.restart().resume();
        assertNotNull(m.loadingDialog);
        idle(1500);
        assertNull(m.loadingDialog);
        m.prefHelper.setPremium(true);      // premium: not shown
        home.pause().stop();
        idle(1000);
        home.restart().resume();
        assertNull(m.loadingDialog);
        // Destroying the activity leaves the controller with nothing running after the test.
        home.pause().stop().destroy();
        idle(1000);
    }

    @Test
    public void exitAndWelcomeScreensOpenAndRun() {
        ExitInterActivity exit = open(ExitInterActivity.class);
        assertTrue(exit.binding.root.isAttachedToWindow());
        assertFalse(exit.isFinishing());
        // After 1.1 s the exit screen has asked to finish on its own.
        idle(1100);
        assertTrue(exit.isFinishing());
        WelcomeActivity w = open(WelcomeActivity.class);
        assertEquals(4, w.binding.tabsView.getAdapter().getItemCount());
    }
}
