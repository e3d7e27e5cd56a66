/*
 * Robolectric tests for the direct-message screen, the full-screen editor, settings, feedback, the
 * web pages and the premium screen. Each test builds its activities itself and drives them through
 * their bindings. install() registers a package with the shadow package manager, so code that
 * checks for WhatsApp or its Business app takes its installed branch. open() builds an explicit
 * intent for a screen. send() fills the number and message, presses a send button and returns the
 * started intent, or null when nothing was sent. The billing store and the static pendingSave flag
 * are shared across tests, so they are reset when a test is done with them.
 */
package com.lanrinor.statussaver.savevideos.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;
import org.robolectric.RuntimeEnvironment;

import com.hbb20.CountryCodePicker;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.*;
import com.lanrinor.statussaver.savevideos.downloader.service.StatusBackupService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.android.billingclient.api.StandInStore;
import com.lanrinor.statussaver.savevideos.downloader.ui.base.BaseApplication;
import databinding.DirectMessageBinding;
import viewbinding.SettingActivityBinding;

/**
 * Tests that install packages rely on each test getting a fresh application and package manager.
 * Only the static store and flags carry over, which is why they are reset explicitly.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageAndSettingsTest {

    /**
     * Only the package name is set. That is enough for lookups by package to find it as installed.
     */
    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * An explicit intent naming the screen, built on the application context.
     */
    private static Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @org.junit.After
    public void emptyStore() {
        // Clears the subscriptions and purchases the premium test adds, so no later test sees
        // them.
        StandInStore.clear();
    }

    /**
     * With business true, the view named whatsAppButton is clicked. The test shows that view
     * labelled "Send via Business" and sending to the w4b package. Returns null if the screen
     * started no activity.
     */
    private static Intent send(DirectMessageActivity a, String number, String text, boolean business) {
        DirectMessageBinding b = a.binding;
        ((EditText) b.phoneInput).setText(number);
        ((EditText) b.getMessageInput()).setText(text);
        ((View) (business ? b.whatsAppButton : b.businessButton)).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void directMessageFromHome() {
        DirectMessageActivity a = Robolectric.buildActivity(DirectMessageActivity.class, open(DirectMessageActivity.class)).setup().get();
        // The expected URLs are built from the picker's current country code, so they do not
        // depend on the default country.
        String cc = ((CountryCodePicker) a.binding.countryCodePicker).getSelectedCountryCode();

        // Neither app is installed yet, so no intent is started and a toast explains why.
        assertNull(send(a, "98765 43210", "hi & bye", false));
        assertNotNull(ShadowToast.getTextOfLatestToast());

        install("com.whatsapp");
        Intent sent = send(a, "98765 43210", "hi & bye", false);
        assertEquals("com.whatsapp", sent.getPackage());
        // The space in the number is dropped and the digits follow the country code. The text is
        // form-encoded, with spaces as + and & as %26. The number field is emptied after sending.
        assertEquals("https://api.whatsapp.com/send?phone=" + cc + "9876543210&text=hi+%26+bye", sent.getDataString());
        assertEquals("", ((EditText) a.binding.phoneInput).getText().toString());

        install("com.whatsapp.w4b");
        ((CountryCodePicker) a.binding.countryCodePicker).setCountryForPhoneCode(44);
        sent = send(a, "7700900123", "héllo", true);
        assertEquals("com.whatsapp.w4b", sent.getPackage());
        // With the Business app and code 44, the short link form is used, and the text is
        // percent-encoded from its UTF-8 bytes.
        assertEquals("https://wa.me/447700900123?text=h%C3%A9llo", sent.getDataString());
        assertEquals("Send via Business", ((android.widget.TextView) a.binding.whatsAppButton).getText().toString());

        // A blank number starts nothing and puts an error on the number field instead.
        assertNull(send(a, "  ", "hi", true));
        assertNotNull(((EditText) a.binding.phoneInput).getError());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void fullScreenEditorFromDirectMessageReturnsText() {
        DirectMessageActivity dm = Robolectric.buildActivity(DirectMessageActivity.class, open(DirectMessageActivity.class)).setup().get();
        String cc = ((CountryCodePicker) dm.binding.countryCodePicker).getSelectedCountryCode();
        ((EditText) dm.binding.phoneInput).setText("5550001");
        ((EditText) dm.binding.getMessageInput()).setText("hello");
        // The tv_3b6 view opens the full-screen editor for result, carrying the number and message
        // across.
        dm.findViewById(R.id.tv_3b6).performClick();
        Intent in = shadowOf(dm).getNextStartedActivityForResult().intent;
        assertEquals(FullScreenDirectMessageActivity.class.getName(), in.getComponent().getClassName());
        FullScreenDirectMessageActivity a = Robolectric.buildActivity(FullScreenDirectMessageActivity.class, in).setup().get();
        // The counter reads length out of 300: "hello" gives 5, and "hello there" gives 11.
        assertEquals("5/300", a.getBinding().characterCount.getText().toString());
        a.getBinding().messageInput.setText("hello there");
        assertEquals("11/300", a.getBinding().characterCount.getText().toString());
        // Back returns RESULT_OK with the number already prefixed by the country code. Feeding
        // that result back to the first screen puts the edited text into its message field.
        a.getBinding().backButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(cc + "5550001", shadowOf(a).getResultIntent().getStringExtra("mobileNumber"));
        shadowOf(dm).receiveResult(in, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertEquals("hello there", ((EditText) dm.binding.getMessageInput()).getText().toString());

        // Send opens the app chooser; tapping its WhatsApp row opens the chat
        install("com.whatsapp");
        // Send opens a chooser dialog. Its tv_3a5 row is visible once WhatsApp is installed, and
        // tapping it opens the chat with the edited text.
        a.getBinding().sendButton.performClick();
        android.app.Dialog chooser = ShadowAlertDialog.getLatestDialog();
        AppStartTest.show("FullScreenSend", chooser.getWindow().getDecorView());
        View row = chooser.findViewById(R.id.tv_3a5);
        assertTrue(row.isShown());
        row.performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals("com.whatsapp", chat.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=" + cc + "5550001&text=hello+there", chat.getDataString());
    }

    @Test
    public void backupSwitchStartsAndStopsTheServiceAndBackGoesToMainWhenSavePending() {
        android.app.Application ctx = RuntimeEnvironment.getApplication();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class, open(SettingActivity.class)).setup().get();
        a.getBinding().notificationRow.performClick();             // asked first, then the permission refused
        // The explaining dialog's action button triggers the runtime permission request.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_action).performClick();
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
        org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = shadowOf(a).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED, so the switch stays off, and a freshly opened settings screen
        // shows it off too.
        a.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[] {-1});
        assertFalse(a.getBinding().notificationSwitch.isChecked());
        a = Robolectric.buildActivity(SettingActivity.class, open(SettingActivity.class)).setup().get();
        assertFalse(a.getBinding().notificationSwitch.isChecked());  // reopened: still off
        // With the permission held, the row toggles the switch straight on and starts the backup
        // service with the start action.
        shadowOf(ctx).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        a.getBinding().notificationRow.performClick();
        assertTrue(a.getBinding().notificationSwitch.isChecked());
        Intent start = shadowOf(ctx).getNextStartedService();
        assertEquals(StatusBackupService.class.getName(), start.getComponent().getClassName());
        assertEquals("ACTION_START_OBSERVERS", start.getAction());

        // Listing the service as running makes the next row click read it as active, so it turns
        // the switch off and sends the stop action.
        android.app.ActivityManager.RunningServiceInfo running = new android.app.ActivityManager.RunningServiceInfo();
        running.service = start.getComponent();
        shadowOf(ctx.getSystemService(android.app.ActivityManager.class)).setServices(java.util.Collections.singletonList(running));
        a.getBinding().notificationRow.performClick();
        assertFalse(a.getBinding().notificationSwitch.isChecked());
        assertEquals("ACTION_STOP_OBSERVERS", shadowOf(ctx).getNextStartedService().getAction());

        // The static pendingSave flag decides where back goes: false only finishes the screen,
        // true opens MainActivity. It is reset to false at the end because it is shared across
        // tests.
        app.status.StorageUtilsKt.pendingSave = false;
        a.getBinding().backButton.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
        app.status.StorageUtilsKt.pendingSave = true;
        a.getBinding().backButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        app.status.StorageUtilsKt.pendingSave = false;
    }

    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class, open(SettingActivity.class)).setup().get();
        SettingActivityBinding b = a.getBinding();
        // Rows and screens are paired by index, and each click consumes its own started intent.
        View[] rows = {b.feedbackRow, b.privacyPolicyRow, b.languageRow, b.tutorialRow, b.premiumRow};
        Class<?>[] opens = {FeedbackActivity.class, PrivacyPolicyActivity.class, AppLanguageActivity.class,
                AppTutorialActivity.class, PremiumActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(opens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        b.moreAppsRow.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        // Registers an activity that accepts ACTION_SEND with text/plain, so the share row has a
        // target. The started intent wraps the send intent in EXTRA_INTENT.
        android.content.ComponentName sharer = new android.content.ComponentName("com.example.share", "com.example.share.Send");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(sharer);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(sharer, filter);
        b.shareAppRow.performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Rate us shows a dialog instead of starting an activity.
        b.rateUsRow.performClick();
        assertNotNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void themeChoiceAppliedAndKept() {
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        c.get().getBinding().themeRow.performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        AppStartTest.show("ThemeDialog", d.getWindow().getDecorView());
        // In the theme dialog, cl_0fe is the dark choice and tv_3d1 applies it. Applying sets the
        // app-wide night mode to YES.
        View dark = d.findViewById(R.id.cl_0fe), apply = d.findViewById(R.id.tv_3d1);
        assertTrue(dark.isShown() && apply.isShown());
        dark.performClick();
        apply.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // a restart applies the stored choice again from the Application
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ((BaseApplication) RuntimeEnvironment.getApplication()).applyNightMode();
        // applyNightMode() reads the stored choice back, overriding the follow-system mode set
        // just above.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "night")
    public void themeDialogMarksTheSystemModeWithoutSavedChoice() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.getBinding().themeRow.performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        android.widget.ImageView dark = d.findViewById(R.id.iv_217), light = d.findViewById(R.id.iv_207);
        assertEquals(R.drawable.radio_theme_selected, shadowOf(dark.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.radio_theme_unselected, shadowOf(light.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void feedbackSendsMailOrRefusesEmpty() {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // An empty submission starts nothing and shows the please_enter_text toast.
        a.binding.submitButton.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(a.getString(R.string.please_enter_text), ShadowToast.getTextOfLatestToast());
        a.binding.feedbackInput.setText("great app & more");
        a.binding.submitButton.performClick();
        // The submission is a chooser wrapping a SENDTO mailto intent. The body is
        // percent-encoded, with spaces as %20 and & as %26.
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:"));
        assertTrue(mail.getDataString().endsWith("&body=great%20app%20%26%20more"));
    }

    @Test
    public void privacyPolicyAndWhatsAppWebPages() {
        PrivacyPolicyActivity p = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        ui.viewbinding.WebProgressBinding pb = p.binding;
        assertEquals("https://sites.google.com/view/sampleapp/home?pli=1", shadowOf(pb.webView).getLastLoadedUrl());
        // Finishing a page load hides the progress view.
        shadowOf(pb.webView).getWebViewClient().onPageFinished(pb.webView, "x");
        assertEquals(View.GONE, pb.progress.getVisibility());

        WebViewWhatsAppActivity w = Robolectric.buildActivity(WebViewWhatsAppActivity.class).setup().get();
        // The WhatsApp web page is loaded with a user agent that names Macintosh.
        assertTrue(w.getBinding().webView.getSettings().getUserAgentString().contains("Macintosh"));
        assertTrue(shadowOf(w.getBinding().webView).getLastLoadedUrl().startsWith("https://web.whatsapp.com/"));
    }

    @Test
    public void premiumProductsAndUnpaidPurchase() throws Exception {
        // Prices are given both as text and in micros: 1990000 micros is 1.99.
        StandInStore.addSubscription("premium_monthly", "Monthly", "$1.99", 1990000L);
        StandInStore.addSubscription("premium_yearly", "Yearly", "$9.99", 9990000L);
        Waits.online();
        PremiumActivity a = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // Products load asynchronously, so the test polls until both details have arrived.
        Waits.waitFor("products", () -> a.productsPurchaseHelper.productDetails != null);
        assertEquals(2, a.productsPurchaseHelper.productDetails.size());
        // Clicking monthly does not complete a purchase, so premium stays false and the helper's
        // state stays false.
        a.binding.monthlyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.getPrefRepository().isPremium());
        assertFalse(a.productsPurchaseHelper.getState().getValue());

        // Settings shows its premium row until a purchase is owned (here the test's own one).
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, s.getBinding().premiumRow.getVisibility());
        // Marking the purchase owned and initializing the helper again makes it re-query. Once its
        // state turns true, the idle lets the settings screen hide the premium row.
        StandInStore.setPurchase("premium_monthly", true);
        s.getProductsPurchaseHelper().initialize();
        Waits.waitFor("purchase owned", () -> s.getProductsPurchaseHelper().getState().getValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, s.getBinding().premiumRow.getVisibility());
    }
}
