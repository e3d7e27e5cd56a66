/*
 * Handles clicks on a conversation row. Both actions first find the holder's adapter position,
 * using -1 when the holder has no ownerRecycler, and do nothing at -1. Action 0 passes the
 * conversation's title and image to MessageDetailActivity through its static fields, records the
 * title in preferences and opens that screen. Any other action logs an event and asks
 * recoveryActivity to confirm deleting the conversation by its title.
 */
package app.messages.ui;

import analytics.EventLogger;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageDetailActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageRecoveryActivity;

import app.model.Conversation;

import prefs.AppPreferences;

import recycler.RowHolder;

public final class RowClickListener implements View.OnClickListener {

    // 0 opens the conversation, anything else deletes it
    public final int action;

    public final MessageViewHolder holder;

    public final MessageAdapter adapter;

    public RowClickListener(MessageViewHolder messageViewHolder, MessageAdapter messageAdapter, int action) {
        this.action = action;
        this.holder = messageViewHolder;
        this.adapter = messageAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                RowHolder rowHolder = this.holder;
                RecyclerView recyclerView = rowHolder.ownerRecycler;
                int position;
                // With no ownerRecycler the position is taken as -1, so the check below ignores
                // the click.
                if (recyclerView == null) {
                    position = -1;
                } else {
                    position = rowHolder.getAbsoluteAdapterPosition();
                }
                if (position != -1) {
                    MessageAdapter messageAdapter = this.adapter;
                    Conversation conversation = (Conversation) messageAdapter.getItem(position);
                    MessageRecoveryActivity messageRecoveryActivity = messageAdapter.recoveryActivity;
                    String title = conversation.title;
                    Bitmap bitmap = conversation.image;
                    // The detail screen gets its data from these static fields, not from intent
                    // extras, so they are set before startActivity.
                    MessageDetailActivity.messageText = title;
                    MessageDetailActivity.messageImage = bitmap;
                    AppPreferences appPreferences = messageRecoveryActivity.getAppPreferences();
                    String visitedName = MessageDetailActivity.messageText;
                    // The title is stored as both key and value; apply writes asynchronously, so
                    // startActivity does not wait for it.
                    appPreferences.sharedPreferences.edit().putString(visitedName, visitedName).apply();
                    messageRecoveryActivity.startActivity(new Intent(messageRecoveryActivity, MessageDetailActivity.class));
                }
                break;
            }
            default: {
                // The event is logged before the position check, so it is recorded even when the
                // click is then ignored.
                EventLogger.logEvent("MR_Delete");
                RowHolder rowHolder = this.holder;
                RecyclerView recyclerView = rowHolder.ownerRecycler;
                int position;
                if (recyclerView == null) {
                    position = -1;
                } else {
                    position = rowHolder.getAbsoluteAdapterPosition();
                }
                if (position != -1) {
                    MessageAdapter messageAdapter = this.adapter;
                    MessageRecoveryActivity messageRecoveryActivity = messageAdapter.recoveryActivity;
                    String title = ((Conversation) messageAdapter.getItem(position)).title;
                    messageRecoveryActivity.showConfirmDialog(title, false);
                }
                break;
            }
        }
    }
}
