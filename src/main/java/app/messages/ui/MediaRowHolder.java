/*
 * Base holder for status media rows, shared by the circle and grid layouts. The constructor wires
 * the tap, long-press and action-button listeners once per view. Each listener reads the adapter's
 * callback and the holder's current position when the event happens, and does nothing if either is
 * missing. bind then loads the thumbnail and shows or hides each mark from the item and adapter
 * state. Views absent from a layout are skipped, which lets one class serve both layouts.
 */
package app.messages.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrinor.statussaver.savevideos.downloader.R;

import app.model.StatusMediaItem;

import callbacks.ItemClickCallback;

import recycler.RowHolder;

/**
 * One status row of MediaAdapter (circle or grid item): thumbnail 2131362330, play mark 2131362317,
 * saved mark 2131362342, action button 2131362356, selection overlay 2131362596 and, in the grid,
 * the date 2131362744. A tap opens the item (in selection mode the fragment toggles it), the
 * action button saves a live status or deletes a saved one, a long press starts selection.
 */
public abstract class MediaRowHolder extends RowHolder {
    public final MediaAdapter adapter;

    public MediaRowHolder(MediaAdapter adapter, View root) {
        super(root);
        this.adapter = adapter;
        root.setOnClickListener(view -> {
            ItemClickCallback callback = adapter.getClickCallback();
            int position = getAbsoluteAdapterPosition();
            // Reading the position at click time, rather than at construction, keeps it correct
            // after items move; -1 means the row is no longer bound.
            if (callback == null || position == -1) {
                return;
            }
            if (adapter.savedList) {
                // The saved shorts list opens on downloadIcon, the saved statuses list on
                // 2131362043; each ignores the other's id.
                callback.onItemClick(R.id.downloadIcon, position);
                callback.onItemClick(R.id.item_open, position);
            } else {
                // Outside the saved list a tap reports menuDelete as the id, and the callback
                // decides what that id means.
                callback.onItemClick(R.id.menuDelete, position);
            }
        });
        root.setOnLongClickListener(view -> {
            ItemClickCallback callback = adapter.getClickCallback();
            int position = getAbsoluteAdapterPosition();
            if (callback != null && position != -1) {
                callback.onItemLongClick(position);
            }
            // Returning true consumes the long press, so no tap follows it.
            return true;
        });
        View action = root.findViewById(2131362356);
        if (action != null) {
            action.setOnClickListener(view -> {
                ItemClickCallback callback = adapter.getClickCallback();
                int position = getAbsoluteAdapterPosition();
                if (callback != null && position != -1) {
                    // On the saved list this reports btn_download; otherwise it reports
                    // menuRestore.
                    callback.onItemClick(adapter.savedList ? R.id.btn_download : R.id.menuRestore, position);
                }
            });
        }
    }

    public final void bind(StatusMediaItem item) {
        ImageView thumbnail = this.itemView.findViewById(R.id.iv_thumbnail);
        if (thumbnail != null) {
            // A non-null uri takes precedence over path as the image source.
            this.adapter.requestManager.load(item.uri != null ? item.uri : item.path).into(thumbnail);
        }
        // Files ending in .opus count as audio and also get the play mark.
        boolean audio = item.fileName.endsWith(".opus");
        setVisible(2131362317, item.isVideo() || audio);
        setVisible(2131362342, item.isDownloaded);
        // For example, a downloaded item on the live list hides the button, while the same item on
        // the saved list shows it; selection mode always hides it.
        setVisible(2131362356, !this.adapter.isSelectionMode && !(item.isDownloaded && !this.adapter.savedList));
        setVisible(2131362596, this.adapter.isSelectionMode && item.isSelected);
        TextView date = this.itemView.findViewById(2131362744);
        if (date != null) {
            date.setText(item.showDate);
        }
    }

    private void setVisible(int id, boolean visible) {
        View view = this.itemView.findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
