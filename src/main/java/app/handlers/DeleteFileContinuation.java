/*
 * Coroutine body that deletes one file or directory tree. invoke builds a fresh copy through
 * create, runs invokeSuspend on it at once and returns Unit. Deletion runs only if the file
 * exists, and any exception from it is swallowed, so the caller gets Unit whether or not the
 * delete worked.
 */
package app.handlers;

import java.io.File;

import app.status.StorageUtilsKt;

public final class DeleteFileContinuation extends lambdas.SuspendLambda implements functions.Function2 {
    public final File file;

    public DeleteFileContinuation(File file, continuations.Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final continuations.Continuation create(continuations.Continuation continuation, Object value) {
        // Each call yields a new instance for the same file, so one handler object can be started
        // more than once.
        return new DeleteFileContinuation(this.file, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        continuations.Continuation continuation = (continuations.Continuation) completion;
        DeleteFileContinuation deleteFileContinuation = (DeleteFileContinuation) create(continuation, (kotlinx.coroutines.CoroutineScope) value);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        deleteFileContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        results.ResultKt.throwOnFailure(result);
        File file = this.file;
        b8.Intrinsics.b(file);
        try {
            if (file.exists()) {
                StorageUtilsKt.deleteRecursively(file);
            }
        } catch (Exception e) {
        }
        return kotlin.Unit.INSTANCE;
    }
}
