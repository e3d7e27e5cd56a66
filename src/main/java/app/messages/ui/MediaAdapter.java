/*
 * Holds a list of status media items and shows each one as a circle or grid row, chosen by the
 * static LayoutSettings.circleLayout flag that both onCreateViewHolder and onBindViewHolder read.
 * It also hands out filtered copies of its list (videos, photos, .opus files, selected items) and
 * clears selections. It wraps the adapter notify calls for single rows, removals and full redraws.
 * setItems and submitList replace the list reference wholesale, while removeRow and
 * clearSelections change that same list in place.
 */
package app.messages.ui;

import app.host.HostActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.ViewBindings;

import bindings.ItemBinding;

import callbacks.ItemClickCallback;

import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;

import com.lanrinor.statussaver.savevideos.downloader.R;
import de.hdodenhof.circleimageview.CircleImageView;

import app.di.factory.BaseFragment;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.StatusMediaItem;

import prefs.AppPreferences;

import recycler.RecyclerAdapter;
import recycler.RowHolder;

import settings.LayoutSettings;

import text.StringUtil;

import views.CircleItemBinding;

public class MediaAdapter extends RecyclerAdapter {

    /**
     * Stored as a BaseFragment but handed out by getClickCallback as an ItemClickCallback, so the
     * fragment assigned here has to implement that interface or the cast there throws.
     */
    public BaseFragment clickCallback;

    public boolean savedList;

    public boolean isSelectionMode;

    public final HostActivity context;

    public final RequestManager requestManager;

    /**
     * setItems stores the caller's list itself, so the adapter and the caller share one list;
     * removeRow and clearSelections modify it directly.
     */
    public ArrayList<StatusMediaItem> items;

    /**
     * Starts with an empty list, so getItemCount is 0 until setItems is called.
     */
    public MediaAdapter(HostActivity hostActivity, AppPreferences appPreferences, RequestManager requestManager) {
        this.context = hostActivity;
        this.requestManager = requestManager;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        // Any exception while binding is caught and dropped, so a failed bind does not propagate
        // to the caller.
        try {
            // The flag must have the same value here as when the holder was created, because the
            // holder is cast to the type that value picked at creation.
            if (LayoutSettings.circleLayout) {
                if (this.items.size() >= position) {
                    CircleMediaViewHolder circleHolder = (CircleMediaViewHolder) holder;
                    circleHolder.bind(this.items.get(position));
                }
            } else {
                if (this.items.size() >= position) {
                    GridMediaViewHolder gridHolder = (GridMediaViewHolder) holder;
                    gridHolder.bind(this.items.get(position));
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent) {
        // The layout flag picks the circle item or the grid item
        if (LayoutSettings.circleLayout) {
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_media_circle, parent, false);
            ConstraintLayout rootLayout = (ConstraintLayout) itemView;
            // missingId is advanced before each lookup, so the single throw at the end names the
            // first view whose lookup gave null; if the play icon is found but the thumbnail is
            // not, missingId is R.id.iv_thumbnail when the exception is built.
            int missingId = 2131362317;
            ImageView playIcon = (ImageView) ViewBindings.k(itemView, 2131362317);
            if (playIcon != null) {
                missingId = R.id.iv_thumbnail;
                CircleImageView thumbnail = (CircleImageView) ViewBindings.k(itemView, R.id.iv_thumbnail);
                if (thumbnail != null) {
                    missingId = 2131362342;
                    ImageView savedIcon = (ImageView) ViewBindings.k(itemView, 2131362342);
                    if (savedIcon != null) {
                        missingId = 2131362343;
                        // This view is only required to exist; its result is not passed into the
                        // binding.
                        if (ViewBindings.k(itemView, 2131362343) != null) {
                            missingId = 2131362356;
                            ImageView actionButton = (ImageView) ViewBindings.k(itemView, 2131362356);
                            if (actionButton != null) {
                                missingId = 2131362596;
                                View selectionOverlay = ViewBindings.k(itemView, 2131362596);
                                if (selectionOverlay != null) {
                                    // rootLayout is given twice, as the first two binding
                                    // arguments.
                                    return new CircleMediaViewHolder(this, new CircleItemBinding(rootLayout, rootLayout, playIcon, thumbnail, savedIcon, actionButton, selectionOverlay));
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        }
        // The grid row checks the same ids as the circle row plus one text view, but throws at
        // each failed step directly instead of tracking missingId, and its thumbnail is a
        // ShapeableImageView rather than a CircleImageView.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_media_grid, parent, false);
        ConstraintLayout rootLayout = (ConstraintLayout) itemView;
        ImageView playIcon = (ImageView) ViewBindings.k(itemView, 2131362317);
        if (playIcon != null) {
            ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.k(itemView, R.id.iv_thumbnail);
            if (thumbnail != null) {
                ImageView savedIcon = (ImageView) ViewBindings.k(itemView, 2131362342);
                if (savedIcon != null) {
                    if (ViewBindings.k(itemView, 2131362343) != null) {
                        ImageView actionButton = (ImageView) ViewBindings.k(itemView, 2131362356);
                        if (actionButton != null) {
                            View selectionOverlay = ViewBindings.k(itemView, 2131362596);
                            if (selectionOverlay != null) {
                                TextView dateText = (TextView) ViewBindings.k(itemView, 2131362744);
                                if (dateText != null) {
                                    return new GridMediaViewHolder(this, new ItemBinding(rootLayout, rootLayout, playIcon, thumbnail, savedIcon, actionButton, selectionOverlay, dateText));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(2131362744)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(2131362596)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(2131362356)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(2131362343)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(2131362342)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.iv_thumbnail)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(2131362317)));
    }

    /**
     * The new list must not be null, since getItemCount calls size on it; every row is redrawn
     * with no diffing.
     */
    public final void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Builds a new list of the items whose fileName StringUtil.hasSuffix matches against ".opus",
     * keeping adapter order; with no matches it returns an empty list.
     */
    public final ArrayList getOpusItems() {
        ArrayList opusItems = new ArrayList();
        for (Object item : this.items) {
            if (StringUtil.hasSuffix(((StatusMediaItem) item).fileName, ".opus")) {
                opusItems.add(item);
            }
        }
        return opusItems;
    }

    public final StatusMediaItem item(int position) {
        // -1 and any position at or past the end give null instead of throwing; with 5 items,
        // position 5 returns null and position 4 the last item.
        if (position == -1 || position >= this.items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    public final ArrayList getPhotoItems() {
        ArrayList photoItems = new ArrayList();
        for (Object item : this.items) {
            StatusMediaItem statusMediaItem = (StatusMediaItem) item;
            // Photos are the items that are neither videos nor .opus files, so an item lands here
            // only if it is in neither of the other two filtered lists.
            if (!statusMediaItem.isVideo() && !StringUtil.hasSuffix(statusMediaItem.fileName, ".opus")) {
                photoItems.add(item);
            }
        }
        return photoItems;
    }

    public final ItemClickCallback getClickCallback() {
        return (ItemClickCallback) this.clickCallback;
    }

    public final ArrayList getVideoItems() {
        ArrayList videoItems = new ArrayList();
        for (Object item : this.items) {
            if (((StatusMediaItem) item).isVideo()) {
                videoItems.add(item);
            }
        }
        return videoItems;
    }

    public final void clearSelections() {
        // Resets isSelected on every item and then redraws all rows, so getSelectedItems returns
        // an empty list until something is selected again.
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ((StatusMediaItem) it.next()).isSelected = false;
        }
        notifyDataSetChanged();
    }

    public final StatusMediaItem getItemAt(int position) {
        return item(position);
    }

    public final void submitList(ArrayList list) {
        // Same as setItems: the list is replaced and fully redrawn, not diffed.
        setItems(list);
    }

    public final void refreshAll() {
        notifyDataSetChanged();
    }

    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** Redraws the row whose selection was toggled. */
    public final void refreshRow(int position) {
        notifyItemChanged(position);
    }

    /** Redraws the row of an item that was just saved. */
    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /** Takes the row of a deleted item out of the list. */
    public final void removeRow(int position) {
        // Out-of-range positions are ignored without any notification. Removal shifts later items
        // down by one: removing position 2 from 5 items leaves positions 0 to 3, and
        // notifyItemRemoved reports that shift.
        if (position >= 0 && position < this.items.size()) {
            this.items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /** A new list of the selected items, in adapter order. */
    public final ArrayList getSelectedItems() {
        // The returned list is new, but it holds the same item objects, so changing an item's
        // fields through it changes the adapter's items too.
        ArrayList selected = new ArrayList();
        for (Object item : this.items) {
            if (((StatusMediaItem) item).isSelected) {
                selected.add(item);
            }
        }
        return selected;
    }

    /** True for saved lists (saved statuses, saved shorts), false for the live statuses. */
    public final boolean isSavedList() {
        return this.savedList;
    }

    public final void setSavedList(boolean savedList) {
        // Only stores the flag; no notify call follows, so rows already shown are not redrawn by
        // this.
        this.savedList = savedList;
    }
}
