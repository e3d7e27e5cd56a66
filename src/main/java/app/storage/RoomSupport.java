/*
 * Holds the Room helpers that both DAOs share: building the database, binding and inserting an
 * entity, and running DAO function objects either once inside a transaction or as observed
 * LiveData. An instance carries a kind that selects the entity, 0 for Conversation and any other
 * value for Message. insertEntity picks the matching INSERT statement, and bindEntity then fills
 * its parameters in the same column order. The static perform, observe and execute take the
 * database or connection directly and need no instance.
 */
package app.storage;

import app.database.DatabaseBuilder;
import app.database.TransactionBlock;
import app.database.TransactionRunner;

import app.unit.Unit;

import app.coroutines.CoroutineSingletons;

import app.continuations.Continuation;

import app.sqlite.Connection;
import app.sqlite.Statement;

import android.content.Context;
import android.graphics.Bitmap;

import app.model.Conversation;
import app.model.Message;

import app.intrinsics.Intrinsics;

import app.text.StringUtils;

import androidx.lifecycle.LiveData;

import app.functions.Function;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

public final class RoomSupport {
    /**
     * ConversationDao passes 0 and MessageDao passes 1; only 0 is tested, so every other value
     * means Message.
     */
    public final int kind;

    public RoomSupport(int kind, Object dao) {
        this.kind = kind;
    }

    public static final DatabaseBuilder buildDatabase(Context context, Class cls, String name) {
        // A blank name is refused, and ":memory:" is refused as well because it is SQLite's name
        // for an in-memory database.
        if (StringUtils.isBlank(name)) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        if (name.equals(":memory:")) {
            throw new IllegalArgumentException("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        return new DatabaseBuilder(context, cls, name);
    }

    public static final Object runInTransaction(TransactionRunner transactionRunner, String sql, Continuation continuation) {
        Object execute = transactionRunner.execute(sql, new TransactionBlock(0), continuation);
        // A suspended transaction passes the COROUTINE_SUSPENDED marker back so the caller
        // suspends; otherwise the runner's result is dropped and Unit is returned.
        return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
    }

    public final void bindEntity(Statement statement, Object entity) {
        switch (this.kind) {
            case 0:
                Conversation conversation = (Conversation) entity;
                Intrinsics.checkNotNullParameter("statement", statement);
                // Parameter numbers follow the column list in the conversation INSERT: title is 1
                // through time at 5, and image is 6.
                statement.bindText(1, conversation.title);
                statement.bindText(2, conversation.profilePic);
                statement.bindText(3, conversation.lastMessage);
                statement.bindText(4, conversation.date);
                statement.bindText(5, conversation.time);
                Bitmap bitmap = conversation.image;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect; a null bitmap would
                // throw here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                Intrinsics.checkNotNullExpressionValue("toByteArray(...)", byteArray);
                statement.bindBlob(6, byteArray);
                break;
            default:
                Message message = (Message) entity;
                Intrinsics.checkNotNullParameter("statement", statement);
                statement.bindLong(1, message.messageId);
                statement.bindText(2, message.title);
                statement.bindText(3, message.message);
                statement.bindText(4, message.image);
                Bitmap profileBitmap = message.profilePic;
                ByteArrayOutputStream profileStream = new ByteArrayOutputStream();
                profileBitmap.compress(Bitmap.CompressFormat.PNG, 100, profileStream);
                byte[] profileBytes = profileStream.toByteArray();
                Intrinsics.checkNotNullExpressionValue("toByteArray(...)", profileBytes);
                statement.bindBlob(5, profileBytes);
                statement.bindText(6, message.date);
                statement.bindText(7, message.time);
                // The boolean is stored as 1 or 0, and MessageQueryFunction reads any non-zero
                // value back as true.
                statement.bindLong(8, message.isDeleted ? 1L : 0L);
                break;
        }
    }

    public void insertEntity(Connection connection, Object entity) {
        String sql;
        Intrinsics.checkNotNullParameter("connection", connection);
        switch (this.kind) {
            case 0:
                // OR REPLACE means a second insert with the same title replaces the row instead of
                // failing on the primary key.
                sql = "INSERT OR REPLACE INTO `conversation` (`title`,`profilePic`,`lastMessage`,`date`,`time`,`image`) VALUES (?,?,?,?,?,?)";
                break;
            default:
                // Here the key is id, so a Message whose id is already stored overwrites that
                // message.
                sql = "INSERT OR REPLACE INTO `messages` (`id`,`title`,`message`,`image`,`profilePic`,`date`,`time`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?)";
                break;
        }
        Statement prepare = connection.prepare(sql);
        Throwable failure = null;
        try {
            try {
                bindEntity(prepare, entity);
                prepare.step();
            } catch (Throwable error) {
                failure = error;
                // The failure is recorded before rethrowing so that closeFinally can attach any
                // error from close as suppressed, instead of hiding the original.
                throw error;
            }
        } finally {
            kotlin.jdk7.AutoCloseableKt.closeFinally(prepare, failure);
        }
    }

    /** Runs a DAO body on the open database inside a Room transaction (not on the main thread). */
    public static Object perform(androidx.room.RoomDatabase database, Function body) {
        // Each call wraps the writable database in a new Connection and returns whatever the
        // function returns, such as Unit for inserts and deletes.
        return database.runInTransaction((Callable<Object>) () -> body.invoke(new Connection(database.getOpenHelper().getWritableDatabase())));
    }

    /** A DAO query as LiveData, run again whenever the table changes. */
    public static LiveData observe(androidx.room.RoomDatabase database, String table, Function body) {
        // The false argument runs the compute outside a transaction; each recompute builds a new
        // Connection and returns the function's list.
        return database.getInvalidationTracker().createLiveData(new String[] {table}, false, () -> body.invoke(new Connection(database.getOpenHelper().getWritableDatabase())));
    }

    /** Runs one statement that takes no arguments, such as a delete of every row. */
    public static Object execute(Connection connection, String sql) {
        Statement statement = connection.prepare(sql);
        try {
            // A single step is enough because such statements return no rows; the statement is
            // closed even if step throws.
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
