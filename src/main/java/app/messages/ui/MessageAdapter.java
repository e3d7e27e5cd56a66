/*
 * Lists recovered conversations in a diff-driven adapter built on CONVERSATION_COMPARATOR, so rows
 * are matched and compared by Conversation.equals. Each row is inflated from item_message, its
 * views are looked up and null-checked in a fixed order, and the row is wrapped in a
 * MessageViewHolder. That holder's click listeners call back into recoveryActivity. Binding fills
 * the row with the conversation's image, title, last message and time.
 */
package app.messages.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.ViewBindings;

import bindings.ItemBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanrinor.statussaver.savevideos.downloader.R;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageRecoveryActivity;

import app.model.Conversation;

import recycler.DiffAdapter;
import recycler.RowHolder;

public final class MessageAdapter extends DiffAdapter {

    public final MessageRecoveryActivity context;

    public final MessageRecoveryActivity recoveryActivity;

    /**
     * The two activities are kept apart: context is used only to inflate rows, while
     * RowClickListener reaches recoveryActivity to open or delete conversations.
     */
    public MessageAdapter(MessageRecoveryActivity context, MessageRecoveryActivity recoveryActivity) {
        super(ItemDiffCallback.CONVERSATION_COMPARATOR);
        this.context = context;
        this.recoveryActivity = recoveryActivity;
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        // getItem's result is cast to Conversation, which matches the comparator chosen in the
        // constructor.
        Conversation conversation = (Conversation) getItem(position);
        ItemBinding binding = messageViewHolder.binding;
        // The text slots of the shared ItemBinding are cast to AppCompatTextView, so this only
        // works with bindings built by onCreateViewHolder below.
        binding.image.setImageBitmap(conversation.image);
        ((AppCompatTextView) binding.thirdText).setText(conversation.title);
        ((AppCompatTextView) binding.firstText).setText(conversation.lastMessage);
        ((AppCompatTextView) binding.secondText).setText(conversation.time);
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_message, parent, false);
        ConstraintLayout rootLayout = (ConstraintLayout) itemView;
        // missingId is set before each lookup, so the one throw at the end names the first view
        // that came back null; if the delete icon and avatar are found but the next view is not,
        // it names 2131362760.
        int missingId = 2131362364;
        ImageView deleteIcon = (ImageView) ViewBindings.k(itemView, 2131362364);
        if (deleteIcon != null) {
            missingId = R.id.iv_message_avatar;
            ShapeableImageView profileImage = (ShapeableImageView) ViewBindings.k(itemView, R.id.iv_message_avatar);
            if (profileImage != null) {
                missingId = 2131362760;
                AppCompatTextView messageText = (AppCompatTextView) ViewBindings.k(itemView, 2131362760);
                if (messageText != null) {
                    missingId = 2131362762;
                    AppCompatTextView timeText = (AppCompatTextView) ViewBindings.k(itemView, 2131362762);
                    if (timeText != null) {
                        missingId = 2131362763;
                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.k(itemView, 2131362763);
                        if (titleText != null) {
                            missingId = 2131362834;
                            View lineView = ViewBindings.k(itemView, 2131362834);
                            if (lineView != null) {
                                // rootLayout fills both of the first two binding slots.
                                return new MessageViewHolder(this, new ItemBinding(rootLayout, rootLayout, deleteIcon, profileImage, messageText, timeText, titleText, lineView));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
