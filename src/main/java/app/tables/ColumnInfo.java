package app.tables;

import androidx.room.util.TableInfo;

/** An expected column, in the argument order the schema code writes it. */
public final class ColumnInfo {
    public final TableInfo.Column column;

    public ColumnInfo(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        // Reorders the arguments into Room's constructor order. ColumnInfo(1, 2, "id", "INTEGER",
        // null, true) yields a not-null INTEGER column "id" with primary-key position 1.
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
