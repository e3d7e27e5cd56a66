/*
 * Abstract Room database; AppDataBase_Impl supplies the implementation, and callers reach each DAO
 * through these accessors.
 */
package com.lanrinor.statussaver.savevideos.downloader.db;

import app.database.RoomDatabase;
import app.storage.ConversationDao;
import app.storage.MessageDao;

/** The Room database "status_database" (version 1): tables conversation and messages. */
public abstract class AppDataBase extends RoomDatabase {
    public abstract ConversationDao conversationDao();

    public abstract MessageDao messageDao();
}
