/*
 * Stores and reads conversation rows. Each write builds a function object that RoomSupport.perform
 * runs inside a Room transaction, on a connection to the writable database. getAll registers a
 * query that RoomSupport.observe re-runs as LiveData whenever the conversation table changes.
 * Inserts go through a RoomSupport of kind 0, which binds a Conversation to the conversation
 * table's columns.
 */
package app.storage;

import app.database.RoomDatabase;

import app.bitmaps.BitmapCache;
import app.cursor.CursorUtil;
import app.model.Conversation;
import app.sqlite.Statement;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

public final class ConversationDao {
    public final RoomSupport inserter;
    public final RoomDatabase database;
    public final BitmapCache bitmapCache = new BitmapCache(7);

    public ConversationDao(RoomDatabase database) {
        this.database = database;
        // Kind 0 makes RoomSupport bind and insert Conversation rows; DispatchFunction kind 0
        // calls it on insert.
        this.inserter = new RoomSupport(0, this);
    }

    public void insert(Conversation conversation) {
        // The insert replaces any existing row with the same title, since title is the table's
        // primary key.
        RoomSupport.perform(this.database, new DispatchFunction(0, this, conversation));
    }

    public void delete(String title) {
        RoomSupport.perform(this.database, new TitleDeleteFunction(0, title));
    }

    public void deleteAll() {
        RoomSupport.perform(this.database, connection -> RoomSupport.execute((app.sqlite.Connection) connection, "DELETE FROM conversation"));
    }

    /** Every stored conversation, kept up to date. */
    public LiveData<List<Conversation>> getAll() {
        return RoomSupport.observe(this.database, "conversation", argument -> {
            Statement prepare = ((app.sqlite.Connection) argument).prepare("SELECT * FROM conversation");
            try {
                // Column positions are looked up by name, so the column order of SELECT * doesn't
                // matter; a missing column throws before any row is read.
                int titleIndex = CursorUtil.getColumnIndexOrThrow(prepare, "title");
                int profilePicIndex = CursorUtil.getColumnIndexOrThrow(prepare, "profilePic");
                int lastMessageIndex = CursorUtil.getColumnIndexOrThrow(prepare, "lastMessage");
                int dateIndex = CursorUtil.getColumnIndexOrThrow(prepare, "date");
                int timeIndex = CursorUtil.getColumnIndexOrThrow(prepare, "time");
                int imageIndex = CursorUtil.getColumnIndexOrThrow(prepare, "image");
                ArrayList<Conversation> list = new ArrayList<>();
                while (prepare.step()) {
                    // The image blob holds PNG bytes written by RoomSupport.bindEntity and is
                    // decoded back into a Bitmap here.
                    list.add(new Conversation(prepare.getText(titleIndex), prepare.getText(profilePicIndex), prepare.getText(lastMessageIndex), prepare.getText(dateIndex), prepare.getText(timeIndex), BitmapCache.decode(prepare.getBlob(imageIndex))));
                }
                return list;
            } finally {
                prepare.close();
            }
        });
    }
}
