/*
 * Handles each LoadResult from the two feed loads that ShortsFragment starts: kind 0 for the post
 * feed from fetchShorts, kind 1 for the trend feed from fetchTrendVideos. Both first set canLoad
 * back to true, reopening the gate those fetches closed. They then branch through
 * ResultStateSwitchMap, where only the LoadState with ordinal 0 reaches case 1 and every other
 * state falls to default.
 */
package app.feed;

import android.widget.ProgressBar;

import app.status.LoadResult;
import app.status.ShareAdUtils;

import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.Data;
import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.GAGModel;
import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.Post;

import java.util.ArrayList;
import java.util.Collections;

public final class FeedResultHandler implements a8.Function1 {

    public final ShortsFragment owner;
    public final int kind;

    public FeedResultHandler(ShortsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object b(Object value) {
        switch (this.kind) {
            case 0: {
                LoadResult result = (LoadResult) value;
                ShortsFragment fragment = owner;
                fragment.canLoad = true;
                ArrayList list = fragment.items;
                switch (ResultStateSwitchMap.$SwitchMap$app$status$LoadState[result.state.ordinal()]) {
                    case 1:
                        fragment.isLoading = true;
                        ShareAdUtils.toggleVisibility((ProgressBar) fragment.getBinding().H, false);
                        GAGModel model = (GAGModel) result.data;
                        if (model != null) {
                            Data data = model.getData();
                            if (data != null) {
                                // loadedCount is taken before the posts are handed on, so it marks
                                // where the new items start; populateAdapter later uses it as the
                                // first inserted position.
                                fragment.loadedCount = list.size();
                                ArrayList<Post> posts = data.getPosts();
                                if (posts != null) {
                                    kotlinx.coroutines.CoroutineScope coroutineScope = fragment.coroutineScope;
                                    if (coroutineScope == null) {
                                        b8.Intrinsics.i("coroutineScope");
                                        throw null;
                                    }
                                    // Posts go to GagFeedLoader in a coroutine on the fragment's
                                    // scope, so this method returns before they are processed.
                                    coroutines.CoroutineContextKt.launch(coroutineScope, null, 0, new GagFeedLoader(null, fragment, posts), 3);
                                }
                                String nextCursor = data.getNextCursor();
                                b8.Intrinsics.b(nextCursor);
                                // Stored for the next fetchShorts call, which appends it after '?'
                                // in the feed URL.
                                fragment.nextCursor = nextCursor;
                            }
                        }
                        break;
                    default:
                        // Any state other than ordinal 0 ends the load; with nothing shown yet,
                        // the fragment falls back to the trend feed.
                        fragment.isLoading = false;
                        if (list.size() == 0) {
                            fragment.fetchTrendVideos();
                        }
                        break;
                }
                return M7.Unit.a;
            }
            default: {
                LoadResult result = (LoadResult) value;
                ShortsFragment fragment = owner;
                fragment.canLoad = true;
                switch (ResultStateSwitchMap.$SwitchMap$app$status$LoadState[result.state.ordinal()]) {
                    case 1:
                        ArrayList trendItems = (ArrayList) result.data;
                        // A null list leaves the fragment untouched apart from canLoad.
                        if (trendItems != null) {
                            // Shuffled in place before caching, so every later batch from
                            // cachedTrendItems follows this one order.
                            Collections.shuffle(trendItems);
                            ShareAdUtils.cachedTrendItems = trendItems;
                            fragment.isLoading = true;
                            // The cached list is then paged out by loadNextShuffledBatch, and
                            // later fetchTrendVideos calls reuse it without going to the network.
                            fragment.loadNextShuffledBatch();
                        }
                        break;
                    default:
                        fragment.showEmptyOrError();
                        break;
                }
                return M7.Unit.a;
            }
        }
    }
}
