/*
 * Coroutine body that forwards the current value of a shared BooleanRef to a
 * StatusSaveResultCallback's b method. It pairs with BooleanRefSetter, which writes that ref, and
 * the value is read when the body runs, not when the coroutine is built. create and invoke follow
 * the same copy-then-run pattern as the other lambdas.
 */
package app.status;

import androidx.lifecycle.StatusSaveResultCallback;

import kotlin.jvm.internal.Ref.BooleanRef;

import lambdas.SuspendLambda;

import continuations.Continuation;

import functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import core.Unit;

import results.ResultKt;

public final class PrefObserveCoroutine extends SuspendLambda implements Function2 {
    public final StatusSaveResultCallback liveData;
    public final BooleanRef ref;

    public PrefObserveCoroutine(StatusSaveResultCallback liveData, BooleanRef ref, Continuation continuation) {
        super(2, continuation);
        this.liveData = liveData;
        this.ref = ref;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new PrefObserveCoroutine(this.liveData, this.ref, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope) object;
        PrefObserveCoroutine coroutine = (PrefObserveCoroutine) this.create((Continuation) object2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // element is a primitive boolean boxed here, so the callback receives TRUE or FALSE and
        // never null. A ref that was never written passes FALSE.
        Boolean value = this.ref.element;
        this.liveData.b(value);
        return Unit.INSTANCE;
    }
}
