/*
 * Holds a layout's root, a ProgressBar and a WebView as final fields set once in the constructor,
 * with no wiring between them.
 */
package ui.viewbinding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebProgressBinding {
    public final ConstraintLayout root;

    public final ProgressBar progress;

    public final WebView webView;

    public WebProgressBinding(ConstraintLayout root, ProgressBar progress, WebView webView) {
        this.root = root;
        this.progress = progress;
        this.webView = webView;
    }
}
