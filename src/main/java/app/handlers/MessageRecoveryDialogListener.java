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
 * Confirm button of the delete dialog. allowed clears every chat and message; otherwise only the
 * chat with this title is cleared.
 */
public final class MessageRecoveryDialogListener implements View.OnClickListener {

    public final AppCompatAlertDialog dialog;
    public final boolean allowed;
    public final MessageRecoveryActivity activity;
    public final String title;

    public MessageRecoveryDialogListener(AppCompatAlertDialog dialog, boolean allowed, MessageRecoveryActivity activity, String str) {
        this.dialog = dialog;
        this.allowed = allowed;
        this.activity = activity;
        this.title = str;
    }

    @Override
    public final void onClick(View view) {
        MultiHolder viewModelLazy = this.activity.viewModel3;
        // The dialog closes before any clearing starts.
        this.dialog.dismiss();
        if (this.allowed) {
            MessageViewModel value = (MessageViewModel) viewModelLazy.getValue();
            // The two tasks are launched separately and not awaited, so which finishes first is
            // not fixed.
            k8.BuildersKt.r(LifecycleScopes.i(value), null, 0, new ClearAllChatsTask(value, null), 3);
            MessageViewModel value2 = (MessageViewModel) viewModelLazy.getValue();
            k8.BuildersKt.r(LifecycleScopes.i(value2), null, 0, new ClearAllMessagesTask(value2, null), 3);
        } else {
            MessageViewModel value3 = (MessageViewModel) viewModelLazy.getValue();
            String title = this.title;
            b8.Intrinsics.e("title", title);
            // The same title goes to both tasks so the chat and its messages are cleared together.
            k8.BuildersKt.r(LifecycleScopes.i(value3), null, 0, new ClearChatTask(value3, title, null), 3);
            MessageViewModel value4 = (MessageViewModel) viewModelLazy.getValue();
            k8.BuildersKt.r(LifecycleScopes.i(value4), null, 0, new ClearChatMessagesTask(value4, title, null), 3);
        }
    }
}
