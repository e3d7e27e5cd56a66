/*
 * Closes the dialog first, then starts two jobs in the message view model's scope, one for chats
 * and one for messages. The two jobs are launched separately and neither waits for the other.
 */
package app.handlers;

import android.view.View;

import androidx.lifecycle.LifecycleScopes;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageRecoveryActivity;

import app.viewmodel.ClearAllChatsTask;
import app.viewmodel.ClearAllMessagesTask;
import app.viewmodel.ClearChatMessagesTask;
import app.viewmodel.ClearChatTask;
import viewmodels.MessageViewModel;
import holders.MultiHolder;
import i.AppCompatAlertDialog;

/**
 * Confirm button of the delete dialog. clearAll clears every chat and message; otherwise only the
 * chat with this title is cleared.
 */
public final class MessageRecoveryDialogListener implements View.OnClickListener {

    public final AppCompatAlertDialog dialog;
    /**
     * Fixed when the dialog is built; selects between the two pairs of jobs in onClick.
     */
    public final boolean clearAll;
    public final MessageRecoveryActivity activity;
    /**
     * Read only when clearAll is false; it names the chat whose chats and messages are cleared.
     */
    public final String title;

    public MessageRecoveryDialogListener(AppCompatAlertDialog dialog, boolean clearAll, MessageRecoveryActivity activity, String title) {
        this.dialog = dialog;
        this.clearAll = clearAll;
        this.activity = activity;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        // The view model comes from the activity's lazy holder and is fetched through getValue
        // before each launch.
        MultiHolder viewModelLazy = this.activity.messageViewModel;
        // Dismissing before launching closes the dialog even if a launch throws.
        this.dialog.dismiss();
        if (this.clearAll) {
            MessageViewModel chatsViewModel = (MessageViewModel) viewModelLazy.getValue();
            k8.BuildersKt.r(LifecycleScopes.i(chatsViewModel), null, 0, new ClearAllChatsTask(chatsViewModel, null), 3);
            MessageViewModel messagesViewModel = (MessageViewModel) viewModelLazy.getValue();
            k8.BuildersKt.r(LifecycleScopes.i(messagesViewModel), null, 0, new ClearAllMessagesTask(messagesViewModel, null), 3);
        } else {
            MessageViewModel chatsViewModel = (MessageViewModel) viewModelLazy.getValue();
            String title = this.title;
            b8.Intrinsics.e("title", title);
            k8.BuildersKt.r(LifecycleScopes.i(chatsViewModel), null, 0, new ClearChatTask(chatsViewModel, title, null), 3);
            MessageViewModel messagesViewModel = (MessageViewModel) viewModelLazy.getValue();
            k8.BuildersKt.r(LifecycleScopes.i(messagesViewModel), null, 0, new ClearChatMessagesTask(messagesViewModel, title, null), 3);
        }
    }
}
