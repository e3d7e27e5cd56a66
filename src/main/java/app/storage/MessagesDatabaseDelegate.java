/*
 * Defines the on-disk schema of two tables, conversation keyed by title and messages keyed by id,
 * plus the hooks the schema framework calls while opening the database. createAllTables builds
 * both tables and room_master_table, which holds the identity hash. dropAllTables removes the two
 * entity tables, and onValidateSchema compares the expected layout of each table with what the
 * connection reports. onOpen forwards the open connection to the database object and onPostMigrate
 * runs the migration helper, while onCreate and onPreMigrate only check their argument.
 */
package app.storage;

import app.migration.MigrationHelper;

import app.schema.SchemaDelegate;

import app.database.BooleanCallback;

import app.tablereader.TableInfoReader;

import app.tables.ColumnInfo;
import app.tables.TableInfo;

import app.sqlite.Connection;

import app.intrinsics.Intrinsics;

import com.lanrinor.statussaver.savevideos.downloader.db.AppDataBase_Impl;

import app.text.SqlExecutor;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public final class MessagesDatabaseDelegate extends SchemaDelegate {

    public final AppDataBase_Impl database;

    public MessagesDatabaseDelegate(AppDataBase_Impl database) {
        // The first hash string is the same value that createAllTables writes into
        // room_master_table.
        super(1, "35ce9ba00ae5f7c7b3b0ea7f6b0a319b", "ad8dce7fb0523125d0422909ea8d3fdc");
        this.database = database;
    }

    @Override
    public void createAllTables(Connection connection) {
        Intrinsics.checkNotNullParameter("connection", connection);
        // IF NOT EXISTS leaves existing tables untouched. The conversation table stores image as
        // BLOB and profilePic as TEXT, and messages stores them the other way round;
        // RoomSupport.bindEntity and the DAO readers follow these types.
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `conversation` (`title` TEXT NOT NULL, `profilePic` TEXT NOT NULL, `lastMessage` TEXT NOT NULL, `date` TEXT NOT NULL, `time` TEXT NOT NULL, `image` BLOB NOT NULL, PRIMARY KEY(`title`))");
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `image` TEXT NOT NULL, `profilePic` BLOB NOT NULL, `date` TEXT NOT NULL, `time` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for that id, so running this again rewrites the
        // hash instead of adding a second row.
        SqlExecutor.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35ce9ba00ae5f7c7b3b0ea7f6b0a319b')");
    }

    @Override
    public void dropAllTables(Connection connection) {
        Intrinsics.checkNotNullParameter("connection", connection);
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `conversation`");
        // Only the entity tables are dropped; room_master_table is left in place.
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `messages`");
    }

    @Override
    public void onCreate(Connection connection) {
        Intrinsics.checkNotNullParameter("connection", connection);
    }

    @Override
    public void onOpen(Connection connection) {
        Intrinsics.checkNotNullParameter("connection", connection);
        // The database object receives the open connection here; no other hook in this class
        // passes it on.
        this.database.onOpen(connection);
    }

    @Override
    public void onPreMigrate(Connection connection) {
        Intrinsics.checkNotNullParameter("connection", connection);
    }

    @Override
    public void onPostMigrate(Connection connection) {
        Intrinsics.checkNotNullParameter("connection", connection);
        MigrationHelper.postMigrate(connection);
    }

    @Override
    public BooleanCallback onValidateSchema(Connection connection) {
        Intrinsics.checkNotNullParameter("connection", connection);
        Map conversationColumns = new LinkedHashMap();
        // The leading 1 appears only on the primary key columns, title here and id below, which
        // matches the PRIMARY KEY clauses in createAllTables.
        conversationColumns.put("title", new ColumnInfo(1, 1, "title", "TEXT", null, true));
        conversationColumns.put("profilePic", new ColumnInfo(0, 1, "profilePic", "TEXT", null, true));
        conversationColumns.put("lastMessage", new ColumnInfo(0, 1, "lastMessage", "TEXT", null, true));
        conversationColumns.put("date", new ColumnInfo(0, 1, "date", "TEXT", null, true));
        conversationColumns.put("time", new ColumnInfo(0, 1, "time", "TEXT", null, true));
        conversationColumns.put("image", new ColumnInfo(0, 1, "image", "BLOB", null, true));
        // Neither table declares foreign keys or indices, so the expected sets are empty.
        LinkedHashSet conversationForeignKeys = new LinkedHashSet();
        LinkedHashSet conversationIndices = new LinkedHashSet();
        TableInfo expectedConversation = new TableInfo("conversation", conversationColumns, conversationForeignKeys, conversationIndices);
        TableInfo foundConversation = TableInfoReader.read(connection, "conversation");
        // A mismatch returns a failed result whose message prints the expected and found layouts;
        // the messages table is checked only after conversation passes.
        if (!expectedConversation.equals(foundConversation)) {
            return new BooleanCallback(false, "conversation(com.lanrinor.statussaver.savevideos.downloader.data.models.Conversation).\n Expected:\n" + expectedConversation + "\n Found:\n" + foundConversation);
        }
        Map messageColumns = new LinkedHashMap();
        messageColumns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        messageColumns.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, true));
        messageColumns.put("message", new ColumnInfo(0, 1, "message", "TEXT", null, true));
        messageColumns.put("image", new ColumnInfo(0, 1, "image", "TEXT", null, true));
        messageColumns.put("profilePic", new ColumnInfo(0, 1, "profilePic", "BLOB", null, true));
        messageColumns.put("date", new ColumnInfo(0, 1, "date", "TEXT", null, true));
        messageColumns.put("time", new ColumnInfo(0, 1, "time", "TEXT", null, true));
        messageColumns.put("isDeleted", new ColumnInfo(0, 1, "isDeleted", "INTEGER", null, true));
        LinkedHashSet messageForeignKeys = new LinkedHashSet();
        LinkedHashSet messageIndices = new LinkedHashSet();
        TableInfo expectedMessages = new TableInfo("messages", messageColumns, messageForeignKeys, messageIndices);
        TableInfo foundMessages = TableInfoReader.read(connection, "messages");
        if (!expectedMessages.equals(foundMessages)) {
            return new BooleanCallback(false, "messages(com.lanrinor.statussaver.savevideos.downloader.data.models.Message).\n Expected:\n" + expectedMessages + "\n Found:\n" + foundMessages);
        }
        // Both tables matched, so validation succeeds with no message.
        return new BooleanCallback(true, null);
    }
}
