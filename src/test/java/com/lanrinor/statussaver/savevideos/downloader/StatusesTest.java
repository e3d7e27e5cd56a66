package com.lanrinor.statussaver.savevideos.downloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.media2.HomeFragment;
import app.media2.MediaFragment2;
import app.model.StatusMediaItem;
import app.status.ShareAdUtils;

/** Jobs 6-8, 11-12 (issue #10) from MainActivity's pages, on status files under WhatsApp's .Statuses. */
@RunWith(RobolectricTestRunner.class)
public class StatusesTest {
    private File whatsApp;

    private static void write(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(name.getBytes()); }
        f.setLastModified(modified);
    }

    @Before
    public void setUp() throws Exception {
        File media = new File(Environment.getExternalStorageDirectory(), "Android/media");
        whatsApp = new File(media, "com.whatsapp/WhatsApp/Media/.Statuses");
        new File(media, "com.whatsapp.w4b/WhatsApp Business/Media/.Statuses").mkdirs();
        long t = 1_700_000_000_000L;
        write(whatsApp, "old.jpg", t);
        write(whatsApp, "new.jpg", t + 3000);
        write(whatsApp, "a.mp4", t + 1000);
        write(whatsApp, "b.mp4", t + 2000);
        write(whatsApp, "v.opus", t);
        write(whatsApp, ".nomedia", t);
        Robolectric.setupContentProvider(com.android.externalstorage.ExternalStorageDocumentsProvider.class,
                "com.android.externalstorage.documents");
        org.robolectric.RuntimeEnvironment.getApplication().getContentResolver()
                .takePersistableUriPermission(ShareAdUtils.statusTreeUri, 3);
    }

    /** Idles until the photo list of the home page answers as {@code done} says. */
    private MediaFragment2 photos(MediaActivityHolder h, java.util.function.Predicate<MediaFragment2> done)
            throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : h.home().getChildFragmentManager().getFragments()) {
                if (f instanceof MediaFragment2 && ((MediaFragment2) f).fileType == 1 && f.getView() != null
                        && done.test((MediaFragment2) f)) return (MediaFragment2) f;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("photo list never answered");
    }

    private MediaActivityHolder running;

    @org.junit.After
    public void tearDown() {
        if (running != null) running.controller.pause().stop().destroy();
    }

    private final class MediaActivityHolder {
        final org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fromSplash", true)).setup();
        final MainActivity activity = controller.get();
        { running = this; }
        HomeFragment home() {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment) return (HomeFragment) f;
            }
            throw new AssertionError("no HomeFragment");
        }
    }

    /** Job 6: by type, newest first, counted on the tabs; the other mode's empty folder shows the empty state. */
    @Test
    public void liveStatusesByTypeNewestFirstThenEmptyInOtherMode() throws Exception {
        MediaActivityHolder h = new MediaActivityHolder();
        MediaFragment2 photos = photos(h, f -> f.getMediaAdapter().items.size() > 0);
        ArrayList<StatusMediaItem> items = photos.getMediaAdapter().items;
        assertEquals(2, items.size());
        assertEquals("new.jpg", items.get(0).fileName);
        assertEquals("old.jpg", items.get(1).fileName);
        assertEquals(2, h.home().getBinding().tabs.getTabAt(0).getBadge().getNumber());

        // Business has an empty .Statuses: the list reloads empty and shows the empty state
        h.activity.binding().appSwitch.setChecked(!h.activity.binding().appSwitch.isChecked());
        MediaFragment2 empty = photos(h, f -> f.getBinding().emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, empty.getMediaAdapter().items.size());
        assertEquals(0, h.home().getBinding().tabs.getTabAt(0).getBadge().getNumber());
    }
}
