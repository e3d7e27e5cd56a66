/*
 * Coroutine body that passes a captured ArrayList to a ListResultCallback. create rebuilds the
 * lambda with the same callback and list for a new continuation. invoke builds that copy and runs
 * its body at once, without suspending.
 */
package app.status;

import app.media2.ListResultCallback;

import java.util.ArrayList;

import lambdas.SuspendLambda;

import continuations.Continuation;

import functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import core.Unit;

import results.ResultKt;

public final class ListSendCoroutine extends SuspendLambda implements Function2 {
    public final ListResultCallback callback;
    public final ArrayList list;

    public ListSendCoroutine(ListResultCallback callback, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.list = arrayList;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ListSendCoroutine(this.callback, this.list, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope) object;
        ListSendCoroutine coroutine = (ListSendCoroutine) this.create((Continuation) object2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume value is rethrown before the callback is reached.
        ResultKt.throwOnFailure(object);
        // The list instance captured at construction is passed on; no copy is made here.
        this.callback.invoke(this.list);
        return Unit.INSTANCE;
    }
}
