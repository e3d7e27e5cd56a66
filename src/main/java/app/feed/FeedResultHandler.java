package app.feed;

import android.widget.ProgressBar;

import app.status.LoadResult;
import app.status.ShareAdUtils;

import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.Data;
import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.GAGModel;
import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.Post;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Handles feed load results for ShortsFragment: kind 0 for the shorts feed started by fetchShorts,
 * any other kind for the trend list started by fetchTrendVideos.
 */
public final class FeedResultHandler implements a8.Function1 {

    public final ShortsFragment owner;
    public final int kind;

    public FeedResultHandler(ShortsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0: {
                LoadResult result = (LoadResult) obj;
                ShortsFragment layout = owner;
                // Reopened on every result, success or not, so the fetch that cleared canLoad
                // never blocks the next one.
                layout.canLoad = true;
                ArrayList list = layout.items;
                switch (ResultStateSwitchMap.$SwitchMap$app$status$LoadState[result.state.ordinal()]) {
                    // Only the state with ordinal 0 maps to 1; every other state lands in default.
                    case 1:
                        layout.isLoading = true;
                        ShareAdUtils.toggleVisibility((ProgressBar) layout.getBinding().H, false);
                        GAGModel model = (GAGModel) result.data;
                        if (model != null) {
                            Data data = model.getData();
                            if (data != null) {
                                // Taken before the new posts are handed to the loader, so it holds
                                // the count already in the list.
                                layout.loadedCount = list.size();
                                ArrayList<Post> posts = data.getPosts();
                                if (posts != null) {
                                    kotlinx.coroutines.CoroutineScope coroutineScope = layout.coroutineScope;
                                    if (coroutineScope == null) {
                                        b8.Intrinsics.i("coroutineScope");
                                        throw null;
                                    }
                                    coroutines.CoroutineContextKt.launch(coroutineScope, null, 0, new GagFeedLoader(null, layout, posts), 3);
                                }
                                String nextCursor = data.getNextCursor();
                                b8.Intrinsics.b(nextCursor);
                                // Kept for the next fetchShorts, which puts a non-empty cursor
                                // after "?" in the request URL.
                                layout.nextCursor = nextCursor;
                            }
                        }
                        break;
                    default:
                        layout.isLoading = false;
                        // When the shorts feed fails with nothing shown, the trend videos are
                        // tried instead.
                        if (list.size() == 0) {
                            layout.fetchTrendVideos();
                        }
                        break;
                }
                return M7.Unit.a;
            }
            default: {
                LoadResult result2 = (LoadResult) obj;
                ShortsFragment layout2 = owner;
                layout2.canLoad = true;
                switch (ResultStateSwitchMap.$SwitchMap$app$status$LoadState[result2.state.ordinal()]) {
                    case 1:
                        ArrayList data2 = (ArrayList) result2.data;
                        if (data2 != null) {
                            // Shuffled in place before caching, so every later batch from
                            // savedItems follows this one order.
                            Collections.shuffle(data2);
                            ShareAdUtils.savedItems = data2;
                            layout2.isLoading = true;
                            layout2.loadNextShuffledBatch();
                        }
                        break;
                    default:
                        layout2.showEmptyOrError();
                        break;
                }
                return M7.Unit.a;
            }
        }
    }
}
