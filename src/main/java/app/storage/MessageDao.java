/*
 * Stores and reads message rows in the same way as ConversationDao. A RoomSupport of kind 1 binds
 * the Message fields, and each query runs as LiveData over the messages table.
 */
package app.storage;

import app.database.RoomDatabase;

import app.bitmaps.BitmapCache;
import app.model.Message;

import androidx.lifecycle.LiveData;

import java.util.List;

public final class MessageDao {
    public final RoomSupport inserter;
    public final RoomDatabase database;
    public final BitmapCache bitmapCache = new BitmapCache(7);

    public MessageDao(RoomDatabase database) {
        this.database = database;
        this.inserter = new RoomSupport(1, this);
    }

    public void insert(Message message) {
        RoomSupport.perform(this.database, new DispatchFunction(1, this, message));
    }

    public void delete(String title) {
        // Removes every message whose title matches, not just one row, because the primary key is
        // id.
        RoomSupport.perform(this.database, new TitleDeleteFunction(1, title));
    }

    public void deleteAll() {
        RoomSupport.perform(this.database, connection -> RoomSupport.execute((app.sqlite.Connection) connection, "DELETE FROM messages"));
    }

    /** The messages of one title, newest first; only those flagged deleted when deletedOnly. */
    public LiveData<List<Message>> getMessages(String title, boolean deletedOnly) {
        // deletedOnly maps to MessageQueryFunction kind 0, which filters on isDeleted; false picks
        // kind 1, which returns all messages of the title.
        return RoomSupport.observe(this.database, "messages", new MessageQueryFunction(title, this, deletedOnly ? 0 : 1));
    }
}
