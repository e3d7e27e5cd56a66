/*
 * Forwards the root, back button, progress bar, divider and WebView, in that order, to
 * viewbinding.WebViewWhatsAppBinding, and adds no members of its own.
 */
package ui.viewbinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The WhatsApp Web binding as the container builds it.
 */
public class WebBinding extends viewbinding.WebViewWhatsAppBinding {

    public WebBinding(ConstraintLayout root, ImageView backButton, ProgressBar progressBar, View divider, WebView webView) {
        super(root, backButton, progressBar, divider, webView);
    }
}
