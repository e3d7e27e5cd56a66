/*
 * Shows status media items in a grid and lets the user open, download, share or multi-select them,
 * keeping the allSelected flag in step with the shared selectionCountLiveData. Long presses, and
 * delete-menu clicks in selection mode, go through toggleSelectionAt, while the bulk actions
 * arrive through onSelectAll, onShare, onDownloadAll and onCancel. businessModeLiveData drives
 * updateLoadingState, which sets the prompt and loading visibility and then hands off to
 * checkStorageAccess. Opens and downloads log an analytics event and pass their action to
 * getAddSingleInterRequestConfig().showInterstitial.
 */
package app.media2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.actions.DownloadItemAction
import app.ads.AdConfig
import app.binding.MediaListViews
import app.helpers.OpenStatusAction
import app.listeners.BackPressListener
import app.listeners.MediaActionListener
import app.listeners.SelectAllListener
import app.messages.ui.MediaAdapter
import app.model.StatusMediaItem
import app.status.ShareAdUtils.businessModeLiveData
import app.status.checkStorageAccess
import app.status.ShareAdUtils.logAnalyticsEvent
import app.status.ShareAdUtils.selectionCountLiveData
import app.status.StatusFileManager
import app.status.toggleSelection
import app.tabs.DelegatingObserver
import app.ui.ViewUtils
import com.lanrinor.statussaver.savevideos.downloader.MainActivity
import com.lanrinor.statussaver.savevideos.downloader.R
import com.lanrinor.statussaver.savevideos.downloader.utils.SizeInterface
import app.coroutines.Job
import java.util.Locale

class StatusMediaFragment : InjectableCardFragment(), MediaActionListener,
    SelectAllListener, BackPressListener, selection.FileSelectionListener, selection.FileActionListener {

    /** MainActivity's hold on the page: back and the header's cancel / select-all / share / save reach it here. */
    override fun isActive(): Boolean = mediaAdapter.isSelectionMode
    /**
     * confirm toggles select-all, onDelete saves all items through onDownloadAll rather than
     * deleting, and onDeleteComplete calls onRefresh, which does nothing.
     */
    override fun confirm() = onSelectAll()
    override fun onDelete() = onDownloadAll()
    override fun onDeleteComplete() = onRefresh()

    lateinit var binding: MediaListViews

    /**
     * Defaults to 1 and is replaced from the arguments in onCreate.
     */
    @JvmField var fileType = 1
    /**
     * Lowercased into analytics event names; for example, "Photo" gives photo_view_click and
     * photo_download_click.
     */
    @JvmField var dataType = "Photo"
    lateinit var mediaAdapter: MediaAdapter
    @JvmField var sizeListener: SizeInterface? = null

    /**
     * True while every row counts as selected. It is set by onSelectAll and by toggleSelectionAt
     * when the count reaches the list size, and cleared by any single toggle, by onCancel and by a
     * second onSelectAll.
     */
    private var allSelected = false
    /**
     * Cleared on every resume.
     */
    @JvmField var pendingLoad = false

    /**
     * A load still active at onResume is cancelled there.
     */
    @JvmField var loadJob: Job? = null

    companion object {
        fun resetSelectionCount() {
            // Any exception is swallowed, so callers never see a failure and the count may stay as
            // it was.
            try {
                val current = selectionCountLiveData.value
                // Writes only when the count is unset or nonzero. This avoids notifying observers
                // with a redundant 0.
                if (current == null || current != 0) {
                    selectionCountLiveData.value = 0
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to 1 when the key is missing, matching the field default.
            fileType = it.getInt("fileType", 1)
            // A missing dataType becomes the string "null" through toString(), not the "Photo"
            // default.
            dataType = it.getString("dataType").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDestroyView() {
        // Selection mode is left before the view goes away, so the selection count and the
        // activity content are reset.
        onCancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        try {
            // A load that is still active is cancelled before the state is refreshed below.
            val job = loadJob
            if (job != null && job.isActive) {
                job.cancel()
            }
            // Cleared whether or not a job was running.
            pendingLoad = false
        } catch (e: Exception) {
        }

        val shouldRefresh = businessModeLiveData.value
        // Nothing is refreshed until businessModeLiveData holds a value.
        shouldRefresh?.let {
            updateLoadingState(binding, it)
        }

        (requireActivity() as MainActivity).apply {
            // The activity sends item-select and select-all events to whichever fragment resumed
            // last.
            fileSelectionListener = this@StatusMediaFragment
            selectionListener = this@StatusMediaFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent fragment must implement SizeInterface, or this cast throws.
        sizeListener = parentFragment as SizeInterface

        // On Android 11 and later the storage prompt shows different text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.storageText.text = getString(R.string.storage_option_normal)
        }

        ViewUtils.setupImageView(binding.iconImage)

        // Both views use one listener class, told apart by its second argument.
        binding.actionView.setOnClickListener(
            ClickActionListener(this, 0)
        )

        binding.actionCard.setOnClickListener(
            ClickActionListener(this, 1)
        )

        // If the adapter reports a click through onItemClick, MediaActionListener's default
        // forwards it to onItemMenuClick with the view id as menuId.
        mediaAdapter.clickCallback = this
        mediaAdapter.isSavedList = false
        binding.mediaRecycler.adapter = mediaAdapter
        // With no item animator, rows change without RecyclerView's change animations.
        binding.mediaRecycler.itemAnimator = null

        // Three grid columns on large screens, two otherwise.
        binding.mediaRecycler.layoutManager = GridLayoutManager(
            requireActivity(), if (AdConfig.isLargeScreen) 3 else 2
        )

        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed and
        // is added again on the next onViewCreated.
        businessModeLiveData.observe(viewLifecycleOwner, DelegatingObserver(
            ListResultCallback(this, binding, 1), 6
        ))
    }

    override fun onSelectAll() {
        // Works as a toggle: a second call after select-all clears every selection and resets the
        // count.
        if (allSelected) {
            allSelected = false
            mediaAdapter.clearSelections()
            resetSelectionCount()
            return
        }

        allSelected = true
        val items = mediaAdapter.items

        // For example, with three items of which one is already selected, toggleSelection runs
        // twice and all three end up selected.
        for (item in items) {
            // Only unselected items are toggled, so toggleSelection is never applied twice to an
            // item that is already selected.
            if (!item.isSelected) {
                toggleSelection(item)
                item.isSelected = true
            }
        }

        // The same list is resubmitted so the adapter redraws the new selection state.
        mediaAdapter.setItems(items)
    }

    override fun onItemMenuClick(menuId: Int, position: Int) {

        // A position with no item is ignored.
        val item: StatusMediaItem =
            mediaAdapter.getItemAt(position) ?: return

        // Only the two ids below do anything; any other menu id is ignored.
        when (menuId) {
            R.id.menuDelete -> {
                // In selection mode the delete menu goes through toggleSelectionAt instead of showing the
                // interstitial.
                if (mediaAdapter.isSelectionMode) {
                    toggleSelectionAt(position)
                } else {
                    // Locale.ROOT keeps the event name the same whatever the device language.
                    val type = dataType.lowercase(Locale.ROOT)
                    logAnalyticsEvent(requireContext(), "${type}_view_click")
                    getAddSingleInterRequestConfig().showInterstitial(
                        requireActivity(),
                        AdConfig.downloadInterEnabled,
                        OpenStatusAction(17, this, item),
                        "KEY_INTER_DOWNLOAD_ITEM", AdConfig.downloadInterFrequency,
                        "Media"
                    )
                }
            }

            R.id.menuRestore -> {
                // With the dialog enabled the user picks the action. Otherwise the item is
                // downloaded directly.
                if (AdConfig.showActionDialog) {
                    // The user's choice reaches ResultCallback kind 0 along with the position and
                    // the item.
                    dialogUtils
                        .showOptionsDialog(
                            requireActivity(),
                            ResultCallback(this, position, item, 0)
                        )
                } else {
                    downloadItem(position, item)
                }
            }
        }
    }

    override fun onRefresh() {}

    override fun onItemLongClick(position: Int) {

        // Long presses are ignored while the storage-access prompt is visible; checkStorageAccess
        // hides it once access is granted.
        if (binding.promptContainer.visibility == View.VISIBLE) return

        // Entering selection mode rebinds every row so they can all show their selection state.
        if (!mediaAdapter.isSelectionMode) {
            mediaAdapter.isSelectionMode = true
            mediaAdapter.notifyDataSetChanged()
        }
        // The pressed row is toggled after that, so the first long press both enters selection
        // mode and selects that row.
        toggleSelectionAt(position)
    }

    override fun onBackPressed(): Boolean {
        if (mediaAdapter.isSelectionMode) {
            onCancel()
            // The back press is consumed only to leave selection mode.
            return true
        }
        return false
    }

    /**
     * The whole item list is passed; any filtering by selection is left to shareMedia.
     */
    override fun onShare() {
        StatusFileManager
            .shareMedia(
                requireActivity(),
                mediaAdapter.items
            )
    }

    override fun onDownloadAll() {

        // With the dialog enabled, the user's choice reaches ObserverCallback kind 0, and nothing
        // is saved here.
        if (AdConfig.showActionDialog) {
            dialogUtils.showOptionsDialog(
                requireActivity(),
                ObserverCallback(this, 0)
            )
            return
        }

        // setLoading(false) runs before the detach check, so it happens even when nothing is
        // saved.
        dialogUtils.setLoading(false)

        // Nothing is saved once the fragment is detached.
        if (!isDetached) {
            // Every adapter item is passed, and completion is reported to ObserverCallback kind 1.
            fetchHelper.downloadAll(
                mediaAdapter.items,
                dialogUtils,
                ObserverCallback(this, 1)
            )
        }
    }

    /**
     * Logs a download event named from dataType, for example video_download_click for "Video",
     * then hands DownloadItemAction kind 10 for this position to the interstitial call.
     */
    fun downloadItem(position: Int, item: StatusMediaItem) {

        val type = dataType.lowercase(Locale.ROOT)
        logAnalyticsEvent(requireContext(), "${type}_download_click")

        getAddSingleInterRequestConfig()
            .showInterstitial(
                requireActivity(),
                AdConfig.downloadInterEnabled,
                DownloadItemAction(
                    position,
                    10,
                    this,
                    item
                ),
                "KEY_INTER_DOWNLOAD_ITEM",
                AdConfig.downloadInterFrequency,
                "Media"
            )
    }

    fun updateLoadingState(
        binding: MediaListViews,
        permissionLoaded: Boolean
    ) {

        val promptContainer = binding.promptContainer
        val loadingIndicator = binding.loadingIndicator

        // show the loading indicator only while an initialized list is still empty
        if (::mediaAdapter.isInitialized &&
            mediaAdapter.items.size <= 0
        ) {
            loadingIndicator.visibility = View.VISIBLE
            promptContainer.visibility = View.GONE
        } else {
            promptContainer.visibility = View.VISIBLE
            loadingIndicator.visibility = View.GONE
        }

        // An exception while checking storage access is swallowed, and the visibility set above
        // stays as it is.
        try {
            checkStorageAccess(
                requireActivity(),
                LoadingStateCallback(
                    binding,
                    this,
                    permissionLoaded,
                    ListResultCallback(this, binding, 0)
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Toggles one row and refreshes only that row, then compares the shared count with the list
     * size to keep allSelected and the activity in step. For example, with a 4-item list, a count
     * that reads 4 after the toggle sets allSelected and calls markAllSelected.
     */
    fun toggleSelectionAt(position: Int) {

        // Changing any single item ends the select-all state.
        if (allSelected) {
            allSelected = false
            (requireActivity() as MainActivity).clearAllSelected()
        }

        // An out-of-range position throws here, unlike onItemMenuClick, which checks getItemAt for
        // null.
        val item = mediaAdapter.items[position]

        toggleSelection(item)

        mediaAdapter.refreshRow(position)

        val current = selectionCountLiveData.value
        val listSize = mediaAdapter.items.size

        // When the selection count again equals the list size, the select-all state is restored.
        if (current != null && current == listSize) {
            allSelected = true
            (requireActivity() as MainActivity).markAllSelected()
        }
    }

    override fun onCancel() {
        // The catch also covers requireActivity, which throws once the fragment is no longer
        // attached.
        try {
            // The flag is reset even when selection mode is already off.
            allSelected = false

            // Selections are cleared only in selection mode, but showHomeContent below runs on
            // every call.
            if (mediaAdapter.isSelectionMode) {
                mediaAdapter.isSelectionMode = false
                mediaAdapter.clearSelections()
                resetSelectionCount()
            }

            (requireActivity() as MainActivity).showHomeContent()
        } catch (e: Exception) {
        }
    }
}
