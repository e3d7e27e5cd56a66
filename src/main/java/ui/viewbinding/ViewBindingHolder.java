/*
 * Keeps three views in final fields set once by the constructor; the two texts must be TextViews,
 * while progressView can be any View.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the premium price and remove-ads texts and a progress view.
 */
public class ViewBindingHolder {

    public final TextView ss8;
    public final TextView removeAds;
    public final View progressView;

    public ViewBindingHolder(TextView ss8, TextView removeAds, View progressView) {
        this.ss8 = ss8;
        this.removeAds = removeAds;
        this.progressView = progressView;
    }
}
