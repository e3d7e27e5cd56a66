package app.database;

/** Room's database base class. */
public abstract class RoomDatabase extends androidx.room.RoomDatabase {
}
