/*
 * Coroutine body that initializes the file manager's AppPreferences and then passes Boolean.TRUE
 * to the StatusSaveResultCallback's b method. create copies the two captured references into a
 * fresh instance bound to a new continuation. invoke builds that copy and runs its body straight
 * away.
 */
package app.status;

import androidx.lifecycle.StatusSaveResultCallback;

import lambdas.SuspendLambda;

import continuations.Continuation;

import functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import core.Unit;

import results.ResultKt;

public final class InitPrefsCoroutine extends SuspendLambda implements Function2 {
    public final StatusFileManager statusRepo;
    public final StatusSaveResultCallback liveState;

    public InitPrefsCoroutine(StatusFileManager statusRepo, StatusSaveResultCallback liveState, Continuation continuation) {
        super(2, continuation);
        this.statusRepo = statusRepo;
        this.liveState = liveState;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new InitPrefsCoroutine(this.statusRepo, this.liveState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope) object;
        InitPrefsCoroutine coroutine = (InitPrefsCoroutine) this.create((Continuation) object2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is discarded and Unit is returned directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume value is rethrown here. Otherwise prefs are initialized first, so the
        // callback runs only after initialize has returned.
        ResultKt.throwOnFailure(object);
        this.statusRepo.prefs.initialize();
        this.liveState.b(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
