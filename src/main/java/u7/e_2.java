package u7;

import app.storage.ConversationDao;
import app.storage.MessageDao;

/** The recovered-chats view model as the container builds it (key "u7.e"). */
public final class e_2 extends app.viewmodel.MessageViewModel {
    public e_2(ConversationDao conversationDao, MessageDao messageDao) {
        super(conversationDao, messageDao);
    }
}
