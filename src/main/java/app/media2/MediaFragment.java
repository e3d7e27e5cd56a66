/*
 * Runs the saved-media gallery page: it loads items in the background, shows them in a grid and
 * drives a selection mode used for select-all, share and delete. updateLayout starts a load only
 * while isLoading is false. onResume and onDestroyView cancel loadJob and clear that flag, so a
 * later call can load again. Selection state is spread over the adapter's isSelectionMode and item
 * flags, allSelected here, and the shared count in ShareAdUtils. The page registers itself on
 * MainActivity as its selection listeners each time it is created or resumed.
 */
package app.media2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.AppLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrinor.statussaver.savevideos.downloader.MainActivity;
import com.lanrinor.statussaver.savevideos.downloader.R;

import java.util.ArrayList;

import coroutines.LaunchedTask;
import coroutines.Task;
import coroutines.TaskDispatchers;
import coroutines.TaskLauncher;
import launchers.ResultLauncher;
import nullchecks.NullChecks;

import app.actions.ItemActionCallback;
import app.ads.interstitial.InterstitialManager;
import app.bindings.MediaBinding;
import app.ads.AdConfig;
import app.contracts.PickMediaContract;
import app.dialogs.FetchCompletionCallback;
import app.storage.DispatchFunction;
import version.VersionedHolder;
import app.host.HostActivity;
import app.messages.ui.MediaAdapter;
import app.model.StatusMediaItem;
import app.pickers.PickerResultCallback;
import app.status.ShareAdUtils;
import app.status.StatusFileManager;
import app.status.LoadVideosTask;
import app.status.StorageUtilsKt;
import app.ui.MediaActionListener;
import app.ui.SelectionListener;
import app.ui.ToolbarListener;

public final class MediaFragment extends InjectableDownloadFragment implements MediaActionListener, SelectionListener, ToolbarListener,
        selection.FileSelectionListener, selection.FileActionListener {
    /**
     * True while every item is selected; onSelectAll reads it to choose between selecting all and
     * clearing all.
     */
    public boolean allSelected;
    public MediaBinding binding;
    /**
     * Guards updateLayout so only one load is launched. It is set before the launch and cleared
     * where the load is cancelled.
     */
    public boolean isLoading;
    /**
     * The running load, kept so lifecycle methods can cancel it.
     */
    public LaunchedTask loadJob;
    public MediaAdapter mediaAdapter;
    public ResultLauncher pickerLauncher;
    public final ArrayList<Integer> pendingItems = new ArrayList<>();

    /**
     * Sets the shared selection count to 0, writing only when the value d() returns is null or
     * non-zero. Any exception is swallowed.
     */
    public static void resetSelectionCounter() {
        try {
            AppLiveData liveData = ShareAdUtils.selectionCountLiveData;
            Integer num = (Integer) liveData.d();
            if (num == null || num.intValue() != 0) {
                liveData.k(0);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * binding must already be set, since getBinding throws otherwise.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        NullChecks.checkParameterNotNull("inflater", layoutInflater);
        ConstraintLayout root = (ConstraintLayout) getBinding().root;
        NullChecks.checkValueNotNull("getRoot(...)", root);
        return root;
    }

    @Override
    public final void onDestroyView() {
        // Cancelling here keeps a load from touching views being torn down. Clearing isLoading
        // lets the next updateLayout start a new load.
        try {
            Task job = this.loadJob;
            if (job != null && job.isActive()) {
                job.cancel(null);
            }
            this.isLoading = false;
        } catch (Exception unused) {
        }
        super.onDestroyView();
    }

    @Override
    public final void onSelectAll() {
        // A second select-all while everything is selected clears all selections instead.
        if (this.allSelected) {
            this.allSelected = false;
            getMediaAdapter().clearSelections();
            resetSelectionCounter();
            return;
        }
        this.allSelected = true;
        ArrayList list = getMediaAdapter().items;
        int size = list.size();
        // Only unselected items are toggled, so selected ones aren't flipped back off; isSelected
        // is then forced true. The adapter is handed its own list back afterwards.
        for (int i = 0; i < size; i++) {
            StatusMediaItem mediaItem = (StatusMediaItem) list.get(i);
            if (!mediaItem.isSelected) {
                StorageUtilsKt.toggleSelection(mediaItem);
                mediaItem.isSelected = true;
            }
        }
        getMediaAdapter().setItems(list);
    }

    @Override
    public final void onDestroy() {
        onCancel();
        super.onDestroy();
    }

    @Override
    public final void onItemClick(int viewId, int position) {
        StatusMediaItem itemAt = getMediaAdapter().getItemAt(position);
        // Only taps on the download icon of an existing item act. In selection mode they toggle
        // that item. Otherwise only videos go on, through interstitialManager.show with the ad
        // config's enabled flag and frequency and an ItemActionCallback for this item.
        if (itemAt == null || viewId != R.id.downloadIcon) {
            return;
        }
        if (getMediaAdapter().isSelectionMode) {
            toggleSelectionAt(position);
        } else if (itemAt.isVideo()) {
            InterstitialManager interstitialManager = getAddSingleInterRequestConfig();
            HostActivity hostActivity = getHostActivity();
            boolean showInterstitial = AdConfig.downloadInterEnabled;
            ItemActionCallback callback = new ItemActionCallback(this, itemAt, 17, false);
            interstitialManager.show(hostActivity, showInterstitial, callback, "KEY_INTER_DOWNLOAD_ITEM", AdConfig.downloadInterFrequency, "Media");
        }
    }

    @Override
    public final void onDelete() {
        getDialogUtils().showDialog(new FetchCompletionCallback(11, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The same cancel-and-reset as onDestroyView, so the reload below can start fresh.
        try {
            Task job = this.loadJob;
            if (job != null && job.isActive()) {
                job.cancel(null);
            }
            this.isLoading = false;
        } catch (Exception unused) {
        }
        // Reloads only once the business-mode value reads non-null.
        if ((Boolean) ShareAdUtils.businessModeLiveData.d() != null) {
            updateLayout(getBinding());
        }
        // The host must be MainActivity, since the cast throws otherwise. Registering again on
        // resume points its header actions back at this page.
        MainActivity mainActivity = (MainActivity) getHostActivity();
        mainActivity.selectionListener = this;
        mainActivity.fileSelectionListener = this;
    }

    @Override
    public final boolean onBackPressed() {
        // Back is consumed only to leave selection mode; otherwise false lets the host handle it.
        if (!getMediaAdapter().isSelectionMode) {
            return false;
        }
        onCancel();
        return true;
    }

    @Override
    public final void onShare() {
        getFileManager();
        // Passes the adapter's whole item list.
        StatusFileManager.shareMedia(getHostActivity(), getMediaAdapter().items);
    }

    @Override
    public final void onItemLongClick(int i) {
        // Every row is refreshed in the new mode before the pressed item is toggled.
        if (!getMediaAdapter().isSelectionMode) {
            getMediaAdapter().isSelectionMode = true;
            getMediaAdapter().refreshAll();
        }
        toggleSelectionAt(i);
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameterNotNull("view", view);
        super.onViewCreated(view, bundle);
        MediaBinding binding = getBinding();
        VersionedHolder versionedHolder = (VersionedHolder) binding.toolbar;
        ((TextView) versionedHolder.titleView).setText(getString(R.string.gallery));
        // The result launcher is registered during view creation and kept in pickerLauncher.
        PickMediaContract pickMediaContract = new PickMediaContract(3);
        this.pickerLauncher = new ResultLauncher(registerForActivityResult(pickMediaContract, new PickerResultCallback(8, this)));
        MediaAdapter mediaAdapter = getMediaAdapter();
        mediaAdapter.clickCallback = this;
        mediaAdapter.savedList = true;
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        recyclerView.setAdapter(getMediaAdapter());
        // With no item animator, list changes are drawn without animation.
        recyclerView.setItemAnimator(null);
        getHostActivity();
        // three columns on large screens, two otherwise
        int spanCount = AdConfig.isLargeScreen ? 3 : 2;
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        ((ConstraintLayout) getBinding().permissionLayout).setVisibility(8);
        // The load starts only after the permission prompt above is hidden.
        updateLayout(getBinding());
        MainActivity mainActivity = (MainActivity) getHostActivity();
        mainActivity.selectionListener = this;
        mainActivity.fileSelectionListener = this;
    }

    @Override
    public final void onPermissionResult(boolean granted) {
        // granted is not read: the same hide-and-load steps as in onViewCreated run either way,
        // with any exception swallowed.
        try {
            ((ConstraintLayout) getBinding().permissionLayout).setVisibility(8);
            updateLayout(getBinding());
            MainActivity mainActivity = (MainActivity) getHostActivity();
            mainActivity.selectionListener = this;
            mainActivity.fileSelectionListener = this;
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onCancel() {
        // The count is reset only when selection mode was on. showHomeContent runs in every case
        // unless something earlier throws.
        try {
            this.allSelected = false;
            if (getMediaAdapter().isSelectionMode) {
                getMediaAdapter().isSelectionMode = false;
                getMediaAdapter().clearSelections();
                resetSelectionCounter();
            }
            ((MainActivity) getHostActivity()).showHomeContent();
        } catch (Exception unused) {
        }
    }

    public final void updateLayout(MediaBinding mediaBinding) {
        LinearLayout linearLayout = (LinearLayout) mediaBinding.contentLayout;
        ProgressBar progressBar = (ProgressBar) mediaBinding.progressBar;
        // With no items yet, the spinner shows and the content is hidden; with items, the reverse.
        if (getMediaAdapter().items.size() == 0) {
            progressBar.setVisibility(0);
            linearLayout.setVisibility(8);
        } else {
            progressBar.setVisibility(8);
            linearLayout.setVisibility(0);
        }
        DispatchFunction dispatchFunction = new DispatchFunction(4, mediaBinding, this);
        try {
            // Launches LoadVideosTask on the background dispatcher only when no load is flagged,
            // keeping the job in loadJob. dispatchFunction carries the binding and this page into
            // the task. Exceptions are swallowed.
            if (!this.isLoading) {
                this.isLoading = true;
                StatusFileManager fileManager = getFileManager();
                this.loadJob = TaskLauncher.launch(TaskLauncher.scopeOf(TaskDispatchers.background), null, 0, new LoadVideosTask(fileManager, dispatchFunction, null), 3);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Never returns null: if binding is unset, throwUninitialized or the throw after it ends the
     * call.
     */
    public final MediaBinding getBinding() {
        MediaBinding mediaBinding = this.binding;
        if (mediaBinding != null) {
            return mediaBinding;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    /**
     * Same rule as getBinding, applied to mediaAdapter.
     */
    public final MediaAdapter getMediaAdapter() {
        MediaAdapter mediaAdapter = this.mediaAdapter;
        if (mediaAdapter != null) {
            return mediaAdapter;
        }
        NullChecks.throwUninitialized("mediaAdapter");
        throw null;
    }

    /**
     * Toggles the item at position and redraws its row, leaving the all-selected state first.
     * position must be a valid index into the adapter's items.
     */
    public final void toggleSelectionAt(int position) {
        // Changing one item while all are selected ends the all-selected state, and MainActivity
        // is told first.
        if (this.allSelected) {
            this.allSelected = false;
            ((MainActivity) getHostActivity()).clearAllSelected();
        }
        Object obj = getMediaAdapter().items.get(position);
        NullChecks.checkValueNotNull("get(...)", obj);
        StorageUtilsKt.toggleSelection((StatusMediaItem) obj);
        getMediaAdapter().refreshRow(position);
        // If the shared count equals the item count after the toggle, for example 4 of 4, the page
        // goes back to all-selected and MainActivity is told.
        Integer num = (Integer) ShareAdUtils.selectionCountLiveData.d();
        int size = getMediaAdapter().items.size();
        if (num == null || num.intValue() != size) {
            return;
        }
        this.allSelected = true;
        ((MainActivity) getHostActivity()).markAllSelected();
    }

    public final StatusFileManager getFileManager() {
        return getFetchHelper();
    }

    /** MainActivity's hold on the page: the header's cancel, select-all, share and delete reach it here. */
    @Override
    public final boolean isActive() {
        return getMediaAdapter().isSelectionMode;
    }

    /**
     * The host's confirm acts as select-all, switching between all and none.
     */
    @Override
    public final void confirm() {
        onSelectAll();
    }

    @Override
    public final void onDeleteComplete() {
        onRefresh();
    }
}
