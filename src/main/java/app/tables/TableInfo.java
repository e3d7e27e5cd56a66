/*
 * Wraps Room's TableInfo so that expected and actual table shapes are compared through Room's
 * equals.
 */
package app.tables;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A table's shape (Room's TableInfo); two are equal when Room's comparison says so. */
public final class TableInfo {
    public final androidx.room.util.TableInfo info;

    public TableInfo(String name, Map columns, Set foreignKeys, Set indices) {
        // LinkedHashMap keeps the caller's column order. Any value that is not a ColumnInfo throws
        // ClassCastException.
        Map<String, androidx.room.util.TableInfo.Column> roomColumns = new LinkedHashMap<>();
        for (Object entry : columns.entrySet()) {
            Map.Entry column = (Map.Entry) entry;
            roomColumns.put((String) column.getKey(), ((ColumnInfo) column.getValue()).column);
        }
        // foreignKeys and indices pass to Room unchanged.
        this.info = new androidx.room.util.TableInfo(name, roomColumns, foreignKeys, indices);
    }

    public TableInfo(androidx.room.util.TableInfo info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object other) {
        // A wrapper never equals a bare Room TableInfo, only another wrapper around an equal one.
        return other instanceof TableInfo && this.info.equals(((TableInfo) other).info);
    }

    @Override
    public int hashCode() {
        // Delegating to Room keeps hashCode consistent with equals.
        return this.info.hashCode();
    }

    @Override
    public String toString() {
        return this.info.toString();
    }
}
