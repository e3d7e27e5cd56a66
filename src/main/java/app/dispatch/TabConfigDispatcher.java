/*
 * TabLayoutMediator calls this for each pager position; it sets the tab's label and creates the
 * tab's badge hidden.
 */
package app.dispatch;


import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanrinor.statussaver.savevideos.downloader.R;

import app.media2.HomeFragment;

/** Labels the live status tabs (Images, Videos, Audios) and gives each its count badge. */
public final class TabConfigDispatcher implements TabLayoutMediator.TabConfigurationStrategy {
    private static final int[] LABELS = {R.string.Images, R.string.VideoStatus, R.string.Audios};

    public final int kind;
    public final HomeFragment fragment;

    public TabConfigDispatcher(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Positions wrap over the three labels: position 4 gives 4 % 3 = 1, VideoStatus.
        tab.setText(this.fragment.getString(LABELS[position % LABELS.length]));
        // updateTab only changes a badge that exists, so each tab gets one here.
        tab.getOrCreateBadge().setVisible(false);
    }
}
