package app.storage;

import app.database.RoomDatabase;

import app.bitmaps.BitmapCache;

public final class MessageDao {
    public final RoomSupport inserter;
    public final RoomDatabase database;
    public final BitmapCache bitmapCache = new BitmapCache(7);

    public MessageDao(RoomDatabase database) {
        this.database = database;
        // Kind 1 makes this inserter target the messages table.
        this.inserter = new RoomSupport(1, this);
    }
}
