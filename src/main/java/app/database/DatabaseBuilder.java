/*
 * Builds the Room database from a context, a database class and a file name, all forwarded
 * unchanged to Room's builder.
 */
package app.database;

import android.content.Context;

import androidx.room.RoomDatabase;

/** Room's database builder. */
public class DatabaseBuilder<T extends RoomDatabase> extends RoomDatabase.Builder<T> {
    public DatabaseBuilder(Context context, Class<T> cls, String name) {
        super(context, cls, name);
    }
}
