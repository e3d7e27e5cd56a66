/*
 * Implements a collection routine for the store as a hand-written suspend state machine. It first
 * reads the store's current state on the store scope's context through ReadStateTask. A DataState
 * has its value emitted to the collector. An UninitializedState or a ReadExceptionState throws,
 * and a FinalState ends without emitting. After a DataState, and for any other State, it collects
 * a chain of operator flows built on the cache flow into the same collector. The field state
 * records where to resume after each suspension, and savedValue and savedResult carry the
 * collector and the emitted state across those suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import coroutines.ContextRunner
import flow.CompletionFlow
import flow.FailedCollector
import flow.ValueCollector
import flow.ValueFlow
import operators.OperatorFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Two-argument suspend lambda whose first argument is the collector, so each collection runs
 * through its own instance.
 */
class PreferenceLoadCoroutine(
    val dataStore: DataStoreCore,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<ValueCollector, Continuation<Any?>, Any?> {
    /**
     * Holds the DataState read at start while the initial emit is suspended, so resuming at label
     * 2 can rebuild the chain from it.
     */
    var savedResult: DataState? = null
    /**
     * Resume label: 0 not started, 1 waiting for the read, 2 waiting for the initial emit, 3
     * waiting for the cached collection.
     */
    var state: Int = 0
    /**
     * Holds the collector across suspensions; cleared before the final collect.
     */
    var savedValue: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The collector is passed in as value and parked in savedValue, where label 0 picks it up.
        val coroutine = PreferenceLoadCoroutine(dataStore, completion as Continuation<Any?>)
        coroutine.savedValue = value
        return coroutine as Continuation<Unit>
    }

    override fun invoke(p1: ValueCollector, p2: Continuation<Any?>): Any? {
        // A fresh instance per call keeps the labels and saved fields of concurrent collections
        // apart.
        return (create(p1, p2) as PreferenceLoadCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = state
        val store = dataStore
        val coroutineSuspended: Any = COROUTINE_SUSPENDED
        val current: State
        val collector: ValueCollector
        // Label 2 means the initial emit has completed, so the collector and state come back from
        // the fields.
        if (label == 2) {
            // Resumed after emitting the initial value
            current = savedResult as DataState
            collector = savedValue as ValueCollector
            // Rethrows if the initial emit failed.
            result.throwOnFailure()
        } else {
            val loaded: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    collector = savedValue as ValueCollector
                    // Stored again before suspending because label 1 reads the collector only from
                    // this field.
                    savedValue = collector
                    state = 1
                    // Returns either COROUTINE_SUSPENDED, in which case the loaded state arrives
                    // later as the result at label 1, or the loaded state directly.
                    val switched = ContextRunner.withContext(
                        store.scope.coroutineContext(),
                        ReadStateTask(store, null),
                        this
                    )
                    if (switched === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    loaded = switched
                }

                1 -> {
                    collector = savedValue as ValueCollector
                    result.throwOnFailure()
                    // The result value is the state loaded by ReadStateTask.
                    loaded = result.getOrNull()
                }

                // Label 3 means the cached collection finished.
                3 -> {
                    result.throwOnFailure()
                    return Unit
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // A State of any other type matches none of the branches below and falls through to
            // forwarding the cache.
            current = loaded as State
            if (current is DataState) {
                val value = current.value
                savedValue = collector
                savedResult = current
                state = 2
                // Saves the collector and state first, because a suspended emit resumes at label
                // 2.
                if (collector.emit(value, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            } else {
                if (current is UninitializedState) {
                    throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                if (current is ReadExceptionState) {
                    throw current.exception
                }
                if (current is FinalState) {
                    return Unit
                }
            }
        }

        // Forward the cached updates that follow the initial state
        val cachedFlow = store.cache.flow as ValueFlow
        // The cache flow is wrapped in turn by CollectorStartTask, StatePredicate,
        // NewerDataPredicate (which receives the initially read state), StateValueFlow and finally
        // CollectorEndTask.
        val startTask = CollectorStartTask(store, null)
        val started = OperatorFlow(1, startTask, cachedFlow)
        val predicate = StatePredicate(2, null)
        val untilFinal = OperatorFlow(5, started, predicate)
        val newerData = NewerDataPredicate(current, null)
        val filtered = OperatorFlow(4, untilFinal, newerData)
        val mapped = StateValueFlow(0, filtered)
        val endTask = CollectorEndTask(store, null)
        val completing = CompletionFlow(mapped, endTask)
        // Fields are cleared and state set to 3 before collecting, so a resume only returns Unit.
        savedValue = null
        savedResult = null
        state = 3
        // A FailedCollector raises its stored error instead of being collected into.
        if (collector is FailedCollector) {
            throw collector.error
        }
        val collected = completing.collect(collector, this)
        return if (collected === coroutineSuspended) {
            coroutineSuspended
        } else {
            Unit
        }
    }
}
