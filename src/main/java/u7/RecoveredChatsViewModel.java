/*
 * Passes both DAOs straight to MessageViewModel and adds nothing, so all of its behaviour comes
 * from that parent class.
 */
package u7;

import app.storage.ConversationDao;
import app.storage.MessageDao;

/** The recovered-chats view model as the container builds it (key "u7.e"). */
public final class RecoveredChatsViewModel extends app.viewmodel.MessageViewModel {
    public RecoveredChatsViewModel(ConversationDao conversationDao, MessageDao messageDao) {
        super(conversationDao, messageDao);
    }
}
