/*
 * Coroutine body that applies a message sort order on the message detail screen. create copies the
 * int argument into index, and invoke builds a new instance with it and runs invokeSuspend. That
 * stores the order on the activity and pushes a chat id into the view model's chatId.
 */
package app.handlers;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageDetailActivity;

import app.status.ShareAdUtils;
import viewmodels.MessageViewModel;

public final class MessageDetailCoroutine extends lambdas.SuspendLambda implements functions.Function2 {

    /**
     * Set only through create; invokeSuspend reads it as the order to apply.
     */
    public int index;
    public final MessageDetailActivity activity;

    public MessageDetailCoroutine(MessageDetailActivity activity, continuations.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final continuations.Continuation create(continuations.Continuation continuation, Object value) {
        MessageDetailCoroutine coroutine = new MessageDetailCoroutine(this.activity, continuation);
        // The int argument becomes index, which invokeSuspend applies.
        coroutine.index = ((Number) value).intValue();
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int order = ((Number) value).intValue();
        MessageDetailCoroutine coroutine = (MessageDetailCoroutine) create(wrap((kotlin.coroutines.Continuation) completion), order);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invokeSuspend has no suspension point, so the whole body finishes within this call.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any state changes.
        results.ResultKt.throwOnFailure(result);
        int order = this.index;
        MessageDetailActivity messageDetailActivity = this.activity;
        // sortOrder is set first because the id built below reads it back.
        messageDetailActivity.sortOrder = order;
        MessageViewModel viewModel = (MessageViewModel) messageDetailActivity.messageViewModel.getValue();
        int flag = messageDetailActivity.sortOrder;
        // The chat id carries whether the reversed order is selected
        String messageId = MessageDetailActivity.messageText + "," + (flag == ShareAdUtils.reverseOrder);
        // For example, with messageText "abc" and the reverse order selected, the id is
        // "abc,true"; any other order gives "abc,false".
        b8.Intrinsics.e("chatId", messageId);
        viewModel.chatId.k(messageId);
        return kotlin.Unit.INSTANCE;
    }
}
