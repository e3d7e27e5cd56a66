/*
 * RecyclerView adapter that builds each row in code as a centred TextView. On bind, it sets the
 * TabItem's title resource and a click handler that reports that item to the WelcomeTabListener.
 */
package adapters;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lists.BaseListAdapter;
import models.TabItem;
import screens.WelcomeTabListener;

/** The welcome screen's tabs, one label each; a tap goes to the listener. */
public final class WelcomeTabAdapter extends BaseListAdapter {
    public final WelcomeTabListener listener;

    public WelcomeTabAdapter(WelcomeTabListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        label.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels. For example, density 2.75 gives 33 px, and the int cast drops
        // any fraction.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(label) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TabItem item = (TabItem) getItem(position);
        TextView label = (TextView) holder.itemView;
        label.setText(item.titleRes);
        // The listener is set again on every bind, so a recycled row reports the item it shows
        // now, not the one it first showed.
        label.setOnClickListener(view -> listener.onTabSelected(item));
    }
}
