/*
 * Pages through full-size photos. Each page inflates item_photo_page and wraps its PhotoView in a
 * ViewPair, and on bind the item's path is loaded into that PhotoView through a Glide
 * RequestManager. The items list is given to the constructor and only read here.
 */
package app.messages.ui;

import app.host.HostActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.ViewBindings;

import com.bumptech.glide.RequestManager;
import com.lanrinor.statussaver.savevideos.downloader.R;
import com.lanrinor.statussaver.savevideos.downloader.utils.photoview.PhotoView;

import java.util.ArrayList;

import app.model.StatusMediaItem;

import recycler.RecyclerAdapter;
import recycler.RowHolder;

import widgets.ViewPair;

public final class PhotoAdapter extends RecyclerAdapter {

    public final HostActivity context;

    public final RequestManager requestManager;

    public final ArrayList items;

    public PhotoAdapter(HostActivity hostActivity, RequestManager requestManager, ArrayList items) {
        this.context = hostActivity;
        this.requestManager = requestManager;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        // No bounds check here: position must be below items.size(), which getItemCount reports.
        StatusMediaItem statusMediaItem = (StatusMediaItem) this.items.get(position);
        // The request manager is reached through the holder's parent, which is this adapter, so it
        // is the same one passed to the constructor.
        RequestManager manager = photoViewHolder.parent.requestManager;
        String path = statusMediaItem.path;
        manager.load(path).into((PhotoView) photoViewHolder.binding.secondary);
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_photo_page, parent, false);
        PhotoView photoView = (PhotoView) ViewBindings.k(itemView, R.id.photo_view);
        if (photoView != null) {
            return new PhotoViewHolder(this, new ViewPair((ConstraintLayout) itemView, photoView, 12, false));
        }
        // A layout without photo_view fails fast with an exception naming that id.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.photo_view)));
    }
}
