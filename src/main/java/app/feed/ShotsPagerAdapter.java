package app.feed;

import android.os.Bundle;

import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.Creator;
import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.Post;
import com.lanrinor.statussaver.savevideos.downloader.shorts.trendVideos.model.TrendVideoModel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pager adapter whose pages follow the items list, which populateAdapter replaces as a whole.
 */
public final class ShotsPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Object> items = new ArrayList<>();

    public ShotsPagerAdapter(ShortsFragment shortsFragment, FragmentManager fragmentManager) {
        super(fragmentManager, shortsFragment.getLifecycle());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Fragment createFragment(int i10) {
        String str;
        String str2;
        String str3;
        Fragment shortsPositionFragment;
        Object obj = this.items.get(i10);
        b8.Intrinsics.d("get(...)", obj);
        if (obj instanceof Post) {
            Post post = (Post) obj;
            String id = post.getId();
            String title = post.getTitle();
            String url = post.getUrl();
            Creator creator = post.getCreator();
            // A missing creator or username gives an empty owner string, never a null one.
            if (creator != null && (str = creator.getUsername()) != null) {
                str2 = str;
                shortsPositionFragment = new ShortsPlayerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("videoId", id);
                bundle.putString("videoTitle", title);
                bundle.putString("videoUrl", url);
                bundle.putString("videoOwner", str2);
                shortsPositionFragment.setArguments(bundle);
                return shortsPositionFragment;
            }
            str3 = "";
            shortsPositionFragment = new ShortsPlayerFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("videoId", id);
            bundle2.putString("videoTitle", title);
            bundle2.putString("videoUrl", url);
            bundle2.putString("videoOwner", str3);
            shortsPositionFragment.setArguments(bundle2);
            return shortsPositionFragment;
        }
        if (obj instanceof TrendVideoModel) {
            String url2 = ((TrendVideoModel) obj).getUrl();
            Fragment shortsPlayerFragment = new ShortsPlayerFragment();
            Bundle bundle3 = new Bundle();
            // A trend item carries only its URL; id, title and owner are passed as empty strings.
            bundle3.putString("videoId", "");
            bundle3.putString("videoTitle", "");
            bundle3.putString("videoUrl", url2);
            bundle3.putString("videoOwner", "");
            shortsPlayerFragment.setArguments(bundle3);
            return shortsPlayerFragment;
        }
        Fragment shortsPositionFragment2 = new ShortsPositionFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("position", i10);
        shortsPositionFragment2.setArguments(bundle4);
        return shortsPositionFragment2;
    }
}
