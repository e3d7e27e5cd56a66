/*
 * TabLayoutMediator calls onConfigureTab once per page with that page's position, and the label is
 * picked from LABELS by that position; kind and binding are stored but not read here.
 */
package app.callbacks;


import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanrinor.statussaver.savevideos.downloader.R;

import app.media2.DownloadLibraryFragment;

import ui.viewbinding.TabPagerBinding;

/** Labels the Downloads tabs: Images, Videos, Audios and Shorts. */
public final class BindingTabConfigDispatcher implements TabLayoutMediator.TabConfigurationStrategy {
    private static final int[] LABELS = {R.string.Images, R.string.VideoStatus, R.string.Audios, R.string.shorts};

    public final int kind;
    public final DownloadLibraryFragment fragment;
    public final TabPagerBinding binding;

    public BindingTabConfigDispatcher(int kind, DownloadLibraryFragment fragment, TabPagerBinding binding) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position % 4 keeps every position in range: a fifth page, at position 4, wraps back to
        // Images instead of throwing.
        tab.setText(this.fragment.getString(LABELS[position % LABELS.length]));
    }
}
