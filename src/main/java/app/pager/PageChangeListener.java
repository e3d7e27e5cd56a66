/*
 * Adapts ViewPager2's page callbacks to shorter hook names. Each framework method is final and
 * passes its arguments unchanged to the matching hook. Subclasses therefore override only
 * onStateChanged, onScrolled or onSelected, and any hook they leave alone stays a no-op.
 */
package app.pager;

import androidx.viewpager2.widget.ViewPager2;

/** ViewPager2.OnPageChangeCallback under the method names the app's page callbacks use. */
public abstract class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public void onStateChanged(int state) {
    }

    public void onScrolled(int position, float offset, int offsetPixels) {
    }

    public void onSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        onStateChanged(state);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public final void onPageSelected(int position) {
        onSelected(position);
    }
}
