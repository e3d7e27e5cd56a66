/*
 * Drops Room's full-text-search sync triggers on a connection's database after a migration.
 */
package app.migration;

import androidx.room.util.DBUtil;

import app.sqlite.Connection;

public final class MigrationHelper {
    private MigrationHelper() {
    }

    public static void postMigrate(Connection connection) {
        DBUtil.dropFtsSyncTriggers(connection.db);
    }
}
