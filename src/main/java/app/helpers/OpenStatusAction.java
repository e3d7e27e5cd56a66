/*
 * Runs when the ad flow reports onPageSelected. It opens the item in MediaViewer with the
 * fragment's adapter and the item's downloaded flag.
 */
package app.helpers;

import app.actions.MediaViewer;
import app.ads.interstitial.AdListener;
import app.media2.StatusMediaFragment;
import app.model.StatusMediaItem;

/** After the interstitial: opens a live status in the viewer. */
public final class OpenStatusAction implements AdListener {
    public final int kind;
    public final StatusMediaFragment fragment;
    public final StatusMediaItem item;

    public OpenStatusAction(int kind, StatusMediaFragment fragment, StatusMediaItem item) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onPageSelected() {
        // getActivity() is checked first because requireActivity() throws when the fragment is not
        // attached; in that case nothing opens.
        if (this.fragment.getActivity() != null) {
            MediaViewer.open(this.fragment.requireActivity(), this.fragment.getMediaAdapter(), this.item, this.item.isDownloaded);
        }
    }
}
