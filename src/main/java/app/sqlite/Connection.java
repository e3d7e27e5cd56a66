/*
 * Wraps one open database so that statements can be prepared on it.
 */
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** The open database as the storage code sees it: statements are prepared on it. */
public final class Connection {
    public final SupportSQLiteDatabase db;

    public Connection(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public Statement prepare(String sql) {
        // Every call creates a new Statement with its own arguments and cursor, and the caller
        // closes it.
        return new Statement(this.db, sql);
    }
}
