/*
 * Runs one SQL statement with no arguments and returns no rows.
 */
package app.text;

import app.sqlite.Connection;

public final class SqlExecutor {
    private SqlExecutor() {
    }

    public static void execute(Connection connection, String sql) {
        connection.db.execSQL(sql);
    }
}
