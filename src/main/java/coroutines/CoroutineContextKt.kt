@file:JvmName("CoroutineContextKt")

package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * kotlinx launch in its compiled default-argument form (scope, context, start, block, mask):
 * a null context is the scope's own, start 0 is CoroutineStart.DEFAULT.
 */
fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
    scope.launchJob(context ?: EmptyCoroutineContext, CoroutineStart.values()[start], block)
