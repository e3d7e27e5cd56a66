package app.handlers;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.AppTutorialActivity;

import app.status.ShareAdUtils;
import ui.viewbinding.TabbedCardBinding;

/**
 * Click handler for the tutorial pager. Mode 0 is next/start, 1 is skip, and any other mode is
 * back.
 */
public final class TutorialNavListener implements View.OnClickListener {

    public final int mode;
    public final TabbedCardBinding helper;
    public final AppTutorialActivity activity;

    /**
     * This constructor always uses mode 0.
     */
    public TutorialNavListener(TabbedCardBinding binding, AppTutorialActivity appTutorialActivity) {
        this.mode = 0;
        this.helper = binding;
        this.activity = appTutorialActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AppTutorialActivity appTutorialActivity = this.activity;
                ViewPager2 viewPager2 = this.helper.pager;
                // The last page starts the app instead of moving on
                if (viewPager2.getCurrentItem() == 2) {
                    ShareAdUtils.logEvent(appTutorialActivity.getBaseActivity(), "tutorial_scr3_start_clck");
                    appTutorialActivity.finishTutorial();
                    return;
                }
                // Event names use a 1-based page number, e.g. page index 0 logs
                // "tutorial_scr1_nxt_clck".
                StringBuilder sb = new StringBuilder("tutorial_scr");
                sb.append(viewPager2.getCurrentItem() + 1);
                sb.append("_nxt_clck");
                ShareAdUtils.logEvent(appTutorialActivity.getBaseActivity(), sb.toString());
                // The event is logged before the page changes, so its name refers to the page that
                // was clicked.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                return;
            case 1:
                AppTutorialActivity appTutorialActivity2 = this.activity;
                StringBuilder sb2 = new StringBuilder("tutorial_scr");
                TabbedCardBinding binding2 = this.helper;
                ViewPager2 viewPager22 = binding2.pager;
                sb2.append(viewPager22.getCurrentItem() + 1);
                sb2.append("_skip_clck");
                ShareAdUtils.logEvent(appTutorialActivity2.getBaseActivity(), sb2.toString());
                // Skip jumps to the last page (index 2) and hides the card itself, without relying
                // on the page callback.
                viewPager22.setCurrentItem(2);
                binding2.card.setVisibility(8);
                return;
            default:
                AppTutorialActivity appTutorialActivity3 = this.activity;
                StringBuilder sb3 = new StringBuilder("tutorial_scr");
                ViewPager2 viewPager23 = this.helper.pager;
                sb3.append(viewPager23.getCurrentItem() + 1);
                sb3.append("_back_clck");
                ShareAdUtils.logEvent(appTutorialActivity3.getBaseActivity(), sb3.toString());
                // Back logs the current page and shows the previous one; on the first page it ends
                // the tutorial the same way Start does.
                if (viewPager23.getCurrentItem() > 0) {
                    viewPager23.setCurrentItem(viewPager23.getCurrentItem() - 1);
                    return;
                }
                appTutorialActivity3.finishTutorial();
                return;
        }
    }

    public TutorialNavListener(AppTutorialActivity appTutorialActivity, TabbedCardBinding binding, int mode) {
        this.mode = mode;
        this.activity = appTutorialActivity;
        this.helper = binding;
    }
}
