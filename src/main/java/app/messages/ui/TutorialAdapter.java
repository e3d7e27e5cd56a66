/*
 * Shows tutorial pages, each with an image, a title and a description. Rows inflate the tutorial
 * page layout, find three children by id, and wrap them in a RowBinding held by
 * TutorialViewHolder. Binding then loads the image through the adapter's shared request manager.
 * submitItems only forwards to submitList, so updates are diffed by TUTORIAL_COMPARATOR.
 */
package app.messages.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.ViewBindings;

import com.bumptech.glide.RequestManager;

import app.model.TutorialModel;

import com.lanrinor.statussaver.savevideos.downloader.R;
import recycler.DiffAdapter;
import recycler.RowHolder;

import rows.RowBinding;

public final class TutorialAdapter extends DiffAdapter {

    public final RequestManager requestManager;

    public TutorialAdapter(RequestManager requestManager) {
        // TUTORIAL_COMPARATOR has kind 1, so items must be TutorialModel and rows match on desc.
        super(ItemDiffCallback.TUTORIAL_COMPARATOR);
        this.requestManager = requestManager;
    }

    public final void submitItems(java.util.List items) {
        submitList(items);
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        TutorialViewHolder tutorialViewHolder = (TutorialViewHolder) holder;
        TutorialModel tutorialModel = (TutorialModel) getItem(position);
        RowBinding binding = tutorialViewHolder.binding;
        // The model's title fills binding.title and its desc fills binding.subtitle.
        binding.title.setText(tutorialModel.title);
        binding.subtitle.setText(tutorialModel.desc);
        // The load goes through the parent adapter's manager, which all rows share.
        tutorialViewHolder.parent.requestManager.load(tutorialModel.image).into(binding.image);
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Inflates with the parent's context, so the adapter needs no activity reference.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tutorial_page, viewGroup, false);
        // missingId tracks the lookup in progress, so the throw names the first absent child.
        int missingId = 2131362324;
        // The views are found in the order image, title, subtitle, and RowBinding receives them in
        // that same order.
        ImageView image = (ImageView) ViewBindings.k(itemView, 2131362324);
        if (image != null) {
            missingId = 2131362736;
            TextView titleText = (TextView) ViewBindings.k(itemView, 2131362736);
            if (titleText != null) {
                missingId = R.id.tv_title;
                TextView subtitleText = (TextView) ViewBindings.k(itemView, R.id.tv_title);
                if (subtitleText != null) {
                    return new TutorialViewHolder(this, new RowBinding((ConstraintLayout) itemView, image, titleText, subtitleText));
                }
            }
        }
        // The message carries the resource name of the first id that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
