/*
 * Runs MainActivity's Shorts tab under Robolectric against a local FeedServer on port 8089,
 * checking feed paging, the trend fallback, the offline state, playback with share and download
 * requests, precaching and ad-failure navigation. startServer clears static state, calls
 * Waits.online(), starts the server and installs a WorkManager bound to this test's Application;
 * stopServer stops the server, destroys the activity and removes that WorkManager. openShorts and
 * page() use waitFor polling, because feed loading and fragment creation happen asynchronously.
 * Expected values come from server.posts() and FeedServer.PAGE_SIZE, so the assertions follow
 * whatever data the server serves.
 */
package com.lanrinor.statussaver.savevideos.downloader;

import static com.lanrinor.statussaver.savevideos.downloader.Waits.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.gson.JsonArray;
import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.Post;
import com.lanrinor.statussaver.savevideos.downloader.shorts.trendVideos.model.TrendVideoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.di.factory.AppContainer;
import app.feed.AdFailNavigation;
import app.feed.ShortsFragment;
import app.feed.ShortsPlayerFragment;
import app.status.ShareAdUtils;
import feedserver.FeedServer;

/** The Shorts tab of MainActivity on the stand-in feed server (stubs/feedserver). */
@RunWith(RobolectricTestRunner.class)
public class ShortsTest {
    private FeedServer server;
    private MainActivity main;
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        // Static, so a trend list cached by an earlier test is cleared before each test.
        ShareAdUtils.cachedTrendItems = null;
        Waits.online();
        server = new FeedServer(FeedServer.defaultDataDir(), 8089).start();
        // each test is a new process: WorkManager on this test's Application (its static outlives it),
        // whose process is named after the package as on a device (WorkManager runs work only there)
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
        Configuration config = ((Configuration.Provider) RuntimeEnvironment.getApplication()).getWorkManagerConfiguration();
        // setDelegate replaces the static instance that WorkManager.getInstance returns, so work
        // enqueued in this test runs against this test's configuration.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), config,
                new WorkManagerTaskExecutor(config.getTaskExecutor())));
        ShareAdUtils.adFailLiveData.k(new HashMap<>());
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
        if (controller != null) controller.pause().stop().destroy();
        // Cleared so the next test cannot reach this test's WorkManager.
        WorkManagerImpl.setDelegate(null);
    }

    /** MainActivity, then its second tab (the Shorts page, HomePagerAdapter variant 0 position 1). */
    private ShortsFragment openShorts() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.binding.navSecond.performClick();
        // ViewPager2 tags its pages "f" plus the position, so "f1" is the Shorts page once it
        // exists.
        waitFor("shorts page shown", () -> main.getSupportFragmentManager().findFragmentByTag("f1") != null);
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        return (ShortsFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
    }

    private String postId(JsonArray posts, int i) {
        return posts.get(i).getAsJsonObject().get("id").getAsString();
    }

    private ShortsPlayerFragment page(ShortsFragment shorts, int position) throws Exception {
        // The vertical pager's pages are child fragments of ShortsFragment, tagged the same
        // "f"+position way and created only after the feed arrives.
        waitFor("player page " + position, () -> shorts.getChildFragmentManager().findFragmentByTag("f" + position) != null);
        return (ShortsPlayerFragment) shorts.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /** The n-th enqueued download request (the shadow's ids start where its counter does). */
    private static DownloadManager.Request request(ShadowDownloadManager downloads, int n) {
        // Only ids 0 to 4 are scanned; n counts down on each id that has a request, so n of 1
        // returns the second one found, and null comes back if there are fewer.
        for (long id = 0; id < 5; id++) {
            if (downloads.getRequest(id) != null && n-- == 0) return downloads.getRequest(id);
        }
        return null;
    }

    @Test
    public void feedPagesThroughCursorIntoVerticalPager() throws Exception {
        JsonArray posts = server.posts();
        ShortsFragment shorts = openShorts();
        waitFor("first page", () -> shorts.shotsPagerAdapter != null && shorts.shotsPagerAdapter.getItemCount() > 0);
        // Only the first page is loaded at first, exactly PAGE_SIZE posts, in the server's order.
        assertEquals(FeedServer.PAGE_SIZE, shorts.shotsPagerAdapter.getItemCount());
        assertEquals(postId(posts, 0), ((Post) shorts.shotsPagerAdapter.items.get(0)).getId());
        // Video URLs are formed from the post id on the local server.
        assertEquals("http://127.0.0.1:8089/video/" + postId(posts, 0) + ".mp4", page(shorts, 0).videoUrl);

        // Reaching the page 7 before the end asks for the next page with the cursor.
        androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) shorts.getBinding().I;
        assertEquals(androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL, pager.getOrientation());
        // Jumping without smooth scrolling straight to PAGE_SIZE minus 7 (position 13 for a page
        // size of 20) is what triggers the cursor request.
        pager.setCurrentItem(FeedServer.PAGE_SIZE - 7, false);
        // After the second page the adapter holds every post, so the server's posts fit in two
        // pages.
        waitFor("second page", () -> shorts.shotsPagerAdapter.getItemCount() == posts.size());
        assertEquals(postId(posts, posts.size() - 1), ((Post) shorts.shotsPagerAdapter.items.get(posts.size() - 1)).getId());
    }

    @Test
    public void trendListWhenFeedFails() throws Exception {
        // With the feed down the adapter fills with TrendVideoModel items instead, each of whose
        // URLs must be one of the server's video URLs.
        server.feedDown = true;
        ShortsFragment shorts = openShorts();
        waitFor("trend list", () -> shorts.shotsPagerAdapter != null && shorts.shotsPagerAdapter.getItemCount() > 0);
        JsonArray posts = server.posts();
        Set<String> urls = new HashSet<>();
        for (int i = 0; i < posts.size(); i++) urls.add("http://127.0.0.1:8089/video/" + postId(posts, i) + ".mp4");
        for (Object item : shorts.shotsPagerAdapter.items) {
            assertTrue(urls.contains(((TrendVideoModel) item).getUrl()));
        }
    }

    @Test
    public void noConnectionShowsEmptyPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline before the page loads.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ShortsFragment shorts = openShorts();
        // The page ends with the binding's G view visible, a no-data toast and no items.
        waitFor("empty page", () -> shorts.getBinding().G.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.msg_no_data_available), ShadowToast.getTextOfLatestToast());
        assertTrue(shorts.items.isEmpty());
    }

    @Test
    public void tapPlaysShareAndDownloadTheShownPost() throws Exception {
        ShortsFragment shorts = openShorts();
        waitFor("first page", () -> shorts.shotsPagerAdapter != null && shorts.shotsPagerAdapter.getItemCount() > 0);
        ShortsPlayerFragment player = page(shorts, 0);
        com.google.android.exoplayer2.ExoPlayer video = player.exoPlayerCacheHelper.player;
        // The test waits for STATE_READY before checking playback, since the video loads from the
        // server asynchronously.
        waitFor("video ready", () -> video.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_READY);
        assertTrue(video.isPlaying());                              // the shown page plays; a tap pauses, another plays
        player.getBinding().playPauseButton.performClick();
        // getPlayWhenReady is checked rather than isPlaying because it changes at once with the
        // tap.
        assertFalse(video.getPlayWhenReady());
        player.getBinding().playPauseButton.performClick();
        assertTrue(video.getPlayWhenReady());

        // share: the shown post's video is downloaded as short_video.mp4, then shared as a file
        player.getBinding().shareButton.performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        waitFor("share download", () -> downloads.getRequestCount() == 1);
        DownloadManager.Request share = request(downloads, 0);
        assertEquals(player.videoUrl, shadowOf(share).getUri().toString());
        File shared = new File(shadowOf(share).getDestination().getPath());
        // Only the part from /Download/ on is compared, and doubled slashes are collapsed, because
        // the destination path can contain "//".
        assertEquals("/Download/WStatusSaver/short_video.mp4",
                shared.getPath().substring(shared.getPath().indexOf("/Download/")).replace("//", "/"));

        // download: a second request for the same post, named by the time
        player.getBinding().downloadButton.performClick();
        waitFor("download", () -> downloads.getRequestCount() == 2);
        DownloadManager.Request save = request(downloads, 1);
        assertEquals(player.videoUrl, shadowOf(save).getUri().toString());
        // The regex allows repeated slashes and takes any all-digit file name.
        assertTrue(shadowOf(save).getDestination().getPath().matches(".*/Download/+WStatusSaver/\\d+\\.mp4"));
    }

    @Test
    public void nextVideosArePrecachedInThePlayersCache() throws Exception {
        JsonArray posts = server.posts();
        ShortsFragment shorts = openShorts();
        // the last post of the first page has no player page: only the precache work fetches it
        String id = postId(posts, FeedServer.PAGE_SIZE - 1);
        String url = "http://127.0.0.1:8089/video/" + id + ".mp4";
        byte[] video = Files.readAllBytes(new File(FeedServer.defaultDataDir(), id + ".mp4").toPath());
        // The cache behind the app's cacheDataSourceFactory, from the same AppContainer the player
        // setup uses.
        Cache cache = ((AppContainer) com.bumptech.glide.ReceiverEntryPoints.r(main.getApplication())).cacheDataSourceFactory.get().getCache();
        // The whole file, from offset 0 to its full length, must be cached, not only a prefix.
        waitFor("precached", () -> cache.isCached(url, 0, video.length));
        // With no upstream source, the bytes read back can only come from the cache, so a match
        // proves the precache stored the full video.
        CacheDataSource cached = new CacheDataSource(cache, null);
        cached.open(new DataSpec(Uri.parse(url), 0, video.length));
        assertArrayEquals(video, DataSourceUtil.readToEnd(cached));
    }

    @Test
    public void failedAdPageMovesThePagerOnOnlyWhenShown() throws Exception {
        ShortsFragment shorts = openShorts();
        waitFor("first page", () -> shorts.shotsPagerAdapter != null && shorts.shotsPagerAdapter.getItemCount() > 0);
        HashMap<String, String> failed = new HashMap<>();
        failed.put("AdsFail", "ShortsAdFragment");
        // An ad failure reported for position 3 is not the shown page, so the pager stays at 0.
        new AdFailNavigation(3).invoke(failed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shorts.getBinding().viewPager.getCurrentItem());
        // The same failure at position 0, the shown page, moves the pager on to 1.
        new AdFailNavigation(0).invoke(failed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shorts.getBinding().viewPager.getCurrentItem());
    }
}
