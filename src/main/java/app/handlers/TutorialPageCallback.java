/*
 * Reacts to page changes in the tutorial pager. It logs an appear event for the page and switches
 * the shared button and card between the start state on item 2 and the next state on any other
 * item.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.lanrinor.statussaver.savevideos.downloader.R;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.AppTutorialActivity;

import app.status.ShareAdUtils;
import i.CompatActivity;
import ui.viewbinding.TabbedCardBinding;

public final class TutorialPageCallback extends ViewPager2.OnPageChangeCallback {

    public final AppTutorialActivity activity;
    public final TabbedCardBinding binding;

    public TutorialPageCallback(TabbedCardBinding binding, AppTutorialActivity activity) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onPageSelected(int position) {
        AppTutorialActivity appTutorialActivity = this.activity;
        CompatActivity baseActivity = appTutorialActivity.getBaseActivity();
        TabbedCardBinding binding = this.binding;
        View card = binding.card;
        TextView button = binding.button;
        StringBuilder sb = new StringBuilder("tutorial_scr");
        ViewPager2 pager = binding.pager;
        // The event name comes from the pager's current item, not from position. For example, index 1
        // logs "tutorial_scr2_appear".
        sb.append(pager.getCurrentItem() + 1);
        sb.append("_appear");
        ShareAdUtils.logEvent(baseActivity, sb.toString());
        // On item 2 the button shows lets_start and the card is hidden. Any other item restores
        // next and shows the card, so going back from item 2 brings back a card that skip had
        // hidden.
        if (position == 2) {
            button.setText(appTutorialActivity.getString(R.string.lets_start));
            card.setVisibility(8);
            return;
        }
        button.setText(appTutorialActivity.getString(R.string.next));
        card.setVisibility(0);
    }
}
