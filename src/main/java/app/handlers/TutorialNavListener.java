package app.handlers;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.AppTutorialActivity;

import app.status.ShareAdUtils;
import ui.viewbinding.TabbedCardBinding;

public final class TutorialNavListener implements View.OnClickListener {

    /**
     * 0 is next, 1 is skip, and any other value is back.
     */
    public final int mode;
    public final TabbedCardBinding binding;
    public final AppTutorialActivity activity;

    /**
     * The two-argument constructor always builds a next listener.
     */
    public TutorialNavListener(TabbedCardBinding binding, AppTutorialActivity activity) {
        this.mode = 0;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ViewPager2 nextPager = this.binding.pager;
                // The last page starts the app instead of moving on
                if (nextPager.getCurrentItem() == 2) {
                    ShareAdUtils.logEvent(activity.getBaseActivity(), "tutorial_scr3_start_clck");
                    activity.finishTutorial();
                    return;
                }
                StringBuilder nextEvent = new StringBuilder("tutorial_scr");
                // Page numbers in events are one-based. For example, next on item 0 logs
                // "tutorial_scr1_nxt_clck" and moves to item 1.
                nextEvent.append(nextPager.getCurrentItem() + 1);
                nextEvent.append("_nxt_clck");
                ShareAdUtils.logEvent(activity.getBaseActivity(), nextEvent.toString());
                nextPager.setCurrentItem(nextPager.getCurrentItem() + 1);
                return;
            case 1:
                StringBuilder skipEvent = new StringBuilder("tutorial_scr");
                TabbedCardBinding skipBinding = this.binding;
                ViewPager2 skipPager = skipBinding.pager;
                skipEvent.append(skipPager.getCurrentItem() + 1);
                skipEvent.append("_skip_clck");
                ShareAdUtils.logEvent(activity.getBaseActivity(), skipEvent.toString());
                // Skip jumps straight to item 2 and hides the card. TutorialPageCallback hides the
                // card again when that page is selected.
                skipPager.setCurrentItem(2);
                skipBinding.card.setVisibility(8);
                return;
            default:
                StringBuilder backEvent = new StringBuilder("tutorial_scr");
                ViewPager2 backPager = this.binding.pager;
                backEvent.append(backPager.getCurrentItem() + 1);
                backEvent.append("_back_clck");
                ShareAdUtils.logEvent(activity.getBaseActivity(), backEvent.toString());
                // Back logs the current page and shows the previous one; on the first page it ends
                // the tutorial the same way Start does.
                if (backPager.getCurrentItem() > 0) {
                    backPager.setCurrentItem(backPager.getCurrentItem() - 1);
                    return;
                }
                activity.finishTutorial();
                return;
        }
    }

    /**
     * The three-argument constructor lets the same class serve the skip and back buttons.
     */
    public TutorialNavListener(AppTutorialActivity activity, TabbedCardBinding binding, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.binding = binding;
    }
}
