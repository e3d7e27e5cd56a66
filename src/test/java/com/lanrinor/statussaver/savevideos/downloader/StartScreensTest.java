/*
 * Drives the first screens under Robolectric: the language picker, the splash screen's check for a
 * WebView provider, and the tutorial pager. Each test builds its activity with setup(), clicks
 * real views, and then idles the main looper so that posted work has run before it asserts. The
 * language test saves a choice through the picker. It then builds MainActivity from the intent the
 * picker started, so only the stored preference can explain the locale and layout direction seen
 * there.
 */
package com.lanrinor.statussaver.savevideos.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SplashActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.AppLanguageActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.AppTutorialActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A missing WebView, the language choice (from Settings) and the tutorial pages. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * List positions count from 0 in a 12-entry list. Tapping position 2 stores the int 2 and
     * position 4 stores 4, so the saved value is the list index. The checks read getInt with a
     * default of 0, so they pass only once a non-zero index has really been written.
     */
    @Test
    public void languageChoiceIsSavedMarkedAndOpensMain() {
        AppLanguageActivity screen = Robolectric.buildActivity(AppLanguageActivity.class).setup().get();
        // Idling lets the adapter bind and mark the current choice before its item count and
        // selected title are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, screen.languageAdapter.getItemCount());
        assertEquals("English", screen.languageAdapter.selectedTitle);

        screen.binding.languageList.findViewHolderForAdapterPosition(2).itemView.performClick(); // Arabic
        screen.binding.doneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.getAppPreferences().sharedPreferences.getInt("KEY_SELECTED_LANGUAGE", 0));
        assertTrue(screen.getAppPreferences().sharedPreferences.getBoolean("isLanguageSelected", false));
        // getNextStartedActivity removes the recorded intent from the shadow's queue. The same
        // intent object is reused below to build MainActivity, so the locale check sees exactly
        // what the picker launched.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // Reopened: Arabic is marked; Main lays out right to left.
        AppLanguageActivity again = Robolectric.buildActivity(AppLanguageActivity.class).setup().get();
        // A fresh picker reads the stored index back, which shows that the choice outlives the
        // activity that made it.
        assertEquals("Arabic", again.languageAdapter.selectedTitle);
        // The controller is kept so this MainActivity can be destroyed before a second one is
        // built from the next choice.
        org.robolectric.android.controller.ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.LAYOUT_DIRECTION_RTL, mainController.get().getBinding().headerLayout.getLayoutDirection());
        mainController.destroy();

        // A second choice, Spanish: saved, and Main is left to right again.
        again.binding.languageList.findViewHolderForAdapterPosition(4).itemView.performClick();
        again.binding.doneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, again.getAppPreferences().sharedPreferences.getInt("KEY_SELECTED_LANGUAGE", 0));
        mainController = Robolectric.buildActivity(MainActivity.class, shadowOf(again).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.LAYOUT_DIRECTION_LTR, mainController.get().getBinding().headerLayout.getLayoutDirection());
        // Spanish lays out left to right just as the default does. Only this locale check tells a
        // real change apart from no change at all.
        assertEquals("es", mainController.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        mainController.destroy();
    }

    /** Without the WebView package: the splash shows the install dialog and goes no further; cancel closes it. */
    @Test
    public void splashWithoutWebViewShowsDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the looper clock by five seconds runs any delayed work the splash has posted,
        // so its WebView check is done before the latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertEquals(splash.getString(R.string.install_web_view_permission),
                ((TextView) root.findViewById(R.id.dialog_message)).getText().toString());
        // A null intent means the splash stopped at the dialog instead of moving on to another
        // screen.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        root.findViewById(R.id.cancel_button).performClick();
        assertTrue(splash.isFinishing());
    }

    /** A WebView provider under another package name passes the check: no install dialog. */
    @Test
    public void splashWithOtherWebViewProviderShowsNoDialog() {
        android.content.pm.PackageInfo webView = new android.content.pm.PackageInfo();
        webView.packageName = "com.android.webview";
        // Both steps are needed: the package must exist in the package manager and must also be
        // named as the current WebView provider. The dialog then stays away only if the splash
        // accepts a provider under this package name.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(webView);
        org.robolectric.shadows.ShadowWebView.setCurrentWebViewPackage(webView);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * The page index goes 0, then next to 1, then skip to 2, then back to 1, then back to 0, and a
     * last back ends the screen. isFinishing is checked false at page 1, which proves the back
     * arrow moved a page and did not close the screen early.
     */
    @Test
    public void tutorialTurnsPagesAndFinishes() {
        AppTutorialActivity screen = Robolectric.buildActivity(AppTutorialActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, screen.binding.viewPager.getAdapter().getItemCount());
        screen.binding.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.binding.viewPager.getCurrentItem());
        screen.binding.skipButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.binding.viewPager.getCurrentItem());
        screen.binding.startButton.performClick();                  // the back arrow: the previous page
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.binding.viewPager.getCurrentItem());
        assertFalse(screen.isFinishing());
        screen.binding.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.binding.startButton.performClick();                  // on the first page it ends the tutorial
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
