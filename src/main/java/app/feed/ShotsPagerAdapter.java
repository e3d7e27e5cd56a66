/*
 * Pager adapter that turns each entry of its items list into a page fragment.
 * ShortsFragment.populateAdapter fills items and reports insertions, and getItemCount reads the
 * same list, so list changes and notify calls must stay in step. Posts and trend videos both open
 * a ShortsPlayerFragment with the same four string arguments, and any other entry gives a
 * ShortsPositionFragment.
 */
package app.feed;

import android.os.Bundle;

import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.Creator;
import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.Post;
import com.lanrinor.statussaver.savevideos.downloader.shorts.trendVideos.model.TrendVideoModel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class ShotsPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Object> items = new ArrayList<>();

    /**
     * Hosts the page fragments in the given FragmentManager, tied to the ShortsFragment's
     * lifecycle.
     */
    public ShotsPagerAdapter(ShortsFragment shortsFragment, FragmentManager fragmentManager) {
        super(fragmentManager, shortsFragment.getLifecycle());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        String username;
        String videoOwner;
        String emptyOwner;
        Fragment playerFragment;
        Object item = this.items.get(position);
        b8.Intrinsics.d("get(...)", item);
        // A Post passes id, title and url. videoOwner is the creator's username, or an empty
        // string when the creator or its username is null; the two branches below differ only in
        // that value.
        if (item instanceof Post) {
            Post post = (Post) item;
            String id = post.getId();
            String title = post.getTitle();
            String url = post.getUrl();
            Creator creator = post.getCreator();
            if (creator != null && (username = creator.getUsername()) != null) {
                videoOwner = username;
                playerFragment = new ShortsPlayerFragment();
                Bundle arguments = new Bundle();
                arguments.putString("videoId", id);
                arguments.putString("videoTitle", title);
                arguments.putString("videoUrl", url);
                arguments.putString("videoOwner", videoOwner);
                playerFragment.setArguments(arguments);
                return playerFragment;
            }
            emptyOwner = "";
            playerFragment = new ShortsPlayerFragment();
            Bundle emptyOwnerArguments = new Bundle();
            emptyOwnerArguments.putString("videoId", id);
            emptyOwnerArguments.putString("videoTitle", title);
            emptyOwnerArguments.putString("videoUrl", url);
            emptyOwnerArguments.putString("videoOwner", emptyOwner);
            playerFragment.setArguments(emptyOwnerArguments);
            return playerFragment;
        }
        // A trend video has only a url, so videoId, videoTitle and videoOwner are sent as empty
        // strings.
        if (item instanceof TrendVideoModel) {
            String trendUrl = ((TrendVideoModel) item).getUrl();
            Fragment trendFragment = new ShortsPlayerFragment();
            Bundle trendArguments = new Bundle();
            trendArguments.putString("videoId", "");
            trendArguments.putString("videoTitle", "");
            trendArguments.putString("videoUrl", trendUrl);
            trendArguments.putString("videoOwner", "");
            trendFragment.setArguments(trendArguments);
            return trendFragment;
        }
        // Any other entry gets a ShortsPositionFragment told its own position.
        Fragment positionFragment = new ShortsPositionFragment();
        Bundle positionArguments = new Bundle();
        positionArguments.putInt("position", position);
        positionFragment.setArguments(positionArguments);
        return positionFragment;
    }
}
