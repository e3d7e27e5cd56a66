package app.feed;

import android.os.Bundle;

import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.Creator;
import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.Post;
import com.lanrinor.statussaver.savevideos.downloader.shorts.trendVideos.model.TrendVideoModel;

import java.util.ArrayList;

import m0.P_2;

/**
 * Pager adapter whose pages follow the items list, which populateAdapter replaces as a whole.
 */
public final class ShotsPagerAdapter extends g2.c_2 {
    public final ArrayList<Object> items = new ArrayList<>();

    public ShotsPagerAdapter(ShortsFragment shortsFragment, P_2 fragmentManager) {
        super(fragmentManager, shortsFragment.r0);
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final m0.y_2 o(int i10) {
        String str;
        String str2;
        String str3;
        m0.y_2 shortsPositionFragment;
        Object obj = this.items.get(i10);
        b8.h_2.d("get(...)", obj);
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
                shortsPositionFragment.Z(bundle);
                return shortsPositionFragment;
            }
            str3 = "";
            shortsPositionFragment = new ShortsPlayerFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("videoId", id);
            bundle2.putString("videoTitle", title);
            bundle2.putString("videoUrl", url);
            bundle2.putString("videoOwner", str3);
            shortsPositionFragment.Z(bundle2);
            return shortsPositionFragment;
        }
        if (obj instanceof TrendVideoModel) {
            String url2 = ((TrendVideoModel) obj).getUrl();
            m0.y_2 shortsPlayerFragment = new ShortsPlayerFragment();
            Bundle bundle3 = new Bundle();
            // A trend item carries only its URL; id, title and owner are passed as empty strings.
            bundle3.putString("videoId", "");
            bundle3.putString("videoTitle", "");
            bundle3.putString("videoUrl", url2);
            bundle3.putString("videoOwner", "");
            shortsPlayerFragment.Z(bundle3);
            return shortsPlayerFragment;
        }
        m0.y_2 shortsPositionFragment2 = new ShortsPositionFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("position", i10);
        shortsPositionFragment2.Z(bundle4);
        return shortsPositionFragment2;
    }
}
