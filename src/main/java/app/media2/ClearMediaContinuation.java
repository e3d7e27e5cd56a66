/*
 * Finishes a delete on the media page. Once resumed, it closes the dialog, leaves selection mode,
 * shows the deleted toast and loads the remaining items into the adapter, showing the empty state
 * when none are left. The coroutine machinery calls create to bind a fresh copy to its
 * continuation and then calls invokeSuspend, while invoke does both in one step.
 */
package app.media2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrinor.statussaver.savevideos.downloader.R;

import java.util.ArrayList;

import app.status.ShareAdUtils;

import continuations.Resumable;
import core.VoidResult;
import coroutines.TaskScope;
import functions.Lambda2;
import lambdas.SuspendingBlock;
import results.ResultChecks;

public final class ClearMediaContinuation extends SuspendingBlock implements Lambda2 {
    public final MediaFragment fragment;
    public final ArrayList items;

    public ClearMediaContinuation(MediaFragment mediaFragment, ArrayList arrayList, Resumable continuation) {
        super(2, continuation);
        this.fragment = mediaFragment;
        this.items = arrayList;
    }

    @Override
    public final Resumable create(Resumable continuation, Object obj) {
        return new ClearMediaContinuation(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearMediaContinuation) create((Resumable) obj2, (TaskScope) obj)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, before any view is touched.
        ResultChecks.throwIfFailure(obj);
        MediaFragment mediaFragment = this.fragment;
        mediaFragment.getDialogUtils().dismiss();
        mediaFragment.onCancel();
        ShareAdUtils.showToast(mediaFragment.getHostContext(), mediaFragment.getString(R.string.status_deleted));
        mediaFragment.getMediaAdapter().clearSelections();
        mediaFragment.getMediaAdapter().setItems(this.items);
        // For zero items only the empty state is made visible (0); the recycler view's visibility
        // is left as it was.
        if (this.items.size() == 0) {
            ((ConstraintLayout) mediaFragment.getBinding().emptyState).setVisibility(0);
        }
        return VoidResult.INSTANCE;
    }
}
