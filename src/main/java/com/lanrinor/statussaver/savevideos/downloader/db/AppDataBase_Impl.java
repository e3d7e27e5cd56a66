/*
 * Room's concrete database for the conversation and messages tables. createOpenHelper wires
 * MessagesDatabaseDelegate into the SQLite open helper so its hashes are checked on open, and the
 * delegate calls onOpen, which records the database and starts invalidation tracking. Each DAO is
 * built lazily on first request and then reused.
 */
package com.lanrinor.statussaver.savevideos.downloader.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.sqlite.Connection;
import app.storage.ConversationDao;
import app.storage.DaoFactory;
import app.storage.MessageDao;
import app.storage.MessagesDatabaseDelegate;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Room's generated implementation of AppDataBase (found by Room under the name AppDataBase_Impl). */
public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Index 0 builds the message DAO and index 1 the conversation DAO; Kotlin's lazy keeps one
     * instance of each for this database.
     */
    private final Lazy messageDao = LazyKt.lazy(new DaoFactory(this, 0));
    private final Lazy conversationDao = LazyKt.lazy(new DaoFactory(this, 1));

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        MessagesDatabaseDelegate delegate = new MessagesDatabaseDelegate(this);
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate, delegate.identityHash, delegate.legacyHash);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No views or shadow tables, so both maps are empty; the tracker watches the two named
        // tables.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "conversation", "messages");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless Room was configured to allow main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `conversation`");
            db.execSQL("DELETE FROM `messages`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction has ended, so the write-ahead log is folded into the main
            // file before VACUUM compacts it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** Called by the open delegate on every open. */
    public void onOpen(Connection connection) {
        // Stored before the tracker starts and the callbacks run, so both see the open database.
        this.mDatabase = connection.db;
        internalInitInvalidationTracker(connection.db);
        if (this.mCallbacks != null) {
            for (Callback callback : this.mCallbacks) {
                callback.onOpen(connection.db);
            }
        }
    }

    @Override
    public ConversationDao conversationDao() {
        return (ConversationDao) this.conversationDao.getValue();
    }

    @Override
    public MessageDao messageDao() {
        return (MessageDao) this.messageDao.getValue();
    }
}
