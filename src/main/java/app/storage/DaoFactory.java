/*
 * Creates a DAO on demand for the given database: kind 0 yields a MessageDao and every other kind
 * a ConversationDao, with a new instance on each call.
 */
package app.storage;

import app.functions.Provider;

import com.lanrinor.statussaver.savevideos.downloader.db.AppDataBase_Impl;

public final class DaoFactory implements Provider {
    public final int kind;
    public final AppDataBase_Impl database;

    public DaoFactory(AppDataBase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                return new MessageDao(this.database);
            default:
                return new ConversationDao(this.database);
        }
    }
}
