/*
 * When onPageSelected fires, builds a ResultCallback from the fragment, item and position and
 * invokes it with TRUE.
 */
package app.actions;

import app.ads.interstitial.AdListener;
import app.media2.StatusMediaFragment;
import app.media2.ResultCallback;
import app.model.StatusMediaItem;

/** After the interstitial: saves a live status (the confirmed path of ResultCallback). */
public final class DownloadItemAction implements AdListener {
    public final int position;
    public final int kind;
    public final StatusMediaFragment fragment;
    public final StatusMediaItem item;

    public DownloadItemAction(int position, int kind, StatusMediaFragment fragment, StatusMediaItem item) {
        this.position = position;
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onPageSelected() {
        // A new ResultCallback is made on every call, so no state carries over between calls.
        new ResultCallback(this.fragment, this.item, this.position).invoke(Boolean.TRUE);
    }
}
