/*
 * Adapts Room's open-helper callbacks to the storage code's Connection type. Each final override
 * wraps the SupportSQLiteDatabase in a new Connection and calls the abstract overload of the same
 * name. Subclasses therefore write their create, drop, open, migrate and validation steps against
 * Connection only. Room decides when each callback runs, and this class adds no order of its own.
 */
package app.schema;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.database.BooleanCallback;
import app.sqlite.Connection;

/** Room's open delegate, with each step handed the database as a Connection. */
public abstract class SchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Both hashes are stored exactly as passed, with no check.
     */
    public final String identityHash;
    public final String legacyHash;

    public SchemaDelegate(int version, String identityHash, String legacyHash) {
        super(version);
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public abstract void createAllTables(Connection connection);

    public abstract void dropAllTables(Connection connection);

    public abstract void onCreate(Connection connection);

    public abstract void onOpen(Connection connection);

    public abstract void onPreMigrate(Connection connection);

    public abstract void onPostMigrate(Connection connection);

    /**
     * The result is handed to Room unchanged as the validation result, so BooleanCallback must be
     * a RoomOpenHelper.ValidationResult subtype for this to compile.
     */
    public abstract BooleanCallback onValidateSchema(Connection connection);

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Each callback gets its own wrapper; nothing is cached between calls.
        createAllTables(new Connection(db));
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        dropAllTables(new Connection(db));
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        onCreate(new Connection(db));
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        onOpen(new Connection(db));
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        onPreMigrate(new Connection(db));
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        onPostMigrate(new Connection(db));
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return onValidateSchema(new Connection(db));
    }
}
