/*
 * Holds the shorts feed views: root and viewPager go to app.binding.ShortsBinding, and this class
 * keeps the button, empty layout, progress bar and kind.
 */
package app.layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the views of the shorts feed (fragment_shorts): retry button, empty view, progress bar and
 * pager; E to I are the same views by letter, in order.
 */
public class LayoutBinding extends app.binding.ShortsBinding {

    public final AppCompatButton retryButton;
    public final LinearLayout emptyLayout;
    public final ProgressBar progressBar;
    public final int kind;

    // The same views under the other names the code reads.
    public final View E;
    public final View F;
    public final View G;
    public final View H;
    public final View I;

    public LayoutBinding(ConstraintLayout root, AppCompatButton retryButton, LinearLayout emptyLayout, ProgressBar progressBar, ViewPager2 viewPager, int kind) {
        // The pager is stored by the superclass and, here, only through I.
        super(root, viewPager);
        this.retryButton = retryButton;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.kind = kind;
        // The letter fields are typed as View, so code reading F must cast back to AppCompatButton
        // to use button-only methods.
        this.E = root;
        this.F = retryButton;
        this.G = emptyLayout;
        this.H = progressBar;
        this.I = viewPager;
    }
}
