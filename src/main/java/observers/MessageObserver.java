/*
 * One Function1 class serves two screens, chosen by kind: invoke casts activity to that screen's
 * type and submits the list to the screen's adapter.
 */
package observers;

import java.util.List;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageDetailActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageRecoveryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands a list from MessageViewModel to the screen's adapter: kind 9 the chat's messages
 * (MessageDetailActivity), kind 10 the recovered conversations (MessageRecoveryActivity).
 */
public final class MessageObserver implements Function1<Object, Unit> {
    public final int kind;
    public final Object activity;

    public MessageObserver(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object list) {
        if (kind == 9) {
            MessageDetailActivity detail = (MessageDetailActivity) activity;
            // A null adapter drops the list without notice, so updates that arrive before the
            // adapter is set are lost.
            if (detail.messageDetailAdapter != null) {
                // The list cast is unchecked; ListAdapter diffs the new list against the current
                // one.
                detail.messageDetailAdapter.submitList((List<Object>) list);
            }
        } else if (kind == 10) {
            MessageRecoveryActivity recovery = (MessageRecoveryActivity) activity;
            if (recovery.recoverMessageAdapter != null) {
                recovery.recoverMessageAdapter.submitList((List<Object>) list);
            }
        }
        // Any other kind does nothing, and Unit is returned in every case.
        return Unit.INSTANCE;
    }
}
