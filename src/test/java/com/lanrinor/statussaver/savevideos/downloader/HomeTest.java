/*
 * Robolectric tests that start MainActivity the way the splash does (with the fromSplash extra)
 * and then drive its views, checking the pages, intents, toasts and dialogs that result. start()
 * builds and sets up each activity, records its controller in the started list and drains the main
 * looper, so posted work has run before any assertion. tearDown() walks that list and shuts every
 * activity down. storagePopup() tells the storage dialog apart from other dialogs by the allow
 * button it contains. The tests share app-wide state such as the business-mode LiveData and the
 * preferences, so the storage test puts the mode back to WhatsApp before it ends.
 */
package com.lanrinor.statussaver.savevideos.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.status.ShareAdUtils;

/** The home screen as the splash opens it, and the storage grant. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Holds the controller of every activity start() created, so tearDown can destroy them all.
     * The storage test clears the list after destroying its first activity, so the list only ever
     * holds live controllers.
     */
    private final java.util.List<ActivityController<MainActivity>> started = new java.util.ArrayList<>();

    /** The observers MainActivity adds to app-wide LiveData go with the activity, as on a device. */
    @org.junit.After
    public void tearDown() {
        // Each controller goes through pause, stop and destroy in lifecycle order, so every
        // activity reaches onDestroy the way a device would take it there.
        for (ActivityController<MainActivity> c : started) c.pause().stop().destroy();
    }

    /**
     * setup() runs create, start, resume and visible. The idle afterwards delivers what the
     * activity posted during those steps, such as the storage popup and LiveData values, so
     * callers can assert on them at once.
     */
    private MainActivity start() {
        Intent intent = new Intent().putExtra("fromSplash", true);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        started.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /**
     * Returns the latest dialog only if it is showing and contains R.id.allow_button, otherwise
     * null. A dismissed popup or a different dialog, such as the exit dialog, therefore both read
     * as "no storage popup".
     */
    private static Dialog storagePopup() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.allow_button) != null ? d : null;
    }

    /** Four pages, the bottom navigation paints and shows its own page, the switch stores the mode. */
    @Test
    public void homePagesNavigationAndModeSwitch() {
        MainActivity activity = start();
        viewbinding.MainBinding b = activity.binding();
        // The pager holds four pages and opens on page 0.
        assertEquals(4, b.viewPager.getAdapter().getItemCount());
        assertEquals(0, b.viewPager.getCurrentItem());
        android.view.View[] nav = {b.navHome, b.navSecond, b.navThird, b.navFourth};
        android.view.View[] indicators = {b.homeTabIndicator, b.secondTabIndicator, b.thirdTabIndicator, b.fourthTabIndicator};
        // Visits tabs 1, 2 and 3 and then 0, so every tab is clicked and each click actually
        // changes the page. The idle lets the pager settle before its current item is read.
        for (int i : new int[] {1, 2, 3, 0}) {
            nav[i].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, b.viewPager.getCurrentItem());
            assertEquals(android.view.View.VISIBLE, indicators[i].getVisibility());
        }
        // The switch is unchecked in Business mode, as the storage test shows, so setting it to
        // the stored flag always toggles it. For example, with business false the switch starts
        // checked, setChecked(false) changes it, and the stored mode becomes true.
        boolean business = activity.getAppPreferences().isBusinessMode();
        b.appSwitch.setChecked(business);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(!business, activity.getAppPreferences().isBusinessMode());
        // The label of the mode just switched to turns orange: the WhatsApp label if the mode was
        // Business before, otherwise the business label.
        assertEquals(activity.getColor(R.color.orange), (business ? b.whatsAppLabel : b.businessLabel).getCurrentTextColor());
    }

    /** Header actions open their screens or WhatsApp; back goes to tab 0, then to the exit dialog's rating bar. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void headerActionsAndBackToExitDialog() {
        MainActivity activity = start();
        viewbinding.MainBinding b = activity.binding();
        ShadowActivity sa = shadowOf(activity);
        // The three arrays are paired by index. Each click is matched by class-name suffix, and
        // getNextStartedActivity consumes the intent, so the next iteration sees only its own
        // start.
        android.view.View[] buttons = {b.menuButton, b.consentButton, b.actionButton};
        String[] screens = {"SettingActivity", "PremiumActivity", "DirectMessageActivity"};
        for (int i = 0; i < 3; i++) {
            buttons[i].performClick();
            assertTrue(sa.getNextStartedActivity().getComponent().getClassName().endsWith(screens[i]));
        }
        b.appLogo.performClick();                                   // WhatsApp not installed: a toast only
        assertEquals(null, sa.getNextStartedActivity());
        assertEquals(activity.getString(R.string.whatsapp_missing), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Registers the package and a launcher activity for it, so the second logo click can
        // resolve a launch intent and start that package's main activity.
        android.content.pm.PackageInfo wa = new android.content.pm.PackageInfo();
        wa.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(wa);
        android.content.pm.ResolveInfo main = new android.content.pm.ResolveInfo();
        main.activityInfo = new android.content.pm.ActivityInfo();
        main.activityInfo.packageName = "com.whatsapp";
        main.activityInfo.name = "com.whatsapp.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp"), main);
        b.appLogo.performClick();
        assertEquals("com.whatsapp", sa.getNextStartedActivity().getComponent().getPackageName());

        // Tab 2 is opened first, so the first back press only returns the pager to tab 0. The
        // second press, already on tab 0, opens the exit dialog instead of leaving.
        b.navThird.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, b.viewPager.getCurrentItem());
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        android.widget.RatingBar stars = exit.findViewById(R.id.rating_bar);
        android.view.View feedback = exit.findViewById(R.id.feedback_text);
        // The feedback views stay hidden until a low rating is given.
        assertEquals(android.view.View.GONE, feedback.getVisibility());
        tap(stars, 0.3f);                                           // low (two stars): the feedback views show
        assertEquals(2f, stars.getRating(), 0f);
        assertTrue(feedback.isShown());
        shadowOf(Looper.getMainLooper()).idle();
        AppStartTest.show("ExitDialog", exit.getWindow().getDecorView());
        // A touch at nine tenths of the width gives a high rating, which starts a view intent for
        // the store page built from the app's own package name.
        tap(stars, 0.9f);                                           // high: the store page
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                sa.getNextStartedActivity().getDataString());
        // Rating from the exit dialog does not finish the activity.
        assertFalse(activity.isFinishing());
    }

    /** A finger down and up at that fraction of the view's width. */
    private static void tap(android.view.View v, float x) {
        // Both events use zero times and the same point at half the view's height. The RatingBar
        // derives its rating from the touch x, so the fraction alone picks the star.
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, v.getWidth() * x, v.getHeight() / 2f, 0));
        }
    }

    /** The popup shows until the picked tree is taken as a persisted grant; the grant outlives the activity. */
    @Test
    public void storagePopupUntilTreeGrantIsPersisted() throws Exception {
        android.content.Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        // Writes the business flag into the default preferences file (package name plus
        // "_preferences", private mode) before the activity exists, so MainActivity starts in
        // Business mode. commit() makes the write finish before start() runs.
        ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", 0).edit().putBoolean("KEY_ISBUSINESS_WA", true).commit();
        MainActivity activity = start();                            // in Business mode
        // the device's primary volume, whose tree the picker opens at
        shadowOf(activity.getApplication().getSystemService(android.os.storage.StorageManager.class)).addStorageVolume(
                new org.robolectric.shadows.StorageVolumeBuilder("primary", android.os.Environment.getExternalStorageDirectory(),
                        "Internal", android.os.Process.myUserHandle(), "mounted").setIsPrimary(true).setIsEmulated(true).build());
        // No grant is persisted yet, so the popup shows as the first start ends.
        Dialog popup = storagePopup();
        assertNotNull("storage popup on first start", popup);
        popup.findViewById(R.id.allow_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity sa = shadowOf(activity);
        // The allow click can start several activities for result. The loop skips them until it
        // reaches the document-tree picker, noting on the way whether the UseThisFolder guide was
        // one of them.
        ShadowActivity.IntentForResult picker = sa.getNextStartedActivityForResult();
        boolean folderGuide = false;
        for (; picker != null && !Intent.ACTION_OPEN_DOCUMENT_TREE.equals(picker.intent.getAction());
                picker = sa.getNextStartedActivityForResult()) {
            folderGuide |= picker.intent.getComponent() != null && picker.intent.getComponent().getClassName()
                    .endsWith(".UseThisFolder");
        }
        assertNotNull("document-tree picker launched", picker);
        // If the guide was not started for result, it may have been started with a plain
        // startActivity, so the plain start queue is checked too.
        if (!folderGuide) {
            Intent next = sa.getNextStartedActivity();
            folderGuide = next != null && next.getComponent().getClassName().endsWith(".UseThisFolder");
        }
        assertTrue("UseThisFolder shown over the picker", folderGuide);
        // The guide is built on its own. Its button only has to finish it, leaving the picker
        // underneath.
        com.lanrinor.statussaver.savevideos.downloader.ui.activities.UseThisFolder guide = Robolectric.buildActivity(
                com.lanrinor.statussaver.savevideos.downloader.ui.activities.UseThisFolder.class).setup().get();
        guide.binding.useFolderButton.performClick();               // the explainer gives way to the picker
        assertTrue(guide.isFinishing());

        // another folder picked: no grant, the popup comes back
        ShadowDialog.reset();
        // The result carries a Download tree and no grant flags, so nothing can be persisted and
        // the activity shows the popup again.
        sa.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(
                android.net.Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getContentResolver().getPersistedUriPermissions().isEmpty());
        Dialog again = storagePopup();
        assertNotNull(again);
        again.findViewById(R.id.allow_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second allow click starts the picker again, possibly after other activities, so the
        // same skip is needed.
        picker = sa.getNextStartedActivityForResult();
        while (picker != null && !Intent.ACTION_OPEN_DOCUMENT_TREE.equals(picker.intent.getAction())) {
            picker = sa.getNextStartedActivityForResult();
        }
        assertNotNull(picker);

        // the status tree picked: taken as a persisted read+write grant
        sa.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(ShareAdUtils.statusTreeUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the status tree is taken, and it becomes the first and only persisted permission.
        assertEquals(ShareAdUtils.statusTreeUri,
                activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertFalse(activity.binding().appSwitch.isChecked());     // the lists reload in the mode the switch shows
        assertEquals(Boolean.TRUE, ShareAdUtils.businessModeLiveData.getValue());
        ShareAdUtils.businessModeLiveData.setValue(false);                    // WhatsApp's again for the tests that follow

        // tearDown() destroys the first activity. Clearing the list keeps the @After run from
        // destroying that controller a second time, and resetting ShadowDialog keeps its old popup
        // from being found.
        tearDown(); // the activity restarts
        started.clear();
        ShadowDialog.reset();
        start();
        // The grant lives in the content resolver, not in the activity, so a fresh MainActivity
        // shows no popup.
        assertFalse("no popup once granted", storagePopup() != null);
    }
}
