/*
 * Adapts PendingOperation.execute into a one-argument suspend lambda. On the first run it calls
 * execute with itself as the continuation. It returns either the value or COROUTINE_SUSPENDED, and
 * a later resume at label 1 hands back the value that execute produced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class SuspendInvoker(val source: PendingOperation, completion: Continuation<Any?>?) :
    SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    var state: Int = 0

    override fun invoke(p1: Continuation<Any?>): Any? {
        return SuspendInvoker(source, p1).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = state
        // Any label other than 0 or 1 means the lambda was resumed without ever being invoked.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
            return result.getOrNull()
        }
        result.throwOnFailure()
        // The label is set before calling execute so that a suspended execute resumes into the
        // label 1 branch.
        state = 1
        val value = source.execute(this)
        val coroutineSuspended: Any = COROUTINE_SUSPENDED
        if (value === coroutineSuspended) {
            return coroutineSuspended
        }
        return value
    }
}
