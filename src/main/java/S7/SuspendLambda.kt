/*
 * Adapts the compiled lambdas to Kotlin's suspend function type and to Continuation. invoke
 * ignores its argument and runs n with M7.Unit.a, while context and resumeWith defer to the
 * completion given at construction.
 */
package S7

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The compiled suspend lambdas' base: a = create (a fresh copy bound to a
 * continuation), n = invokeSuspend (the body). Run as a suspend block (withContext, collect), it
 * runs its body once; none of these bodies suspends.
 */
abstract class SuspendLambda(private val arity: Int, private val completion: Q7.Continuation<*>?) : suspend (Any?) -> Unit, Q7.Continuation<Any?> {
    abstract fun a(completion: Q7.Continuation<*>?, value: Any?): Q7.Continuation<*>

    abstract fun n(result: Any?): Any?

    override suspend fun invoke(p1: Any?) {
        // The result of n is discarded and nothing suspends, so invoke returns as soon as the body
        // does.
        n(M7.Unit.a)
    }

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    @Suppress("UNCHECKED_CAST")
    override fun resumeWith(result: Result<Any?>) {
        (completion as Continuation<Any?>?)?.resumeWith(result)
    }
}
