/*
 * Drives MainActivity under Robolectric to the fourth tab of the Downloads page and checks the
 * saved-shorts list, which is built from MediaStore video rows. setUp registers Media under the
 * "media" authority before each test, so the rows that video() inserts through it already exist
 * when open() builds the activity and waits out the fragment's asynchronous load. row() forces a
 * layout pass so that rows can be clicked. Media.call records the URIs the app asks to delete and
 * returns a pending intent, which lets the test play the consent step and its result itself.
 */
package com.lanrinor.statussaver.savevideos.downloader;

import static com.lanrinor.statussaver.savevideos.downloader.Waits.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media2.DownloadLibraryFragment;
import app.media2.MediaFragment;

/** Saved shorts (Download/WStatusSaver videos in MediaStore), Downloads page, 4th tab. */
@RunWith(RobolectricTestRunner.class)
public class SavedShortsTest {
    /** The system's media store (Robolectric's fake); a delete request is answered with a consent screen. */
    public static class Media extends android.content.ContentProvider {
        /**
         * Holds the rows themselves; every CRUD method below forwards to it, so the test and the
         * app read and write one shared store.
         */
        final org.robolectric.fakes.FakeMediaProvider store = new org.robolectric.fakes.FakeMediaProvider();
        /**
         * URIs from every delete request, in arrival order; tests assert on this to see what the
         * app asked to remove, while nothing is deleted yet.
         */
        final List<Uri> asked = new ArrayList<>();
        @Override public boolean onCreate() { store.attachInfo(getContext(), null); return true; }
        /**
         * Every provider call is treated as a delete request, so the extras must carry a ClipData
         * under "clip_data" or the loop dereferences null.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            android.content.ClipData clip = extras.getParcelable("clip_data");
            // One entry is added per clip item, so a request for three rows adds three URIs.
            for (int i = 0; i < clip.getItemCount(); i++) asked.add(clip.getItemAt(i).getUri());
            Bundle b = new Bundle();
            // The PendingIntent under "result" is what the app launches as the consent screen; its
            // intent carries only the method name as its action, and removing the row is left to
            // the test.
            b.putParcelable("result", android.app.PendingIntent.getActivity(getContext(), 0, new Intent(method), 67108864));
            return b;
        }
        @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return store.query(u, p, s, a, o); }
        @Override public Uri insert(Uri u, ContentValues v) { return store.insert(u, v); }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return store.update(u, v, s, a); }
        @Override public int delete(Uri u, String s, String[] a) { return store.delete(u, s, a); }
        @Override public String getType(Uri u) { return store.getType(u); }
    }

    /**
     * Set only by open(), so tearDown skips it when a test never built the activity.
     */
    private ActivityController<MainActivity> controller;
    private Media media;

    @After
    public void tearDown() {
        // Runs the full pause, stop, destroy sequence so the activity does not outlive the test.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** A downloaded short as the media scanner indexes it (the fake takes new video rows only under Movies/). */
    private File video(String name, long added) throws Exception {
        // A real file whose content is its own name; its path is what the player intent and the
        // existence checks compare against.
        File f = new File(android.os.Environment.getExternalStoragePublicDirectory("Download"), "WStatusSaver/" + name);
        f.getParentFile().mkdirs();
        java.nio.file.Files.write(f.toPath(), name.getBytes());
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // The row is first inserted under Movies/, the only place the provider takes new videos;
        // the real path and date are set by the update below.
        v.put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/");
        Uri uri = media.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        // Cleared so that the update writes only DATA and DATE_ADDED.
        v.clear();
        v.put(MediaStore.MediaColumns.DATA, f.getPath());
        // DATE_ADDED sets the newest-first order: dates of 100, 300 and 200 for a, b and c list as
        // b, c, a.
        v.put(MediaStore.MediaColumns.DATE_ADDED, added);
        media.update(uri, v, null, null);
        return f;
    }

    private static List<String> names(MediaFragment f) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's current items, so after a reload the result shows the new list.
        f.getMediaAdapter().items.forEach(i -> names.add(i.fileName));
        return names;
    }

    /** The row as drawn (the list gets a layout pass: the nested pager page is not laid out here). */
    private static View row(MediaFragment f, int position) {
        RecyclerView list = (RecyclerView) f.getBinding().recyclerView;
        // An exact 480 by 800 measure and layout make the RecyclerView bind its rows; without this
        // pass findViewHolderForAdapterPosition returns null and reading itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, 1 << 30), View.MeasureSpec.makeMeasureSpec(800, 1 << 30));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @org.junit.Before
    public void setUp() {
        // Registered before any activity exists, so the app's first query already reaches this
        // provider.
        media = Robolectric.setupContentProvider(Media.class, "media");
        // The shadow MimeTypeMap does not know "mp4" until this mapping is added.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
    }

    /** MainActivity, Downloads, 4th tab, once its load has answered. */
    private MediaFragment open() throws Exception {
        // setup() creates, starts and resumes the activity, so the navigation buttons are ready to
        // click.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fromSplash", true)).setup();
        controller.get().binding().navThird.performClick();
        idle();
        // ViewPager2 fragment adapters tag each page "f" plus its item id, so "f2" is the third
        // page, the one just selected.
        DownloadLibraryFragment library = (DownloadLibraryFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f2");
        library.binding.tabs.getTabAt(3).select();
        MediaFragment shorts = null;
        // Polls up to 200 idle rounds until the "f3" tab fragment exists, has finished loading and
        // has a view; if that never happens the loop ends anyway and the caller's assertions fail
        // on the fragment returned.
        for (int i = 0; i < 200 && (shorts == null || shorts.isLoading || shorts.getView() == null); i++) {
            idle();
            shorts = (MediaFragment) library.getChildFragmentManager().findFragmentByTag("f3");
        }
        return shorts;
    }

    @Test
    public void savedShortsNewestFirstPlayShareAndDeleteSelected() throws Exception {
        File a = video("a.mp4", 100), b = video("b.mp4", 300), c = video("c.mp4", 200);
        MediaFragment shorts = open();
        MainActivity main = controller.get();
        assertEquals(Arrays.asList("b.mp4", "c.mp4", "a.mp4"), names(shorts));

        // Position 1 is c in the b, c, a order.
        row(shorts, 1).performClick();                       // play: the player opens at c
        idle();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(".ui.activities.ExoPlayerActivity", play.getComponent().getShortClassName());
        assertEquals(c.getPath(), play.getStringExtra("path"));

        // A long click starts selection with b as the only item.
        row(shorts, 0).performLongClick();                   // b selected: the header share sends only b
        idle();
        Uri bUri = shorts.getMediaAdapter().items.get(0).uri;
        main.binding().moreButton.performClick();
        // The started activity is a chooser; the send intent it wraps under EXTRA_INTENT carries
        // the shared URIs in EXTRA_STREAM.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> shared = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, shared.size());
        assertTrue(shared.get(0).getPath().endsWith("/b.mp4"));

        // header delete, confirmed: the system is asked for b, deletes it on consent, b leaves the list
        main.binding().logoImage.performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        idle();
        // At this point the deletion has only been requested: the row and file stay until the next
        // two lines remove them, as the system does after consent.
        assertEquals(Arrays.asList(bUri), media.asked);
        media.delete(bUri, null, null);
        b.delete();
        // The result is returned with the request code of the last intent-sender request, so the
        // fragment sees the answer to its own delete request; it then reloads without b and clears
        // its pending items.
        shadowOf(main).callOnActivityResult(shadowOf(main).getLastIntentSenderRequest().requestCode, -1, null);
        idle();
        assertEquals(Arrays.asList("c.mp4", "a.mp4"), names(shorts));
        assertTrue(shorts.pendingItems.isEmpty());
        assertEquals(main.getString(R.string.status_deleted), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Only b's file is gone, so the delete affected nothing besides the selection.
        assertTrue(a.exists() && c.exists());
    }

    /** No saved shorts: the empty state; the header delete with nothing selected asks nothing. */
    @Test
    public void noSavedShortsShowsEmptyStateAndDeleteNeedsSelection() throws Exception {
        MediaFragment shorts = open();
        // With no rows, the load ends showing the empty-state view and an empty adapter.
        assertEquals(View.VISIBLE, shorts.getBinding().emptyState.getVisibility());
        assertTrue(shorts.getMediaAdapter().items.isEmpty());
        // With nothing selected, the header delete only shows a toast and never reaches
        // Media.call.
        controller.get().binding().logoImage.performClick();
        idle();
        assertTrue(media.asked.isEmpty());
        assertEquals(controller.get().getString(R.string.select_items_first), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
