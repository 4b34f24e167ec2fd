/*
 * Defines Room Migration objects, each taking a database from its start version to its end version
 * by running SQL on the SupportSQLiteDatabase it is given. The version pairs repeat across
 * constants, and the tables they touch fall into groups: OfflineWriteBackActions from 1 to 4,
 * Scripts from 1 to 2, and a chain from 1 to 5 that adds OfflineUserClient, OfflineAlpFeed, the
 * isPending columns and ItemSectionFeed. Room runs the registered steps in version order and then
 * checks the schema against the entity definitions, so column types, NOT NULL flags and primary
 * keys here must match those entities exactly.
 */
package app.core2;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room database migrations.
 */
public class OfflineDatabaseMigrations {
    /**
     * ADD COLUMN without NOT NULL or DEFAULT leaves existing rows with NULL in the new column, so
     * readers of older write-back actions must accept a missing value.
     */
    public static final Migration MIGRATION_1_2_WRITE_BACK_PARAMS = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE OfflineWriteBackActions ADD COLUMN paramValueList TEXT");
        }
    };

    public static final Migration MIGRATION_2_3_WRITE_BACK_REDIRECTION = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE OfflineWriteBackActions ADD COLUMN redirection TEXT");
        }
    };

    public static final Migration MIGRATION_3_4_WRITE_BACK_METADATA = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE OfflineWriteBackActions ADD COLUMN parameterMetaData TEXT");
        }
    };

    /**
     * A separate 1 to 2 step for the Scripts table; scriptVariables is NULL in every row that
     * existed before it.
     */
    public static final Migration MIGRATION_1_2_SCRIPT_VARIABLES = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Scripts  ADD COLUMN scriptVariables TEXT");
        }
    };

    /**
     * IF NOT EXISTS lets this step succeed even when the table is already present; at this version
     * OfflineUserClient has a plain INTEGER primary key.
     */
    public static final Migration MIGRATION_1_2_OFFLINE_USER_CLIENT = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `OfflineUserClient` (`id` INTEGER NOT NULL, `userClientJson` TEXT, PRIMARY KEY(`id`))");
        }
    };

    public static final Migration MIGRATION_2_3_OFFLINE_ALP_FEED = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `OfflineAlpFeed` (`id` TEXT NOT NULL, `feedJson` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    /**
     * SQLite's ALTER TABLE cannot change a primary key, so each table is rebuilt: create a _tmp
     * copy, fill it from the old table, drop the old one and rename the copy. With isPending in
     * the key, one id can be stored twice, once pending and once not.
     */
    public static final Migration MIGRATION_3_4_PENDING_TABLES = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Add isPending to OfflineSharedScript, OfflineAlpFeed, OfflineUserClient, OfflineDocument, OfflineApplicationList
            database.execSQL("CREATE TABLE OfflineSharedScript_tmp ( filename TEXT NOT NULL, " +
                    "script TEXT NOT NULL, isPending INTEGER NOT NULL, " +
                    "PRIMARY KEY( filename , isPending ))");
            // Every existing row is copied with isPending 0, so after migrating no old row counts
            // as pending.
            database.execSQL("INSERT INTO OfflineSharedScript_tmp " +
                    "(filename, script, isPending) " +
                    "SELECT filename, script, 0 from OfflineSharedScript");
            // The drop must come before the rename, because the target name is taken until the old
            // table is gone.
            database.execSQL("DROP TABLE OfflineSharedScript");
            database.execSQL("ALTER TABLE OfflineSharedScript_tmp " +
                    "RENAME TO OfflineSharedScript");

            database.execSQL("CREATE TABLE OfflineAlpFeed_tmp " +
                    "(id TEXT NOT NULL, feedJson TEXT NOT NULL, " +
                    "isPending INTEGER NOT NULL, " +
                    "PRIMARY KEY(id, isPending));");
            database.execSQL("INSERT INTO OfflineAlpFeed_tmp " +
                    "(id, feedJson, isPending) " +
                    "SELECT id, feedJson, 0 from OfflineAlpFeed");
            database.execSQL("DROP TABLE OfflineAlpFeed");
            database.execSQL("ALTER TABLE OfflineAlpFeed_tmp " +
                    "RENAME TO OfflineAlpFeed");

            // Here isPending is only a column: id stays the sole key and becomes AUTOINCREMENT, so
            // an id still cannot appear twice.
            database.execSQL("CREATE TABLE OfflineUserClient_tmp " +
                    "(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                    "userClientJson TEXT, isPending INTEGER NOT NULL)");
            // Copying id explicitly keeps the old ids; AUTOINCREMENT then continues above the
            // largest one.
            database.execSQL("INSERT INTO OfflineUserClient_tmp " +
                    "(id, userClientJson, isPending) " +
                    "SELECT id, userClientJson, 0 from OfflineUserClient");
            database.execSQL("DROP TABLE OfflineUserClient");
            database.execSQL("ALTER TABLE OfflineUserClient_tmp " +
                    "RENAME TO OfflineUserClient");

            database.execSQL("CREATE TABLE `OfflineDocument_tmp` (`id` TEXT NOT NULL, " +
                    "`documentJson` TEXT NOT NULL, " +
                    "`isPending` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`, `isPending`))");
            database.execSQL("INSERT INTO OfflineDocument_tmp " +
                    "(id, documentJson, isPending) " +
                    "SELECT id, documentJson, 0 from OfflineDocument");
            database.execSQL("DROP TABLE OfflineDocument");
            database.execSQL("ALTER TABLE OfflineDocument_tmp " +
                    "RENAME TO OfflineDocument");

            database.execSQL("CREATE TABLE OfflineApplicationList_tmp " +
                    "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "applicationListJson TEXT NOT NULL, " +
                    "isPending INTEGER NOT NULL)");
            database.execSQL("INSERT INTO OfflineApplicationList_tmp " +
                    "(id, applicationListJson, isPending) " +
                    "SELECT id, applicationListJson, 0 from OfflineApplicationList");
            database.execSQL("DROP TABLE OfflineApplicationList");
            database.execSQL("ALTER TABLE OfflineApplicationList_tmp " +
                    "RENAME TO OfflineApplicationList");
        }
    };

    /**
     * Only adds a new table keyed by id; existing tables and rows are not touched.
     */
    public static final Migration MIGRATION_4_5_ITEM_SECTION_FEED = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `ItemSectionFeed` " +
                    "(`id` TEXT NOT NULL, " +
                    "`itemSectionFeedJson` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))");
        }
    };
}
