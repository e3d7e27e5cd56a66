package app.media2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrinor.statussaver.savevideos.downloader.R;

import java.util.ArrayList;

import app.status.ShareAdUtils;

import continuations.Resumable;
import core.VoidResult;
import coroutines.TaskScope;
import functions.Lambda2;
import lambdas.SuspendingBlock;
import results.ResultChecks;

/**
 * Same shape as ClearMediaContinuation, but the toast comes before onCancel. The list is the
 * adapter's own, already trimmed by DeleteMarkedFilesJob.
 */
public final class ShowMediaContinuation extends SuspendingBlock implements Lambda2 {
    public final MediaFragment fragment;
    public final ArrayList items;

    public ShowMediaContinuation(MediaFragment mediaFragment, ArrayList arrayList, Resumable continuation) {
        super(2, continuation);
        this.fragment = mediaFragment;
        this.items = arrayList;
    }

    @Override
    public final Resumable create(Resumable continuation, Object obj) {
        return new ShowMediaContinuation(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowMediaContinuation) create((Resumable) obj2, (TaskScope) obj)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before any view is touched.
        ResultChecks.throwIfFailure(obj);
        MediaFragment mediaFragment = this.fragment;
        mediaFragment.getDialogUtils().dismiss();
        ShareAdUtils.showToast(mediaFragment.getHostContext(), mediaFragment.getString(R.string.status_deleted));
        mediaFragment.onCancel();
        mediaFragment.getMediaAdapter().clearSelections();
        ArrayList arrayList = this.items;
        // Empty result: the empty view becomes VISIBLE (0) and the recycler view GONE (8).
        // setItems is skipped: the adapter already holds this list, now empty.
        if (arrayList.isEmpty()) {
            ((ConstraintLayout) mediaFragment.getBinding().emptyState).setVisibility(0);
            ((RecyclerView) mediaFragment.getBinding().recyclerView).setVisibility(8);
        } else {
            mediaFragment.getMediaAdapter().setItems(arrayList);
        }
        return VoidResult.INSTANCE;
    }
}
