/*
 * Abstract base that keeps five views of the home toggle. Subclasses pass them to the constructor,
 * and since every field is final they cannot be swapped afterwards.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The WhatsApp/Business toggle of the home screen: its background image, the two labels, and the
 * header and footer bars.
 */
public abstract class HomeToggleBinding {

    public final ImageView toggleIcon;
    public final TextView statusLabel;
    public final TextView businessLabel;
    public final View headerView;
    public final View footerView;

    /**
     * No argument is checked, so a null view is stored as it is and fails only when used.
     */
    protected HomeToggleBinding(ImageView toggleIcon, TextView statusLabel, TextView businessLabel, View headerView, View footerView) {
        this.toggleIcon = toggleIcon;
        this.statusLabel = statusLabel;
        this.businessLabel = businessLabel;
        this.headerView = headerView;
        this.footerView = footerView;
    }
}
