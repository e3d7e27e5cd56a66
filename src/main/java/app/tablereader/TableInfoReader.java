/*
 * Reads a table's actual shape through Room and wraps it, so it can be compared with an expected
 * TableInfo built from ColumnInfo.
 */
package app.tablereader;

import app.sqlite.Connection;
import app.tables.TableInfo;

public final class TableInfoReader {
    private TableInfoReader() {
    }

    public static TableInfo read(Connection connection, String table) {
        return new TableInfo(androidx.room.util.TableInfo.read(connection.db, table));
    }
}
