/*
 * Connects the two DAOs to observable fields. The conversation list is forwarded into
 * recoveredMessages, and every value posted to chatId switches messages to a new message query.
 * All sources are observed forever from the constructor, so onCleared must detach each observer,
 * or the DAO live data keeps this ViewModel reachable.
 */
package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AppLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.model.Conversation;
import app.model.Message;
import app.storage.ConversationDao;
import app.storage.MessageDao;

import java.util.List;

/**
 * Recovered chats: every stored conversation, and the messages of the chat named by chatId
 * ("title,deletedOnly"), newest first.
 */
public class MessageViewModel extends ViewModel {
    public final ConversationDao conversationDao;
    public final MessageDao messageDao;
    public final AppLiveData recoveredMessages = new AppLiveData();
    public final AppLiveData chatId = new AppLiveData();
    public final AppLiveData messages = new AppLiveData();
    private final LiveData<List<Conversation>> conversations;
    /**
     * Observers are kept in fields so that the same instances can later be passed to
     * removeObserver.
     */
    private final Observer<List<Conversation>> conversationsObserver = this.recoveredMessages::setValue;
    private final Observer<List<Message>> messagesObserver = this.messages::setValue;
    private final Observer<Object> chatIdObserver = this::showChat;
    private LiveData<List<Message>> chatMessages;

    public MessageViewModel(ConversationDao conversationDao, MessageDao messageDao) {
        this.conversationDao = conversationDao;
        this.messageDao = messageDao;
        this.conversations = conversationDao.getAll();
        this.conversations.observeForever(this.conversationsObserver);
        this.chatId.observeForever(this.chatIdObserver);
    }

    private void showChat(Object id) {
        // The previous chat's query is detached first; otherwise an older chat could still push
        // its messages into messages.
        if (this.chatMessages != null) {
            this.chatMessages.removeObserver(this.messagesObserver);
        }
        String value = String.valueOf(id);
        // Splits at the last comma. "Work, home,true" gives title "Work, home" and deletedOnly
        // true, while "Family" gives title "Family" and deletedOnly false. Only a case-insensitive
        // "true" after the comma sets the flag, and a null id becomes the text "null".
        int comma = value.lastIndexOf(',');
        String title = comma < 0 ? value : value.substring(0, comma);
        boolean deletedOnly = comma >= 0 && Boolean.parseBoolean(value.substring(comma + 1));
        this.chatMessages = this.messageDao.getMessages(title, deletedOnly);
        this.chatMessages.observeForever(this.messagesObserver);
    }

    @Override
    protected void onCleared() {
        this.conversations.removeObserver(this.conversationsObserver);
        this.chatId.removeObserver(this.chatIdObserver);
        if (this.chatMessages != null) {
            this.chatMessages.removeObserver(this.messagesObserver);
        }
    }
}
