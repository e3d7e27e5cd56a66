/*
 * Runs one SQL statement with arguments bound by 1-based position. The first read of a SELECT runs
 * the query and caches its cursor, so bind every argument before step or any getter. Later binds
 * do not change the rows the cursor returns.
 */
package app.sqlite;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;

/**
 * One SQL statement with 1-based bound arguments. A SELECT is run on the first read and stepped
 * row by row; any other statement runs on step().
 */
public final class Statement implements AutoCloseable {
    private final SupportSQLiteDatabase db;
    private final String sql;
    private final ArrayList<Object> args = new ArrayList<>();
    private Cursor cursor;

    Statement(SupportSQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    private void bind(int index, Object value) {
        // Pads with nulls up to index, then sets slot index-1, so bindLong(3, 7) on an empty list
        // gives [null, null, 7]. Unbound slots go to SQLite as null, and an index of 0 or less
        // throws IndexOutOfBoundsException.
        while (this.args.size() < index) {
            this.args.add(null);
        }
        this.args.set(index - 1, value);
    }

    public void bindText(int index, String value) {
        bind(index, value);
    }

    public void bindLong(int index, long value) {
        bind(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        bind(index, value);
    }

    private boolean isQuery() {
        // Leading whitespace and case are ignored, so " select x" counts as a query. Locale.ROOT
        // keeps the upper-casing the same in every locale.
        return this.sql.trim().toUpperCase(java.util.Locale.ROOT).startsWith("SELECT");
    }

    public Cursor cursor() {
        if (this.cursor == null) {
            this.cursor = this.db.query(new SimpleSQLiteQuery(this.sql, this.args.toArray()));
        }
        return this.cursor;
    }

    /** Moves to the next row of a query (false when there is none); runs any other statement once. */
    public boolean step() {
        if (isQuery()) {
            // Each true result moves one row, and the getters read that row. Call step until it
            // returns true before reading.
            return cursor().moveToNext();
        }
        // A non-query statement runs on every step call and never yields a row.
        this.db.execSQL(this.sql, this.args.toArray());
        return false;
    }

    public long getLong(int column) {
        return cursor().getLong(column);
    }

    public String getText(int column) {
        return cursor().getString(column);
    }

    public byte[] getBlob(int column) {
        return cursor().getBlob(column);
    }

    @Override
    public void close() {
        if (this.cursor != null) {
            this.cursor.close();
        }
    }
}
