/*
 * Shows saved media files in a grid and carries out the multi-select actions that MainActivity
 * routes to it. Its binding and mediaAdapter are set by injection at attach. onViewCreated wires
 * the adapter, the grid and a businessModeLiveData observer. onResume cancels any running loadJob,
 * clears loadingActive, and calls loadMedia when ShareAdUtils.businessModeLiveData gives a
 * Boolean; loadMedia then launches a StatusFileLoader for fileType. Selection state is split
 * across allSelected, the adapter's isSelectionMode and item flags, and
 * ShareAdUtils.selectionCountLiveData; toggleSelectionAt, toggleSelectAll and onCancel keep these
 * in step and notify MainActivity.
 */
package app.media2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.AppLiveData;
import androidx.lifecycle.DialogUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.messages.ui.MediaAdapter;
import app.ads.interstitial.InterstitialManager;
import bindings.MediaListBinding;
import app.layouts.Binding;
import app.lang.Intrinsics;
import com.lanrinor.statussaver.savevideos.downloader.MainActivity;
import app.ads.AdConfig;
import coroutines.Builders;
import coroutines.Job;
import coroutines.LoadJob;
import app.host.HostActivity;
import imagecache.ImageCallback;
import listeners.FileSelectionListener;
import listeners.MediaActionListener;
import listeners.SelectionListener;
import app.model.StatusMediaItem;
import app.tabs.DelegatingObserver;
import app.status.ShareAdUtils;
import app.status.StatusFileLoader;
import app.status.StatusFileManager;
import app.status.StorageUtilsKt;
import app.net.http.ValueHolder;
import androidx.lifecycle.LifecycleOwner;
import version.VersionedHolder;

import java.util.ArrayList;
import java.util.Iterator;
import com.lanrinor.statussaver.savevideos.downloader.R;

public final class MediaListFragment extends InjectableMediaFragment implements FileSelectionListener, SelectionListener, MediaActionListener,
        selection.FileSelectionListener, selection.FileActionListener {
    /**
     * Job from the latest loadMedia launch; onResume cancels it, if it is still active, before
     * starting another.
     */
    public LoadJob loadJob;
    /**
     * Blocks a second launch in loadMedia; onResume resets it after cancelling loadJob, and it
     * stays true if launching threw after it was set.
     */
    public boolean loadingActive;
    public MediaListBinding binding;
    public MediaAdapter mediaAdapter;
    /**
     * Passed to StatusFileLoader; it is 1 unless the "fileType" argument says otherwise.
     */
    public int fileType = 1;
    public final ArrayList selectedItems = new ArrayList();
    /**
     * True after a select-all, whether from toggleSelectAll or from toggleSelectionAt finding the
     * count equal to the item count; onCancel clears it, and so does any single toggle made while
     * it is set.
     */
    public boolean allSelected;

    /**
     * Writes 0 through k unless d() already gives 0; a null from d() also leads to the write. Any
     * exception is swallowed.
     */
    public static void resetSelectionCount() {
        try {
            AppLiveData liveData = ShareAdUtils.selectionCountLiveData;
            Integer num = (Integer) liveData.d();
            if (num == null || 0 != num.intValue()) {
                liveData.k(0);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Reads fileType from the arguments, defaulting to 1 when the key or the whole bundle is
     * missing.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            this.fileType = arguments.getInt("fileType", 1);
            arguments.getString("dataType");
        }
    }

    /**
     * Returns the root of the binding made at attach instead of inflating a new one, so repeated
     * calls hand back that same view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter("inflater", inflater);
        ConstraintLayout constraintLayout = (ConstraintLayout) getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue("getRoot(...)", constraintLayout);
        return constraintLayout;
    }

    /**
     * Leaving the page ends selection mode first, through onCancel, so selections do not carry
     * over to the next resume.
     */
    @Override
    public final void onPause() {
        onCancel();
        super.onPause();
    }

    /**
     * Cancels a load that is still running and resets loadingActive before reloading, so the guard
     * in loadMedia lets the new load through. The host, which must be a MainActivity, then gets
     * this fragment as its selection and file-selection listener.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            Job job = this.loadJob;
            if (job != null && job.isActive()) {
                job.cancel(null);
            }
            this.loadingActive = false;
        } catch (Exception unused) {
        }
        // Reloads only once businessModeLiveData holds a value; that Boolean becomes the isPaging flag.
        Boolean bool = (Boolean) ShareAdUtils.businessModeLiveData.d();
        if (bool != null) {
            loadMedia(getBinding(), bool.booleanValue());
        }
        MainActivity mainActivity = (MainActivity) getHostActivity();
        mainActivity.selectionListener = this;
        mainActivity.fileSelectionListener = this;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter("view", view);
        MediaListBinding binding = getBinding();
        VersionedHolder versionedHolder = (VersionedHolder) binding.header;
        ((TextView) versionedHolder.titleView).setText(getString(R.string.downloads));
        MediaAdapter mediaAdapter = getMediaAdapter();
        // The adapter reports clicks to this fragment and runs in its saved-list mode.
        mediaAdapter.clickCallback = this;
        mediaAdapter.savedList = true;
        RecyclerView recyclerView = (RecyclerView) binding.pager;
        recyclerView.setAdapter(getMediaAdapter());
        // With no item animator, the row updates from selection toggles redraw without animation.
        recyclerView.setItemAnimator(null);
        getHostActivity();
        // Three columns on large screens, two otherwise.
        int spanCount = AdConfig.isLargeScreen ? 3 : 2;
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        AppLiveData liveData = ShareAdUtils.businessModeLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        FetchCallback fetchCallback = new FetchCallback(this, binding);
        // Later businessModeLiveData values start loads through FetchCallback, tied to the view's lifecycle
        // owner.
        liveData.e(viewLifecycleOwner, new DelegatingObserver(fetchCallback, 5));
    }

    /**
     * Select-all is a toggle. Turning it off clears the adapter's selections and resets the count;
     * turning it on passes each unselected item through toggleSelection and marks it, leaving
     * already-selected items alone. Example: with 4 items of which 1 is selected, 3 items are
     * toggled, then setItems redraws the list.
     */
    @Override
    public final void toggleSelectAll() {
        if (this.allSelected) {
            this.allSelected = false;
            getMediaAdapter().clearSelections();
            resetSelectionCount();
            return;
        }
        this.allSelected = true;
        ArrayList items = getMediaAdapter().items;
        Iterator it = items.iterator();
        while (it.hasNext()) {
            StatusMediaItem statusMediaItem = (StatusMediaItem) it.next();
            if (!statusMediaItem.isSelected) {
                StorageUtilsKt.toggleSelection(statusMediaItem);
                statusMediaItem.isSelected = true;
            }
        }
        getMediaAdapter().setItems(items);
    }

    /**
     * Ignores positions that have no item. R.id.item_open toggles the selection while in selection
     * mode, and otherwise requests the download interstitial through addSingleInterRequestConfig
     * with an ImageCallback built from this fragment and the item. R.id.btn_download removes the
     * item; any other action id does nothing.
     */
    @Override
    public final void onItemAction(int actionId, int index) {
        StatusMediaItem itemAt = getMediaAdapter().getItemAt(index);
        if (itemAt != null) {
            if (actionId == R.id.item_open) {
                if (getMediaAdapter().isSelectionMode) {
                    toggleSelectionAt(index);
                    return;
                }
                InterstitialManager addSingleInterRequestConfig = getAddSingleInterRequestConfig();
                HostActivity hostActivity = getHostActivity();
                boolean showInterstitial = AdConfig.downloadInterEnabled;
                ImageCallback imageCallback = new ImageCallback(this, itemAt);
                addSingleInterRequestConfig.showAd(hostActivity, showInterstitial, imageCallback, "KEY_INTER_DOWNLOAD_ITEM", AdConfig.downloadInterFrequency, "Media");
                return;
            }
            if (actionId != R.id.btn_download) {
                return;
            }
            // With showActionDialog set, the item goes through DialogUtils.F; otherwise it is deleted
            // right away. Both paths get the index and the item.
            if (AdConfig.showActionDialog) {
                getDialogUtils();
                DialogUtils.F(getHostActivity(), new RemoveItemCallback(this, itemAt, index));
                return;
            }
            // StatusFileManager.deleteFile receives the item and a RemoveItemCallback that holds
            // its position.
            getFetchHelper().deleteFile(itemAt, new RemoveItemCallback(this, index, itemAt, 1));
        }
    }

    /**
     * Opens a DialogUtils dialog carrying a ValueHolder for this fragment; onDelete routes here.
     */
    @Override
    public final void onChatRequested() {
        getDialogUtils().show(new ValueHolder(this));
    }

    /**
     * Consumes the back key only in selection mode, leaving that mode through onCancel; otherwise
     * it returns false so the host handles the key.
     */
    @Override
    public final boolean onBackPressed() {
        if (!getMediaAdapter().isSelectionMode) {
            return false;
        }
        onCancel();
        return true;
    }

    /**
     * Passes the adapter's whole item list, together with the host activity, to
     * StatusFileManager.shareMedia.
     */
    @Override
    public final void onShareRequested() {
        getFetchHelper();
        StatusFileManager.shareMedia(getHostActivity(), getMediaAdapter().items);
    }

    @Override
    public final void onRefresh() {
    }

    /**
     * Long presses do nothing while the tabs layout is VISIBLE (0), which loadMedia sets when the
     * adapter already has items. Otherwise the first long press enters selection mode, and every
     * long press toggles the pressed item.
     */
    @Override
    public final void onItemLongPress(int index) {
        if (((LinearLayout) getBinding().tabs).getVisibility() == 0) {
            return;
        }
        if (!getMediaAdapter().isSelectionMode) {
            MediaAdapter mediaAdapter = getMediaAdapter();
            mediaAdapter.isSelectionMode = true;
            mediaAdapter.notifyDataChanged();
        }
        toggleSelectionAt(index);
    }

    /**
     * Shows the progress bar and hides the tabs layout when the adapter is empty, and does the
     * reverse otherwise. This runs before the loadingActive guard, so visibility updates even when
     * a load is already running, while a second call made while loadingActive is true launches
     * nothing.
     */
    public final void loadMedia(Binding binding, boolean isPaging) {
        LinearLayout linearLayout = (LinearLayout) binding.tabs;
        ProgressBar progressBar = (ProgressBar) binding.loadingBar;
        if (getMediaAdapter().items.size() == 0) {
            progressBar.setVisibility(0);
            linearLayout.setVisibility(8);
        } else {
            progressBar.setVisibility(8);
            linearLayout.setVisibility(0);
        }
        FetchCallback fetchCallback = new FetchCallback(binding, this);
        // Any exception is swallowed; if it comes from the launch, loadingActive is left true.
        try {
            if (this.loadingActive) {
                return;
            }
            this.loadingActive = true;
            StatusFileManager fetchHelper = getFetchHelper();
            // The loader receives isPaging, the file manager, fileType and a FetchCallback on this
            // binding, and runs in the file manager's scope; the Job is kept so onResume can
            // cancel it.
            this.loadJob = Builders.launch(fetchHelper.scope, null, 0, new StatusFileLoader(isPaging, fetchHelper, this.fileType, fetchCallback, null), 3);
        } catch (Exception unused) {
        }
    }

    /**
     * Returns binding, or calls Intrinsics.throwUninitializedPropertyAccessException when
     * injection has not set it; the throw null after that call ends the method on that path either
     * way.
     */
    public final MediaListBinding getBinding() {
        MediaListBinding mediaListBinding = this.binding;
        if (mediaListBinding != null) {
            return mediaListBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Same rule for mediaAdapter: injection must have run before any caller reaches it.
     */
    public final MediaAdapter getMediaAdapter() {
        MediaAdapter mediaAdapter = this.mediaAdapter;
        if (mediaAdapter != null) {
            return mediaAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
        throw null;
    }

    /**
     * Toggles the selection of the item at position, which must be in range. Leaving the
     * all-selected state calls clearAllSelected. When the selectionCountLiveData value then equals the
     * item count, e.g. 5 of 5, all-selected is restored with markAllSelected.
     */
    public final void toggleSelectionAt(int position) {
        if (this.allSelected) {
            this.allSelected = false;
            ((MainActivity) getHostActivity()).clearAllSelected();
        }
        // get throws IndexOutOfBoundsException when position is outside the list.
        Object obj = getMediaAdapter().items.get(position);
        Intrinsics.checkNotNullExpressionValue("get(...)", obj);
        StorageUtilsKt.toggleSelection((StatusMediaItem) obj);
        // notifyItemChanged redraws only that row.
        getMediaAdapter().notifyItemChanged(position);
        Integer num = (Integer) ShareAdUtils.selectionCountLiveData.d();
        int size = getMediaAdapter().items.size();
        // Example: if d() gives 4 and the adapter holds 4 items, allSelected becomes true and
        // MainActivity is told; a null from d() never matches.
        if (num != null && num.intValue() == size) {
            this.allSelected = true;
            ((MainActivity) getHostActivity()).markAllSelected();
        }
    }

    @Override
    public final void onCancel() {
        // allSelected is always cleared, but adapter selections only in selection mode.
        // showHomeContent runs either way, and exceptions are swallowed.
        try {
            this.allSelected = false;
            if (getMediaAdapter().isSelectionMode) {
                MediaAdapter mediaAdapter = getMediaAdapter();
                mediaAdapter.isSelectionMode = false;
                mediaAdapter.clearSelections();
                resetSelectionCount();
            }
            ((MainActivity) getHostActivity()).showHomeContent();
        } catch (Exception unused) {
        }
    }

    /** MainActivity's hold on the page: the header's cancel, select-all, share and delete reach it here. */
    @Override
    public final boolean isActive() {
        return getMediaAdapter().isSelectionMode;
    }

    /**
     * The header's confirm action is the select-all toggle.
     */
    @Override
    public final void confirm() {
        toggleSelectAll();
    }

    @Override
    public final void onShare() {
        onShareRequested();
    }

    /**
     * Delete from the header opens the dialog from onChatRequested rather than deleting at once.
     */
    @Override
    public final void onDelete() {
        onChatRequested();
    }

    @Override
    public final void onDeleteComplete() {
        onRefresh();
    }

    /**
     * Gives callers the injected StatusFileManager.
     */
    public final StatusFileManager getFileManager() {
        return getFetchHelper();
    }

    /** What a delete of a saved status also updates: this list stands for its host. */
    public final MediaListFragment getHostContext2() {
        return this;
    }

    /** Forgets the deleted file's saved mark, so the live status shows as not saved. */
    public final void removeFile(String fileName) {
        // Goes through the injected AppPreferences.
        getPrefRepository().removeSavedName(fileName);
    }

    /** Reloads the status lists, which observe businessModeLiveData, so their saved marks follow. */
    public final void refresh() {
        AppLiveData liveData = ShareAdUtils.businessModeLiveData;
        // Nothing happens while d() gives null; otherwise the same value is handed back to k.
        Object value = liveData.d();
        if (value != null) {
            liveData.k(value);
        }
    }
}
