/*
 * Bundles two captured objects with a kind so that one Function type can serve several unrelated
 * callbacks; invoke picks the behavior by kind and always returns Unit. Kinds 0 and 1 insert a
 * Conversation or a Message through the owning DAO's RoomSupport, on the connection that
 * RoomSupport.perform passes in. Kind 2 reacts to an ad result map in a shorts pager, and kind 3
 * downloads the photo shown in a swipeable pager. Any other kind applies a loaded media list to a
 * fragment's views.
 */
package app.storage;

import app.binding.ShortsBinding;

import app.unit.Unit;

import app.functions.Function;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.feed.ShortsFragment;
import app.feed.ShotsPagerAdapter;
import app.media2.MediaFragment;
import app.model.Conversation;
import app.model.Message;
import app.model.StatusMediaItem;
import app.status.StorageUtilsKt;

import app.intrinsics.Intrinsics;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SwipeablePhotosActivity;

import app.layouts.MediaFragmentBinding;

import ui.viewbinding.SwipeablePhotosBinding;

import app.sqlite.Connection;

import java.util.ArrayList;
import java.util.HashMap;

public final class DispatchFunction implements Function {
    public final int kind;
    public final Object first;
    /**
     * What first, second and the invoke argument hold depends on kind, and the casts in invoke
     * throw ClassCastException if they don't match it.
     */
    public final Object second;

    public DispatchFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                ConversationDao conversationDao = (ConversationDao) this.first;
                Conversation conversation = (Conversation) this.second;
                Connection connection = (Connection) argument;
                Intrinsics.checkNotNullParameter("_connection", connection);
                conversationDao.inserter.insertEntity(connection, conversation);
                break;
            case 1:
                MessageDao messageDao = (MessageDao) this.first;
                Message message = (Message) this.second;
                Connection messageConnection = (Connection) argument;
                Intrinsics.checkNotNullParameter("_connection", messageConnection);
                messageDao.inserter.insertEntity(messageConnection, message);
                break;
            case 2:
                ShortsBinding shortsBinding = (ShortsBinding) this.first;
                ShortsFragment shortsFragment = (ShortsFragment) this.second;
                HashMap hashMap = (HashMap) argument;
                // Only a map whose AdsFail entry equals ToMainFragment can trigger a move; any
                // other map is ignored.
                if (Intrinsics.areEqual(hashMap.get("AdsFail"), "ToMainFragment")) {
                    int currentItem = ((ViewPager2) shortsBinding.viewPager).getCurrentItem();
                    Object adPosition = hashMap.get("ObserveAdPosition");
                    Intrinsics.checkNotNull(adPosition);
                    // The ad position arrives as a string and must parse as an int, or parseInt
                    // throws; the pager only advances when that position is the page now showing.
                    if (Integer.parseInt((String) adPosition) == currentItem) {
                        int nextItem = currentItem + 1;
                        ShotsPagerAdapter shotsPagerAdapter = shortsFragment.shotsPagerAdapter;
                        if (shotsPagerAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("shotsPagerAdapter");
                            throw null;
                        }
                        // The pager moves only if the next page is not the last item. With 5 items
                        // and current page 2, next is 3 and 3 < 4, so it moves; from page 3, next
                        // is 4 and the pager stays.
                        if (nextItem < shotsPagerAdapter.items.size() - 1) {
                            ((ViewPager2) shortsBinding.viewPager).setCurrentItem(nextItem);
                        }
                    }
                }
                break;
            case 3:
                SwipeablePhotosActivity swipeablePhotosActivity = (SwipeablePhotosActivity) this.first;
                SwipeablePhotosBinding swipeablePhotosBinding = (SwipeablePhotosBinding) this.second;
                // The string argument is only checked for null; the item downloaded is the
                // fileCache entry at the pager's current position.
                Intrinsics.checkNotNullParameter("it", (String) argument);
                Object currentMedia = StorageUtilsKt.fileCache.get(swipeablePhotosBinding.viewPager.getCurrentItem());
                Intrinsics.checkNotNullExpressionValue("get(...)", currentMedia);
                SwipeablePhotosActivity.downloadMedia((StatusMediaItem) currentMedia, swipeablePhotosActivity);
                break;
            default:
                MediaFragmentBinding mediaFragmentBinding = (MediaFragmentBinding) this.first;
                MediaFragment mediaFragment = (MediaFragment) this.second;
                ArrayList arrayList = (ArrayList) argument;
                Intrinsics.checkNotNullParameter("list", arrayList);
                // An empty list shows the empty state and empties the adapter. Visibility 0 is
                // VISIBLE and 8 is GONE.
                if (arrayList.isEmpty()) {
                    ((ConstraintLayout) mediaFragmentBinding.emptyState).setVisibility(0);
                    ((RecyclerView) mediaFragmentBinding.recyclerView).setVisibility(8);
                    mediaFragment.getMediaAdapter().submitList(arrayList);
                } else {
                    ((RecyclerView) mediaFragmentBinding.recyclerView).setVisibility(0);
                    ((ConstraintLayout) mediaFragmentBinding.emptyState).setVisibility(8);
                    mediaFragment.getMediaAdapter().submitList(arrayList);
                }
                ((ProgressBar) mediaFragmentBinding.progressBar).setVisibility(8);
                ((LinearLayout) mediaFragmentBinding.loadingLayout).setVisibility(8);
                // After either branch the loaders are hidden and isLoading is cleared, so the
                // fragment no longer counts as loading.
                mediaFragment.isLoading = false;
                break;
        }
        // Every kind returns Unit, including the ones that change nothing.
        return Unit.INSTANCE;
    }
}
