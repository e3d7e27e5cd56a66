/*
 * Finds a named column in a Statement's cursor; Room's helper throws when the name is absent.
 */
package app.cursor;

import app.sqlite.Statement;

public final class CursorUtil {
    private CursorUtil() {
    }

    public static int getColumnIndexOrThrow(Statement statement, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(statement.cursor(), name);
    }
}
