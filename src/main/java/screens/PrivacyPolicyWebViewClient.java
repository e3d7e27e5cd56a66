/*
 * Ties the bound progress view to page loading: each start makes it visible, and each finish
 * removes it from the layout with GONE.
 */
package screens;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ui.viewbinding.WebProgressBinding;

/** Shows the privacy page's progress bar while a page loads and hides it when it has loaded. */
public final class PrivacyPolicyWebViewClient extends WebViewClient {
    public final WebProgressBinding binding;

    public PrivacyPolicyWebViewClient(WebProgressBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // A new load after a finished one shows the bar again, because every start sets it back to
        // VISIBLE.
        binding.progress.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        binding.progress.setVisibility(android.view.View.GONE);
    }
}
