/*
 * Hides the activity's progress bar each time the web view finishes a page, after the default
 * handling has run. The callback fires for every finished page, so the bar stays hidden on later
 * navigations unless other code shows it again.
 */
package web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.WebViewWhatsAppActivity;

/** Kind 2: WhatsApp Web's page; its progress bar goes once the page has loaded. */
public final class ActivityWebViewClient extends WebViewClient {
    public final int kind;
    public final WebViewWhatsAppActivity activity;

    public ActivityWebViewClient(int kind, WebViewWhatsAppActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.getBinding().progressBar.setVisibility(android.view.View.GONE);
    }
}
