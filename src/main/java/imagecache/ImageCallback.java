/*
 * When the ad flow calls onPageSelected, opens the remembered status item in the media viewer
 * using the fragment's adapter.
 */
package imagecache;

import app.actions.MediaViewer;
import app.ads.interstitial.AdListener;
import app.media2.MediaListFragment;
import app.model.StatusMediaItem;

/** After the interstitial: opens a saved status in the viewer. */
public final class ImageCallback implements AdListener {
    public final MediaListFragment fragment;
    public final StatusMediaItem item;

    public ImageCallback(MediaListFragment fragment, StatusMediaItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onPageSelected() {
        // The fragment may be detached by the time this runs, and requireActivity would then
        // throw, so the null check comes first.
        if (this.fragment.getActivity() != null) {
            MediaViewer.open(this.fragment.requireActivity(), this.fragment.getMediaAdapter(), this.item, true);
        }
    }
}
