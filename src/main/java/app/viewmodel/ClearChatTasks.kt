/*
 * Four suspend blocks, each meant to be run by a coroutine launch. Each one deletes recovered chat
 * data through one DAO of the given view model: all conversations, all messages, or the
 * conversation or the messages matching one title. None of them reads the scope it is invoked
 * with.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import viewmodels.MessageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/*
 * The recovery screen's deletes, launched on the view model's scope as suspend blocks
 * (MessageRecoveryDialogListener). The database work runs on the IO dispatcher.
 */

/** Deletes every stored conversation. */
class ClearAllChatsTask(private val viewModel: MessageViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends rather than launching, so invoke returns only after deleteAll
        // finishes, and an exception from the DAO reaches the launching job.
        withContext(Dispatchers.IO) { viewModel.conversationDao.deleteAll() }
    }
}

/** Deletes every stored message. */
class ClearAllMessagesTask(private val viewModel: MessageViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { viewModel.messageDao.deleteAll() }
    }
}

/** Deletes the conversation with this title. */
class ClearChatTask(
    private val viewModel: MessageViewModel,
    private val title: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { viewModel.conversationDao.delete(title) }
    }
}

/** Deletes the messages of the conversation with this title. */
class ClearChatMessagesTask(
    private val viewModel: MessageViewModel,
    private val title: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { viewModel.messageDao.delete(title) }
    }
}
