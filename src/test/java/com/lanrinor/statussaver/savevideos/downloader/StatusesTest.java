/*
 * Exercises the status lists of MainActivity against real files written to Robolectric's external
 * storage. setUp fills WhatsApp's .Statuses with photos, videos and audio at spaced modification
 * times and leaves the Business folder empty. Each test opens MainActivity through
 * MediaActivityHolder and uses the list pages through clicks and header buttons. Loading, saving
 * and deleting finish off the main thread, so the helpers poll: photos, savedPhotos and waitFor
 * idle the looper until the fragments answer. The started helper reads the intents the app
 * launches, and tearDown destroys whichever MainActivity the last holder created.
 */
package com.lanrinor.statussaver.savevideos.downloader;

import static com.lanrinor.statussaver.savevideos.downloader.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SwipeablePhotosActivity;

import app.media2.HomeFragment;
import app.media2.StatusMediaFragment;
import app.media2.MediaListFragment;
import app.model.StatusMediaItem;
import app.status.ShareAdUtils;

/** The status lists from MainActivity's pages, on status files under WhatsApp's .Statuses. */
@RunWith(RobolectricTestRunner.class)
public class StatusesTest {
    /**
     * The source .Statuses folder for the normal mode. It is kept so tests can delete a status
     * from it after it has been listed.
     */
    private File whatsApp;

    /**
     * Each file's content is its own name, so every file is non-empty and distinct. The timestamp
     * is set after the write, because the write itself would replace it.
     */
    private static void write(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(name.getBytes()); }
        f.setLastModified(modified);
    }

    @Before
    public void setUp() throws Exception {
        // The Business .Statuses folder is created but left empty, so switching modes must produce
        // an empty list and not an error.
        File media = new File(Environment.getExternalStorageDirectory(), "Android/media");
        whatsApp = new File(media, "com.whatsapp/WhatsApp/Media/.Statuses");
        new File(media, "com.whatsapp.w4b/WhatsApp Business/Media/.Statuses").mkdirs();
        // The times are offsets from one base, chosen so newest-first order is known per type.
        // Photos: new.jpg (+3000) before old.jpg (+0). Videos: b.mp4 (+2000) before a.mp4 (+1000).
        // Audio: w.opus (+500) before v.opus (+0).
        long t = 1_700_000_000_000L;
        write(whatsApp, "old.jpg", t);
        write(whatsApp, "new.jpg", t + 3000);
        write(whatsApp, "a.mp4", t + 1000);
        write(whatsApp, "b.mp4", t + 2000);
        write(whatsApp, "v.opus", t);
        write(whatsApp, "w.opus", t + 500);
        // .nomedia sits among the statuses but must not appear in any list or badge count.
        write(whatsApp, ".nomedia", t);
        // The external storage documents provider is registered and the status tree URI is
        // granted, so the app can reach the .Statuses folders through the document tree.
        Robolectric.setupContentProvider(com.android.externalstorage.ExternalStorageDocumentsProvider.class,
                "com.android.externalstorage.documents");
        org.robolectric.RuntimeEnvironment.getApplication().getContentResolver()
                .takePersistableUriPermission(ShareAdUtils.statusTreeUri, 3);
        // The LiveData is a static field, so without this reset a count left by an earlier test in
        // the same run would remain.
        ShareAdUtils.selectionCountLiveData.setValue(null);    // the selection count as a new process has it
    }

    /** Idles until the photo list of the home page answers as {@code done} says. */
    private StatusMediaFragment photos(MediaActivityHolder h, java.util.function.Predicate<StatusMediaFragment> done)
            throws Exception {
        // The loop polls 250 times with a 20 ms sleep, a few seconds in all. Each pass idles the
        // main looper for posted callbacks and sleeps so that loaders on other threads can finish.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : h.home().getChildFragmentManager().getFragments()) {
                // Only a photo list (fileType 1) that has its view created is offered to the
                // predicate. Until the pager creates it, the loop simply goes around again.
                if (f instanceof StatusMediaFragment && ((StatusMediaFragment) f).fileType == 1 && f.getView() != null
                        && done.test((StatusMediaFragment) f)) return (StatusMediaFragment) f;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("photo list never answered");
    }

    /**
     * Set by the holder's initializer, so tearDown reaches the activity even when a test fails
     * before its end.
     */
    private MediaActivityHolder running;

    @org.junit.After
    public void tearDown() {
        // pause, stop and destroy run in lifecycle order, so the activity is fully torn down
        // before the next test builds its own.
        if (running != null) running.controller.pause().stop().destroy();
    }

    /**
     * Field initializers run in order: the controller launches MainActivity with fromSplash true,
     * then activity takes its instance, then the block records the holder in running.
     */
    private final class MediaActivityHolder {
        final org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fromSplash", true)).setup();
        final MainActivity activity = controller.get();
        { running = this; }
        /**
         * The HomeFragment is looked up again on every call instead of cached, so a page recreated
         * after a mode switch is still found.
         */
        HomeFragment home() {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment) return (HomeFragment) f;
            }
            throw new AssertionError("no HomeFragment");
        }
    }

    /** By type, newest first, counted on the tabs; the other mode's empty folder shows the empty state. */
    @Test
    public void liveStatusesByTypeNewestFirstThenEmptyInOtherMode() throws Exception {
        MediaActivityHolder h = new MediaActivityHolder();
        // The wait is for any items at all. The exact count is then asserted, so a list that loads
        // partly would still fail.
        StatusMediaFragment photos = photos(h, f -> f.getMediaAdapter().items.size() > 0);
        ArrayList<StatusMediaItem> items = photos.getMediaAdapter().items;
        assertEquals(2, items.size());
        assertEquals("new.jpg", items.get(0).fileName);
        assertEquals("old.jpg", items.get(1).fileName);
        // The photo tab's badge shows 2: the videos, audio and .nomedia are not counted with the
        // photos.
        assertEquals(2, h.home().getBinding().tabs.getTabAt(0).getBadge().getNumber());
        // Indexed by fileType minus 1. Index 0 is never read, because the loop covers only types 2
        // and 3.
        String[] newest = {null, "b.mp4", "w.opus"};
        for (int type = 2; type <= 3; type++) {                      // the video tab, then the audio tab
            // The pager page for a type is fileType minus 1. The fragment is found inside the wait
            // because the pager may create it only after this call.
            h.home().getBinding().pager.setCurrentItem(type - 1);
            final int fileType = type;
            waitFor("tab " + type + " listed", () -> {
                for (Fragment f : h.home().getChildFragmentManager().getFragments()) {
                    if (f instanceof StatusMediaFragment && ((StatusMediaFragment) f).fileType == fileType) {
                        ArrayList<StatusMediaItem> list = ((StatusMediaFragment) f).getMediaAdapter().items;
                        return list.size() == 2 && list.get(0).fileName.equals(newest[fileType - 1]);
                    }
                }
                return false;
            });
            assertEquals(2, h.home().getBinding().tabs.getTabAt(type - 1).getBadge().getNumber());
        }
        // The pager goes back to the photo page, so photos() below finds that fragment with its
        // view when the mode changes.
        h.home().getBinding().pager.setCurrentItem(0);

        // Business has an empty .Statuses: the list reloads empty and shows the empty state
        h.activity.binding().appSwitch.setChecked(!h.activity.binding().appSwitch.isChecked());
        // The wait is on the empty layout's visibility and not on the item count, because a list
        // that has not reloaded yet could also hold no items.
        StatusMediaFragment empty = photos(h, f -> f.getBinding().emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, empty.getMediaAdapter().items.size());
        assertEquals(0, h.home().getBinding().tabs.getTabAt(0).getBadge().getNumber());
    }

    /** The row as the list shows it now (laid out with the pending changes). */
    private static View row(RecyclerView rv, int position) {
        // Idling first applies pending adapter changes. The explicit 720 by 1280 measure and
        // layout then create view holders, without which findViewHolderForAdapterPosition returns
        // null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next activity the app starts; {@code drain} forgets the earlier ones instead. */
    private static Intent started(boolean drain) throws Exception {
        // The application's shadow records activities started from any context of the app,
        // including the activity itself.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        // With drain, every recorded start is thrown away and null is returned, so a later call
        // sees only what happens after this point.
        while (drain && app.getNextStartedActivity() != null) { }
        // The one-element array lets the lambda keep the intent it found. The null check first
        // stops a second poll from consuming another intent once one has been caught.
        if (!drain) waitFor("an activity started", () -> next[0] != null || (next[0] = app.getNextStartedActivity()) != null);
        return next[0];
    }

    private static File savedFolder() {
        // The app's own saved folder under Android/media/<package>/Whatsapp Statuses. Tests check
        // that files really land in it.
        return new File(Environment.getExternalStorageDirectory(), "Android/media/" + RuntimeEnvironment.getApplication().getPackageName() + "/Whatsapp Statuses");
    }

    /** The Downloads page's saved photo list (page f2, its page f0), once it answers as {@code done} says. */
    private static MediaListFragment savedPhotos(MediaActivityHolder h, Predicate<MediaListFragment> done) throws Exception {
        // The third navigation tab opens the Downloads page. Its child list fragment may not exist
        // yet, so both fragment lookups are repeated on every poll.
        h.activity.binding().navThird.performClick();
        MediaListFragment[] list = new MediaListFragment[1];
        waitFor("saved photos listed", () -> {
            Fragment page = h.activity.getSupportFragmentManager().findFragmentByTag("f2");
            list[0] = page == null ? null : (MediaListFragment) page.getChildFragmentManager().findFragmentByTag("f0");
            return list[0] != null && list[0].getView() != null && done.test(list[0]);
        });
        return list[0];
    }

    /** One item saved from its save button through the interstitial gate, then select + save all from the header. */
    @Test
    public void saveOneThenSelectionIntoSavedFolderMarkedSaved() throws Exception {
        MediaActivityHolder h = new MediaActivityHolder();
        // Waiting for exactly 2 items means both photos are listed, so rows 0 and 1 are new.jpg
        // and old.jpg in that order.
        StatusMediaFragment photos = photos(h, f -> f.getMediaAdapter().items.size() == 2);
        RecyclerView rv = photos.getBinding().mediaRecycler;
        File saved = savedFolder();
        // Row 1 is the older photo, so saving it first leaves new.jpg for the selection path
        // below.
        row(rv, 1).findViewById(R.id.iv_234).performClick();                 // old.jpg's save button
        // The file's existence alone is not enough: the item must also carry isDownloaded, which
        // drives the saved mark checked next.
        waitFor("old.jpg saved", () -> new File(saved, "old.jpg").exists() && photos.getMediaAdapter().items.get(1).isDownloaded);
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.iv_226).getVisibility());    // saved mark

        // A long click both enters selection mode and selects the row. Select all then adds
        // old.jpg, which is already saved.
        row(rv, 0).performLongClick();                                        // selection mode: new.jpg
        h.activity.binding().selectAllButton.performClick();               // header: select all
        h.activity.binding().logoImage.performClick();                       // header: save the selection
        // Selection mode turning off is the sign that the save has answered. The test waits for it
        // together with the new copy.
        waitFor("selection saved", () -> new File(saved, "new.jpg").exists() && !photos.getMediaAdapter().isSelectionMode);
        assertTrue(photos.getMediaAdapter().items.get(0).isDownloaded);
    }

    /** A selected status gone before the save (expired) is not marked saved; the others are. */
    @Test
    public void selectionSaveMarksOnlyTheStatusesItSaved() throws Exception {
        MediaActivityHolder h = new MediaActivityHolder();
        StatusMediaFragment photos = photos(h, f -> f.getMediaAdapter().items.size() == 2);
        RecyclerView rv = photos.getBinding().mediaRecycler;
        // The file goes away after listing, so the list still shows it and the selection still
        // covers it when the save runs.
        new File(whatsApp, "old.jpg").delete();
        row(rv, 0).performLongClick();
        h.activity.binding().selectAllButton.performClick();               // header: select all
        h.activity.binding().logoImage.performClick();                       // header: save the selection
        waitFor("selection saved", () -> new File(savedFolder(), "new.jpg").exists() && !photos.getMediaAdapter().isSelectionMode);
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.iv_226).getVisibility());    // saved mark
        // Only the status that really reached the saved folder is marked. The row of the missing
        // one stays unmarked, and no copy of it appears.
        assertFalse(row(rv, 1).findViewById(R.id.iv_226).getVisibility() == View.VISIBLE);
        assertFalse(new File(savedFolder(), "old.jpg").exists());
    }

    /** The selection shared from the header; an opened item reposted to WhatsApp, then to Business. */
    @Test
    public void shareSelectionAndRepostToChosenApp() throws Exception {
        MediaActivityHolder h = new MediaActivityHolder();
        StatusMediaFragment photos = photos(h, f -> f.getMediaAdapter().items.size() == 2);
        ArrayList<StatusMediaItem> items = photos.getMediaAdapter().items;
        RecyclerView rv = photos.getBinding().mediaRecycler;
        // Starts left over from launching MainActivity are drained, so the next started intent is
        // the share.
        started(true);
        row(rv, 0).performLongClick();
        // In selection mode a plain click adds a row, so both photos are now selected.
        row(rv, 1).performClick();                                            // both selected
        h.activity.binding().moreButton.performClick();                      // header: share
        // The share starts a chooser. The real send intent is its EXTRA_INTENT, and the streams
        // must follow list order, newest first.
        Intent send = started(false).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Arrays.asList(items.get(0).uri, items.get(1).uri), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        h.activity.binding().shareButton.performClick();                     // header: cancel
        assertEquals("com.whatsapp", repostFirst(h, photos));
        // biz.jpg is written only now, so the Business list that follows holds exactly one item to
        // open and repost.
        write(new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"),
                "biz.jpg", 1_700_000_000_000L);
        h.activity.binding().appSwitch.setChecked(!h.activity.binding().appSwitch.isChecked());
        // The repost target changes with the mode even though both packages accept the send. It
        // follows the app switch and not which app happens to be installed.
        assertEquals("com.whatsapp.w4b", repostFirst(h, photos(h, f -> f.getMediaAdapter().items.size() == 1)));
    }

    /** Opens the first item as the user taps it, reposts it from the viewer: the package the intent went to. */
    private String repostFirst(MediaActivityHolder h, StatusMediaFragment list) throws Exception {
        StatusMediaItem item = list.getMediaAdapter().items.get(0);
        for (String pkg : new String[] {"com.whatsapp", "com.whatsapp.w4b"}) {      // both apps installed
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = pkg;
            info.activityInfo.name = pkg + ".Share";
            shadowOf(h.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setPackage(pkg).setType("image/*"), info);
        }
        row(list.getBinding().mediaRecycler, 0).performClick();
        // Tapping a row starts the photo viewer with the item's path as an extra. The viewer is
        // then built from that exact intent.
        Intent open = started(false);
        assertEquals(item.path, open.getStringExtra("path"));
        ActivityController<SwipeablePhotosActivity> viewer = Robolectric.buildActivity(SwipeablePhotosActivity.class, open).setup();
        viewer.get().binding.repostButton.performClick();
        Intent repost = started(false);
        // The viewer is torn down before the asserts, so a failure does not leave it running for
        // later tests.
        viewer.pause().stop().destroy();
        assertEquals(item.uri, repost.getParcelableExtra(Intent.EXTRA_STREAM));
        return repost.getPackage();
    }

    /** s1.jpg, s2.jpg and s3.jpg, newer in that order, listed on the Downloads page. */
    private static MediaListFragment threeSaved(File saved, MediaActivityHolder h) throws Exception {
        long t = 1_700_000_000_000L;
        // The files are written before the Downloads page opens, so its first load lists all
        // three, newest first: s3, s2, s1.
        write(saved, "s1.jpg", t);
        write(saved, "s2.jpg", t + 1000);
        write(saved, "s3.jpg", t + 2000);
        return savedPhotos(h, l -> l.getMediaAdapter().items.size() == 3);
    }

    /** The Downloads page lists the saved photos; open, delete one, share and delete the selection. */
    @Test
    public void savedStatusesOpenDeleteOneShareAndDeleteSelected() throws Exception {
        File saved = savedFolder();
        MediaActivityHolder h = new MediaActivityHolder();
        MediaListFragment list = threeSaved(saved, h);
        // This is the adapter's live list, so after the delete below items.get(0) still reads the
        // current first row.
        ArrayList<StatusMediaItem> items = list.getMediaAdapter().items;
        assertEquals("s3.jpg", items.get(0).fileName);
        RecyclerView rv = list.getBinding().pager;
        started(true);
        row(rv, 0).performClick();                                            // open
        assertEquals(items.get(0).path, started(false).getStringExtra("path"));

        // Row 2 is the oldest file, s1.jpg. On this page the same button id deletes the file
        // instead of saving it.
        row(rv, 2).findViewById(R.id.iv_234).performClick();                 // delete s1.jpg
        // The wait also requires that loading is over, so no reload still under way can bring s1
        // back into the list.
        waitFor("s1.jpg deleted", () -> !new File(saved, "s1.jpg").exists() && items.size() == 2 && !list.loadingActive);

        row(rv, 0).performLongClick();                                        // select s3.jpg
        h.activity.binding().moreButton.performClick();                      // header: share
        Intent send = started(false).getParcelableExtra(Intent.EXTRA_INTENT);
        // After the delete the list is s3, s2, so the single streamed URI belongs to s3.
        assertEquals(Collections.singletonList(items.get(0).uri), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        h.activity.binding().logoImage.performClick();                       // header: delete, then confirm
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait needs the file gone, one item left and selection mode ended; together these
        // mean the delete has fully answered.
        waitFor("selection deleted", () -> !new File(saved, "s3.jpg").exists() && list.getMediaAdapter().items.size() == 1
                && !list.getMediaAdapter().isSelectionMode);
        assertEquals("s2.jpg", list.getMediaAdapter().items.get(0).fileName);
    }

    /** A selection with one file already gone: the files deleted before it leave the list. */
    @Test
    public void deleteSelectionWithOneFileGoneDropsTheDeletedOnes() throws Exception {
        File saved = savedFolder();
        MediaActivityHolder h = new MediaActivityHolder();
        MediaListFragment list = threeSaved(saved, h);
        RecyclerView rv = list.getBinding().pager;
        row(rv, 0).performLongClick();                                        // select s3.jpg
        row(rv, 1).performClick();                                            // and s2.jpg
        // The file is deleted behind the app's back after it was selected, so the delete meets a
        // file that no longer exists.
        new File(saved, "s2.jpg").delete();                                  // gone meanwhile
        h.activity.binding().logoImage.performClick();                       // header: delete, then confirm
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("delete answered", () -> !list.getMediaAdapter().isSelectionMode);
        assertFalse(new File(saved, "s3.jpg").exists());
        // Only s3's fate is checked, as the one file the delete could really remove. The list must
        // not show it after a partly failing delete.
        for (StatusMediaItem item : list.getMediaAdapter().items) assertFalse("s3.jpg".equals(item.fileName));
    }

    /** Nothing selected: the header's share and save only ask to select first; an empty saved folder lists empty. */
    @Test
    public void nothingSelectedAsksToSelectAndEmptySavedFolderShowsEmpty() throws Exception {
        MediaActivityHolder h = new MediaActivityHolder();
        RecyclerView rv = photos(h, f -> f.getMediaAdapter().items.size() == 2).getBinding().mediaRecycler;
        row(rv, 0).performLongClick();
        // Clicking the only selected row again leaves selection mode with nothing selected.
        row(rv, 0).performClick();                                            // unselected again
        started(true);
        h.activity.binding().moreButton.performClick();
        h.activity.binding().logoImage.performClick();
        assertEquals(h.activity.getString(R.string.select_items_first), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Refusing the save must not even create the saved folder, which is why the Downloads page
        // that follows lists empty.
        assertFalse(savedFolder().exists());
        MediaListFragment list = savedPhotos(h, l -> l.getBinding().emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getMediaAdapter().items.size());
    }
}
