package app.storage;

import app.database.RoomDatabase;

import app.bitmaps.BitmapCache;

public final class ConversationDao {
    public final RoomSupport inserter;
    public final RoomDatabase database;
    public final BitmapCache bitmapCache = new BitmapCache(7);

    public ConversationDao(RoomDatabase database) {
        this.database = database;
        // Kind 0 makes this inserter target the conversation table.
        this.inserter = new RoomSupport(0, this);
    }
}
