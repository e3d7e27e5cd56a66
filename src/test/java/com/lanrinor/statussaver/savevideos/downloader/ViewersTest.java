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

/** Jobs 9-10: the viewers opened as the lists open them (MediaViewer.open: fileCache + path extra). */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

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

    private static <T extends android.app.Activity> T open(Class<T> cls, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.putExtra("path", path);
        intent.putExtra("isDownload", false);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private static Uri sharedUri(android.app.Activity a) {
        Intent chooser = Shadows.shadowOf(a.getApplication()).getNextStartedActivity();
        if (chooser == null) chooser = Shadows.shadowOf(a).getNextStartedActivity();
        assertNotNull("share started nothing", chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void photoViewerOpensAtTappedItemAndSharesIt() throws Exception {
        String[] paths = fill(".jpg");
        SwipeablePhotosActivity a = open(SwipeablePhotosActivity.class, paths[1]);
        assertEquals(1, a.binding.viewPager.getCurrentItem());
        a.binding.viewPager.setCurrentItem(2, false);
        a.binding.shareButton.performClick();
        assertEquals(Uri.parse(paths[2]), sharedUri(a));
    }

    @Test
    public void videoPlayerPlaysListFromTappedItem() throws Exception {
        String[] paths = fill(".mp4");
        ExoPlayerActivity a = open(ExoPlayerActivity.class, paths[2]);
        ExoPlayer player = (ExoPlayer) a.exoPlayerHelper.G;
        assertNotNull(player);
        assertEquals(3, player.getMediaItemCount());
        assertEquals(2, player.getCurrentMediaItemIndex());
        player.seekToPreviousMediaItem();
        assertEquals(1, player.getCurrentMediaItemIndex());
        a.findViewById(R.id.lockScreen).performClick();
        assertTrue(a.isControlsLocked);
        assertEquals(android.view.View.GONE, a.findViewById(2131362199).getVisibility());
        a.findViewById(R.id.lockScreen).performClick();
        assertFalse(a.isControlsLocked);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, a.currentIndex);
        a.findViewById(R.id.share).performClick();
        assertEquals(Uri.parse(paths[1]), sharedUri(a));
        StorageUtilsKt.fileCache.get(1).isDownloaded = true;
        a.setControlsVisible(true);                   // a saved item hides only the download button
        assertEquals(android.view.View.GONE, a.findViewById(R.id.screenShot).getVisibility());
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.back).getVisibility());
    }
}
