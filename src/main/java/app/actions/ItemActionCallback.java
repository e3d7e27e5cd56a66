/*
 * On onPageSelected, opens MediaViewer for the item with the fragment's media adapter, passing
 * true; it does nothing once the fragment has no activity.
 */
package app.actions;

import app.ads.interstitial.AdListener;
import app.media2.MediaFragment;
import app.model.StatusMediaItem;

/** After the interstitial: plays a saved short. */
public final class ItemActionCallback implements AdListener {
    public final MediaFragment fragment;
    public final StatusMediaItem item;
    public final int kind;
    public final boolean flag;

    public ItemActionCallback(MediaFragment fragment, StatusMediaItem item, int kind, boolean flag) {
        this.fragment = fragment;
        this.item = item;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onPageSelected() {
        // getActivity() is checked first because requireActivity() throws when the fragment is
        // detached.
        if (this.fragment.getActivity() != null) {
            MediaViewer.open(this.fragment.requireActivity(), this.fragment.getMediaAdapter(), this.item, true);
        }
    }
}
