/*
 * Shows a recovered chat's messages using the platform two-line list item: the message text goes
 * in the first line, and the date and time joined by a space go in the second. MESSAGE_COMPARATOR
 * drives diffing, and the activity serves as the inflation context.
 */
package app.messages.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageDetailActivity;

import app.model.Message;
import recycler.DiffAdapter;
import recycler.RowHolder;

/** The messages of one recovered chat: each row shows the text, and the date and time below. */
public final class MessageDetailAdapter extends DiffAdapter {
    public final MessageDetailActivity activity;

    public MessageDetailAdapter(MessageDetailActivity activity) {
        super(ItemDiffCallback.MESSAGE_COMPARATOR);
        this.activity = activity;
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent) {
        View row = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
        // A plain RowHolder is enough because binding looks up the platform text ids on every
        // call.
        return new RowHolder(row);
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        Message message = (Message) getItem(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(message.message);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(message.date + " " + message.time);
    }
}
