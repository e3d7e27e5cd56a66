/*
 * Closes out a saved-list delete for the given fragment. When DeleteCallback reports the remaining
 * list, deleteFinished hides the loading dialog, ends selection through onCancel, and then hands
 * that list to the media adapter, in that order.
 */
package callbacks;

import java.util.ArrayList;

import app.callback.DeleteCallback;
import app.media2.MediaListFragment;

/**
 * Kind 12: the saved-list delete has finished; the loading dialog closes, selection mode ends
 * and the adapter shows the pruned list.
 */
public final class CompletionCallback implements DeleteCallback {

    public final int kind;
    public final MediaListFragment fragment;

    public CompletionCallback(int kind, MediaListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void deleteFinished(ArrayList list) {
        fragment.getDialogUtils().showLoading(false);
        fragment.onCancel();
        fragment.getMediaAdapter().setItems(list);
    }
}
