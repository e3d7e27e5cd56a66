/*
 * Checks the photo viewer and the video player when they are opened the way the lists open them.
 * fill writes three numbered files and loads them into the shared fileCache, and open starts the
 * viewer with one file's path, so the viewer places itself inside that list. The helpers then read
 * what the viewer does: sharedUri and assertReposted read started intents, and assertSaved waits
 * for the download button to hide and compares bytes. The player tests also drive the controller's
 * buttons, the lock toggle and touch drags, whose effects show in the preferences and in the
 * AudioManager.
 */
package com.lanrinor.statussaver.savevideos.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.exoplayer2.ExoPlayer;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.ExoPlayerActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SwipeablePhotosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import app.model.StatusMediaItem;
import app.status.StorageUtilsKt;

/** The viewers opened as the lists open them (MediaViewer.open: fileCache + path extra). */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    /**
     * The cache is cleared first, so the viewer's list is exactly these three files in index
     * order. Each file's last byte is its index, so copies of different files never compare equal.
     */
    private String[] fill(String ext) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Statuses");
        dir.mkdirs();
        StorageUtilsKt.fileCache.clear();
        String[] paths = new String[3];
        for (int i = 0; i < 3; i++) {
            File f = new File(dir, "s" + i + ext);
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{1, 2, 3, (byte) i});
            }
            paths[i] = f.getAbsolutePath();
            StorageUtilsKt.fileCache.add(new StatusMediaItem(paths[i], Uri.fromFile(f), f.getName(), false));
        }
        return paths;
    }

    /**
     * Intent extras are the path of the tapped file and isDownload set to false, and idling after
     * setup lets the viewer position itself before it is inspected.
     */
    private static <T extends android.app.Activity> T open(Class<T> cls, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.putExtra("path", path);
        intent.putExtra("isDownload", false);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** WhatsApp installed: it takes ACTION_SEND of any type. */
    private static void whatsApp(android.app.Activity a) throws Exception {
        // The component gets a filter for ACTION_SEND with any MIME type in the default category,
        // so a repost of a photo or a video both resolve to it.
        android.content.ComponentName wa = new android.content.ComponentName("com.whatsapp", "com.whatsapp.Send");
        android.content.IntentFilter f = new android.content.IntentFilter(Intent.ACTION_SEND, "*/*");
        f.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(a.getPackageManager()).addActivityIfNotPresent(wa);
        Shadows.shadowOf(a.getPackageManager()).addIntentFilterForActivity(wa, f);
    }

    /** The repost intent goes to WhatsApp with the shown file. */
    private static void assertReposted(android.app.Activity a, String name) {
        Intent repost = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("com.whatsapp", repost.getPackage());
        // The check is on the URI path's ending, so the repost must carry the file now shown and
        // not the one first opened.
        assertTrue(((Uri) repost.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/" + name));
    }

    /** Once the save has answered (the download button hides), the copy is in the app's saved folder. */
    private static void assertSaved(android.app.Activity a, android.view.View download, String path) throws Exception {
        // The hidden download button is the sign that the save has answered. Only then is the
        // copy's content compared byte for byte with its source.
        Waits.waitFor("saved", () -> download.getVisibility() == android.view.View.GONE);
        File saved = new File(StorageUtilsKt.savedStatusFolder(a, false), new File(path).getName());
        org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(new File(path).toPath()),
                java.nio.file.Files.readAllBytes(saved.toPath()));
    }

    private static Uri sharedUri(android.app.Activity a) {
        // The chooser may be recorded on the application's shadow or on the activity's, so both
        // are checked, the application first.
        Intent chooser = Shadows.shadowOf(a.getApplication()).getNextStartedActivity();
        if (chooser == null) chooser = Shadows.shadowOf(a).getNextStartedActivity();
        assertNotNull("share started nothing", chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void photoViewerOpensAtTappedItemSharesRepostsAndDownloadsIt() throws Exception {
        String[] paths = fill(".jpg");
        SwipeablePhotosActivity a = open(SwipeablePhotosActivity.class, paths[1]);
        // Opening at paths[1] lands on page 1. Moving the pager to page 2 without animation makes
        // s2.jpg the file that share, repost and download must act on.
        assertEquals(1, a.binding.viewPager.getCurrentItem());
        a.binding.viewPager.setCurrentItem(2, false);
        a.binding.shareButton.performClick();
        assertEquals(Uri.parse(paths[2]), sharedUri(a));
        whatsApp(a);
        a.binding.repostButton.performClick();
        assertReposted(a, "s2.jpg");
        a.binding.downloadButton.performClick();
        assertSaved(a, a.binding.downloadButton, paths[2]);
    }

    /** A save that meets a read error leaves no copy behind, and a second tap saves. */
    @Test
    public void photoSaveFailingMidCopyCanBeTriedAgain() throws Exception {
        String[] paths = fill(".jpg");
        SwipeablePhotosActivity a = open(SwipeablePhotosActivity.class, paths[0]);
        // failed becomes true on the first read of the failing stream, and from then on the
        // supplier stops handing it out.
        boolean[] failed = {false};
        java.io.InputStream failing = new java.io.InputStream() {
            @Override
            public int read() throws java.io.IOException {
                failed[0] = true;
                throw new java.io.IOException("read error");
            }
        };
        // The supplier hands out the failing stream only while no read has failed yet and only off
        // Glide's threads. A null result lets the open fall back to the real file.
        Shadows.shadowOf(a.getContentResolver()).registerInputStreamSupplier(Uri.fromFile(new File(paths[0])),
                // the save's first open fails, later ones read the file; Glide, which shows the photo, reads the file
                () -> failed[0] || Thread.currentThread().getName().startsWith("glide") ? null : failing);
        File saved = new File(StorageUtilsKt.savedStatusFolder(a, false), "s0.jpg");
        a.binding.downloadButton.performClick();
        // The first save must answer with its read error and remove any part-written copy before
        // the second tap is tried.
        Waits.waitFor("the failed save answered, its copy gone", () -> failed[0] && !saved.exists());
        a.binding.downloadButton.performClick();
        assertSaved(a, a.binding.downloadButton, paths[0]);
    }

    @Test
    public void videoPlayerPlaysListFromTappedItemAndActsOnTheShownOne() throws Exception {
        String[] paths = fill(".mp4");
        ExoPlayerActivity a = open(ExoPlayerActivity.class, paths[2]);
        ExoPlayer player = (ExoPlayer) a.exoPlayerHelper.G;
        assertNotNull(player);
        assertEquals(3, player.getMediaItemCount());
        assertEquals(2, player.getCurrentMediaItemIndex());
        // Starting at index 2, the steps go prev to 1, next to 2, prev to 1, which matches 1 + i %
        // 2 for i = 0, 1, 2.
        int[] moves = {R.id.exo_prev, R.id.exo_next, R.id.exo_prev};  // the controller's previous / next
        for (int i = 0; i < 3; i++) {
            a.findViewById(moves[i]).performClick();
            assertEquals(1 + i % 2, player.getCurrentMediaItemIndex());
        }
        a.findViewById(R.id.lockScreen).performClick();
        assertTrue(a.isControlsLocked);
        // While the controls are locked the progress bar is hidden. Unlocking must restore normal
        // control before the actions below.
        assertEquals(android.view.View.GONE, a.findViewById(R.id.exo_progress).getVisibility());
        a.findViewById(R.id.lockScreen).performClick();
        assertFalse(a.isControlsLocked);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // currentIndex follows the player's position after the moves, so share, repost and save
        // all target s1.mp4.
        assertEquals(1, a.currentIndex);
        a.findViewById(R.id.share).performClick();
        assertEquals(Uri.parse(paths[1]), sharedUri(a));
        whatsApp(a);
        a.findViewById(R.id.optionsBtn).performClick();
        assertReposted(a, "s1.mp4");
        a.findViewById(R.id.screenShot).performClick();
        // Only the download button hides once the file is saved. The back button next to it stays
        // visible.
        assertSaved(a, a.findViewById(R.id.screenShot), paths[1]);   // saved: only the download button hides
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.back).getVisibility());
        a.findViewById(R.id.exo_next).performClick();                  // the next one is unsaved: its button shows
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.screenShot).getVisibility());
    }

    /** Left half: brightness steps (KEY_BRIGHTNESS); right half: music volume steps from the current volume; 60 px up per step. */
    @Test
    public void playerDragsSetBrightnessLeftAndMusicVolumeRight() throws Exception {
        ExoPlayerActivity a = open(ExoPlayerActivity.class, fill(".mp4")[0]);
        android.media.AudioManager audio = a.getSystemService(android.media.AudioManager.class);
        // The volume starts at 5, so two steps up give the expected 7.
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 5, 0);
        a.binding.videoView.hideController();                  // drags over the playing video
        android.util.DisplayMetrics dm = android.content.res.Resources.getSystem().getDisplayMetrics();
        for (int side = -1; side <= 1; side += 2) {
            // Points sit one eighth of the width left and right of the centre: 3/8 of the width
            // for brightness and 5/8 for volume.
            float x = dm.widthPixels / 2f + side * dm.widthPixels / 8f, y = dm.heightPixels / 2f;
            long t = android.os.SystemClock.uptimeMillis();
            for (int i = 0; i < 4; i++) {
                // Each drag sends a down, two moves and an up (actions 0, 2, 2, 1), with y going
                // y, y-60, y-120, y-120. That is 120 px upward, or two steps at 60 px each.
                a.binding.videoView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20,
                        i == 0 ? 0 : i == 3 ? 1 : 2, x, y - 60 * Math.min(i, 2), 0));
            }
        }
        // Brightness rises from the preference's default of 0 by two steps to 2, and music volume
        // rises from 5 to 7.
        assertEquals(2, a.getAppPreferences().prefs.getInt("KEY_BRIGHTNESS", 0));
        assertEquals(7, audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC));
    }

    @Test
    public void playerOnEmptyListClosesWithoutCrash() {
        StorageUtilsKt.fileCache.clear();
        // With an empty cache the path matches nothing. create() alone is enough for the player to
        // call finish, with no later lifecycle steps run.
        ActivityController<ExoPlayerActivity> c = Robolectric.buildActivity(ExoPlayerActivity.class,
                new Intent().putExtra("path", "gone.mp4")).create();
        assertTrue(c.get().isFinishing());
        c.destroy();
    }
}
