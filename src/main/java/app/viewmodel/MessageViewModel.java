/*
 * Forwards both DAOs unchanged to viewmodels.MessageViewModel, so this type only gives it a second
 * name.
 */
package app.viewmodel;

import app.storage.ConversationDao;
import app.storage.MessageDao;

/** The recovered-chats view model, under the name the handlers use. */
public class MessageViewModel extends viewmodels.MessageViewModel {
    public MessageViewModel(ConversationDao conversationDao, MessageDao messageDao) {
        super(conversationDao, messageDao);
    }
}
