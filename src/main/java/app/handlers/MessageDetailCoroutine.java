package app.handlers;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageDetailActivity;

import app.status.ShareAdUtils;
import app.viewmodel.MessageViewModel;

/**
 * Coroutine that stores the chosen order on the activity and pushes a new chat id to the view
 * model.
 */
public final class MessageDetailCoroutine extends S7.g_2 implements a8.p_2 {

    public int index;
    public final MessageDetailActivity activity;

    public MessageDetailCoroutine(MessageDetailActivity messageDetailActivity, Q7.d_2 continuation) {
        super(2, continuation);
        this.activity = messageDetailActivity;
    }

    @Override
    public final Q7.d_2 a(Q7.d_2 continuation, Object obj) {
        MessageDetailCoroutine coroutine = new MessageDetailCoroutine(this.activity, continuation);
        // The int argument becomes index, which n() applies.
        coroutine.index = ((Number) obj).intValue();
        return coroutine;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        MessageDetailCoroutine coroutine = (MessageDetailCoroutine) a((Q7.d_2) obj2, intValue);
        M7.k_2 unit = M7.k_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        i5.b_2.H(obj);
        int i = this.index;
        MessageDetailActivity messageDetailActivity = this.activity;
        // defaultFlag is set first because the id built below reads it back.
        messageDetailActivity.defaultFlag = i;
        MessageViewModel value = (MessageViewModel) messageDetailActivity.viewModel2.getValue();
        int i2 = messageDetailActivity.defaultFlag;
        // The chat id carries whether the reversed order is selected
        String messageId = MessageDetailActivity.messageText + "," + (i2 == ShareAdUtils.reverseOrder);
        b8.h_2.e("chatId", messageId);
        value.chatId.k(messageId);
        return M7.k_2.a;
    }
}
