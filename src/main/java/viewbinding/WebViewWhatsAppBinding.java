/*
 * Groups the WhatsApp Web screen's five views in final fields that the constructor sets once. The
 * class does no lookup of its own, so the caller must pass views from the matching layout.
 */
package viewbinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the WhatsApp Web screen (activity_web_view_whats_app): back arrow, progress
 * bar, divider and web view.
 */
public class WebViewWhatsAppBinding {

    public final ConstraintLayout root;
    public final ImageView backButton;
    public final ProgressBar progressBar;
    public final View divider;
    public final WebView webView;

    public WebViewWhatsAppBinding(ConstraintLayout root, ImageView backButton, ProgressBar progressBar, View divider, WebView webView) {
        this.root = root;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.divider = divider;
        this.webView = webView;
    }
}
