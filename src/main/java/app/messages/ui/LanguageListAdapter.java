/*
 * Binds the language choice list. Each row shows a model's subName, a radio icon that is selected
 * when the model's title equals selectedTitle, and a divider that is hidden on the last row. Rows
 * are made by inflating the language item layout and looking up three children, which are packed
 * into a Uc binding held by LanguageViewHolder. The holder sends taps on to its own listener. The
 * items come from the DiffAdapter's differ, so the last-row check reads differ.currentList.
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

import collections.ListUtils;

import com.google.android.gms.internal.ads.Uc;

import com.lanrinor.statussaver.savevideos.downloader.R;
import java.util.List;

import loader.ImageLoader;

import app.model.AppLanguageModel;

import prefs.AppPreferences;

import recycler.DiffAdapter;
import recycler.DiffCallback;
import recycler.RowHolder;

/**
 * Only the row whose title equals selectedTitle shows the selected icon. context must be assigned
 * before the first row is created, because the constructor leaves it unset.
 */
public class LanguageListAdapter extends DiffAdapter {
    /**
     * Used as the inflater's context in onCreateViewHolder.
     */
    public HostActivity context;

    /**
     * Compared using each model's title.equals, so a model's title must not be null. Setting this
     * field redraws nothing by itself; rows change only when they are bound again.
     */
    public String selectedTitle;

    public ImageLoader imageLoader;

    public AppPreferences prefRepository;

    /** Told which language row was picked. */
    public selection.ItemSelectCallback selectCallback;

    public LanguageListAdapter(DiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a LanguageViewHolder.
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        AppLanguageModel appLanguageModel = (AppLanguageModel) getItem(position);
        Uc binding = languageViewHolder.binding;
        // Uc's constructor receives root, divider, icon and name in that order, so H is the name
        // text, G the check icon and F the divider.
        TextView nameText = (TextView) binding.H;
        ImageView checkIcon = (ImageView) binding.G;
        View divider = (View) binding.F;
        nameText.setText(appLanguageModel.subName);
        String title = appLanguageModel.title;
        // Selection and list state are read through the holder's adapter, which is this adapter
        // whenever the holder was built here.
        LanguageListAdapter parentAdapter = languageViewHolder.parentAdapter;
        // A null selectedTitle matches no row, so every row then shows the unselected icon.
        if (title.equals(parentAdapter.selectedTitle)) {
            checkIcon.setImageResource(R.drawable.radio_language_selected);
        } else {
            checkIcon.setImageResource(R.drawable.radio_language_unselected);
        }
        // When lastIndex returns size minus one, a list of five items hides the divider only at
        // position 4.
        List list = parentAdapter.differ.currentList;
        // The last row hides its divider
        if (position == ListUtils.lastIndex(list)) {
            divider.setVisibility(View.GONE);
        } else if (divider.getVisibility() == View.GONE) {
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_language, viewGroup, false);
        // missingId tracks the lookup in progress, so the throw names the first absent child.
        int missingId = 2131362132;
        View dividerView = ViewBindings.k(itemView, 2131362132);
        if (dividerView != null) {
            missingId = 2131362350;
            ImageView checkIcon = (ImageView) ViewBindings.k(itemView, 2131362350);
            if (checkIcon != null) {
                missingId = 2131362820;
                TextView nameText = (TextView) ViewBindings.k(itemView, 2131362820);
                if (nameText != null) {
                    return new LanguageViewHolder(this, new Uc((ConstraintLayout) itemView, dividerView, checkIcon, nameText, 4));
                }
            }
        }
        // The message carries the resource name of the first id that could not be found, not the
        // raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
