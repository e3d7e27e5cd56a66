/*
 * Lets one PageChangeListener subclass serve several pager hosts: the constructor stores an int
 * kind and an untyped target, and each callback casts target according to kind. Most of the work
 * is in onSelected, where kind 0 and the default branch log one analytics event per tab position.
 * Kind 1 asks a shorts fragment to fetch more items as the selection nears the end of its list,
 * kind 4 updates photo controls from a shared file cache, and kind 5 recolours three home tabs.
 * onStateChanged acts only for kinds 2 and 3, and onScrolled only for kind 3.
 */
package app.tabs;

import app.feed.ShortsFragment;
import app.feed.ShotsPagerAdapter;
import app.media2.DownloadLibraryFragment;
import app.media2.HomeFragment;
import app.model.StatusMediaItem;
import app.runtime.NullChecks;
import app.status.ShareAdUtils;
import app.status.StorageUtilsKt;
import com.google.android.gms.internal.ads.WF;
import com.lanrinor.statussaver.savevideos.downloader.MainActivity;
import com.lanrinor.statussaver.savevideos.downloader.R;
import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.Post;
import com.lanrinor.statussaver.savevideos.downloader.shorts.trendVideos.model.TrendVideoModel;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SwipeablePhotosActivity;

import app.pager.PageChangeListener;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

// Routes page-change events to the host selected by kind; kind 3 fans out to a list of listeners.
public final class PageListenerDispatcher extends PageChangeListener {

    /**
     * Chooses the branch in every callback; onSelected has explicit cases for 0 to 5, and it
     * handles any other value as the download-library host.
     */
    public final int kind;

    /**
     * Cast per kind: MainActivity for 0, ShortsFragment for 1, WF for 2, an ArrayList of
     * PageChangeListener for 3, SwipeablePhotosActivity for 4, HomeFragment for 5,
     * DownloadLibraryFragment otherwise.
     */
    public final Object target;

    public PageListenerDispatcher() {
        super();
        this.kind = 3;
        // Capacity 3 only sizes the backing array; the list starts empty, so dispatch reaches no
        // one until listeners are added to it through target.
        this.target = new ArrayList(3);
    }

    /**
     * Nothing ties target to kind here; a mismatched pair fails with ClassCastException at the
     * first callback that casts it.
     */
    public PageListenerDispatcher(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(int state) {
        // Kinds other than 2 and 3 fall through the switch and ignore state changes.
        switch (this.kind) {
            // The state value is not passed on; the WF target only receives c(false).
            case 2:
                ((WF) this.target).c(false);
                break;
            case 3:
                try {
                    ArrayList listeners = (ArrayList) this.target;
                    // The size is read once, so a listener appended during dispatch is not called
                    // in this pass.
                    int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((PageChangeListener) listener).onStateChanged(state);
                    }
                    break;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public void onScrolled(int position, float offset, int offsetPixels) {
        // Only the fan-out kind forwards scroll events; kind 2, which reacts to state changes,
        // drops them.
        switch (this.kind) {
            case 3:
                try {
                    ArrayList listeners = (ArrayList) this.target;
                    // Uses the same snapshot-and-loop dispatch as onStateChanged, passing all
                    // three scroll arguments unchanged.
                    int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((PageChangeListener) listener).onScrolled(position, offset, offsetPixels);
                    }
                    break;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public final void onSelected(int position) {
        int kind = this.kind;
        Object host = this.target;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) host;
                // Positions 0, 1 and 2 each log one tab-click event through the base activity; any
                // other position logs nothing.
                if (position == 0) {
                    ShareAdUtils.logAnalyticsEvent(mainActivity.getBaseActivity(), "main_home_scr_tab_clck");
                    break;
                } else if (position == 1) {
                    ShareAdUtils.logAnalyticsEvent(mainActivity.getBaseActivity(), "main_shorts_scr_tab_clck");
                    break;
                } else if (position == 2) {
                    ShareAdUtils.logAnalyticsEvent(mainActivity.getBaseActivity(), "main_download_library_tab_clck");
                    break;
                }
                break;
            case 1:
                ShortsFragment shortsFragment = (ShortsFragment) host;
                // Every exception in this branch, including the uninitialized-adapter error and an
                // out-of-range get, is caught below and the callback returns quietly.
                try {
                    ShotsPagerAdapter shotsPagerAdapter = shortsFragment.shotsPagerAdapter;
                    // The adapter is re-read and null-checked before each use; if
                    // throwUninitialized returns, throw null raises NullPointerException, which
                    // the catch also absorbs.
                    if (shotsPagerAdapter == null) {
                        NullChecks.throwUninitialized("shotsPagerAdapter");
                        throw null;
                    }
                    // When position equals the item count the guard passes, get throws
                    // IndexOutOfBoundsException, and the catch below returns.
                    if (shotsPagerAdapter.items.size() >= position) {
                        ShotsPagerAdapter shotsPagerAdapter2 = shortsFragment.shotsPagerAdapter;
                        if (shotsPagerAdapter2 == null) {
                            NullChecks.throwUninitialized("shotsPagerAdapter");
                            throw null;
                        }
                        Object item = shotsPagerAdapter2.items.get(position);
                        // Only the type of the selected item decides: Post items lead to
                        // fetchShorts, TrendVideoModel items to fetchTrendVideos, and other types
                        // do nothing.
                        if (item instanceof Post) {
                            ShotsPagerAdapter shotsPagerAdapter3 = shortsFragment.shotsPagerAdapter;
                            if (shotsPagerAdapter3 == null) {
                                NullChecks.throwUninitialized("shotsPagerAdapter");
                                throw null;
                            }
                            int itemCount = shotsPagerAdapter3.items.size();
                            // Example with 20 items: index 13 fetches even while isLoading is
                            // true, while indexes 15, 17 and 19 fetch only when isLoading is
                            // false; every other index does nothing.
                            if (itemCount - 7 == position) {
                                shortsFragment.fetchShorts();
                                break;
                            } else if (itemCount - 5 == position && !shortsFragment.isLoading) {
                                shortsFragment.fetchShorts();
                                break;
                            } else if (itemCount - 3 == position && !shortsFragment.isLoading) {
                                shortsFragment.fetchShorts();
                                break;
                            } else if (itemCount - 1 == position && !shortsFragment.isLoading) {
                                shortsFragment.fetchShorts();
                                break;
                            }
                        } else if (item instanceof TrendVideoModel) {
                            ShotsPagerAdapter shotsPagerAdapter4 = shortsFragment.shotsPagerAdapter;
                            if (shotsPagerAdapter4 == null) {
                                NullChecks.throwUninitialized("shotsPagerAdapter");
                                throw null;
                            }
                            // Trend videos have a single trigger point that ignores isLoading:
                            // with 10 items, only position 7 calls fetchTrendVideos.
                            if (position == shotsPagerAdapter4.items.size() - 3) {
                                shortsFragment.fetchTrendVideos();
                                break;
                            }
                        }
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            // Same as kind 2 in onStateChanged: position is ignored and the WF target receives
            // c(false).
            case 2:
                ((WF) host).c(false);
                break;
            case 3:
                try {
                    // Forwards position to each listener in list order, using the same size
                    // snapshot as the other callbacks.
                    ArrayList listeners = (ArrayList) host;
                    int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((PageChangeListener) listener).onSelected(position);
                    }
                    break;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            // Reads the fileCache entry at position, casts it to StatusMediaItem and passes its
            // isDownloaded flag; no catch guards this branch, so a bad index or type propagates.
            case 4:
                ((SwipeablePhotosActivity) host).updateControlsVisibility(((StatusMediaItem) StorageUtilsKt.fileCache.get(position)).isDownloaded);
                break;
            case 5:
                HomeFragment homeFragment = (HomeFragment) host;
                // Each of positions 0 to 2 repaints all three tabs, giving selectedTabColor to the
                // selected index and tabTextColor to the other two, then logs one event; other
                // positions change nothing.
                if (position == 0) {
                    String photoLabel = homeFragment.getString(R.string.tab_photo);
                    // Each label goes through checkNotNullValue before it reaches updateTab, with
                    // the call expression as the message.
                    NullChecks.checkNotNullValue("getString(...)", photoLabel);
                    homeFragment.updateTab(photoLabel, 0, homeFragment.selectedTabColor, 0, false);
                    String videoLabel = homeFragment.getString(R.string.tab_video);
                    NullChecks.checkNotNullValue("getString(...)", videoLabel);
                    homeFragment.updateTab(videoLabel, 1, homeFragment.tabTextColor, 0, false);
                    String audioLabel = homeFragment.getString(R.string.tab_audio);
                    NullChecks.checkNotNullValue("getString(...)", audioLabel);
                    homeFragment.updateTab(audioLabel, 2, homeFragment.tabTextColor, 0, false);
                    // Only the photo position touches skipTabAnimation; it becomes true and
                    // nothing in this class resets it.
                    if (!homeFragment.skipTabAnimation) {
                        homeFragment.skipTabAnimation = true;
                    }
                    // Analytics goes through the fragment's host context, not the base activity
                    // used by kind 0.
                    ShareAdUtils.logAnalyticsEvent(homeFragment.getHostContext(), "home_photo_tab_clck");
                    break;
                } else if (position == 1) {
                    String photoLabel = homeFragment.getString(R.string.tab_photo);
                    NullChecks.checkNotNullValue("getString(...)", photoLabel);
                    homeFragment.updateTab(photoLabel, 0, homeFragment.tabTextColor, 0, false);
                    String videoLabel = homeFragment.getString(R.string.tab_video);
                    NullChecks.checkNotNullValue("getString(...)", videoLabel);
                    homeFragment.updateTab(videoLabel, 1, homeFragment.selectedTabColor, 0, false);
                    String audioLabel = homeFragment.getString(R.string.tab_audio);
                    NullChecks.checkNotNullValue("getString(...)", audioLabel);
                    homeFragment.updateTab(audioLabel, 2, homeFragment.tabTextColor, 0, false);
                    ShareAdUtils.logAnalyticsEvent(homeFragment.getHostContext(), "home_video_tab_clck");
                    break;
                } else if (position == 2) {
                    String photoLabel = homeFragment.getString(R.string.tab_photo);
                    NullChecks.checkNotNullValue("getString(...)", photoLabel);
                    homeFragment.updateTab(photoLabel, 0, homeFragment.tabTextColor, 0, false);
                    String videoLabel = homeFragment.getString(R.string.tab_video);
                    NullChecks.checkNotNullValue("getString(...)", videoLabel);
                    homeFragment.updateTab(videoLabel, 1, homeFragment.tabTextColor, 0, false);
                    String audioLabel = homeFragment.getString(R.string.tab_audio);
                    NullChecks.checkNotNullValue("getString(...)", audioLabel);
                    homeFragment.updateTab(audioLabel, 2, homeFragment.selectedTabColor, 0, false);
                    ShareAdUtils.logAnalyticsEvent(homeFragment.getHostContext(), "home_audio_tab_clck");
                    break;
                }
                break;
            default:
                // Any kind outside 0 to 5 lands here, so target must be a DownloadLibraryFragment
                // or the cast fails.
                DownloadLibraryFragment downloadLibraryFragment = (DownloadLibraryFragment) host;
                // Positions 0 to 3 each log a distinct library tab event; any other position logs
                // nothing.
                if (position == 0) {
                    ShareAdUtils.logAnalyticsEvent(downloadLibraryFragment.getHostContext(), "download_lib_photo_tab_clck");
                    break;
                } else if (position == 1) {
                    ShareAdUtils.logAnalyticsEvent(downloadLibraryFragment.getHostContext(), "download_lib_video_tab_clck");
                    break;
                } else if (position == 2) {
                    ShareAdUtils.logAnalyticsEvent(downloadLibraryFragment.getHostContext(), "download_lib_audio_tab_clck");
                    break;
                } else if (position == 3) {
                    ShareAdUtils.logAnalyticsEvent(downloadLibraryFragment.getHostContext(), "download_lib_shorts_tab_clck");
                    break;
                }
                break;
        }
    }
}
