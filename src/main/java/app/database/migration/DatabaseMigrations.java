/*
 * Defines Room migrations whose migrate bodies run SQL to add columns or an index when a database
 * opened at a step's start version must reach its end version. The EnvironmentEntity steps chain
 * without gaps from version 1 to 9, so a version-3 database upgraded to 9 runs six steps in order.
 * Existing rows are never rewritten; each receives the new column's default, or NULL where none is
 * given.
 */
package app.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DatabaseMigrations {

    public static final Migration environmentMinVersion = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE EnvironmentEntity ADD COLUMN min_version TEXT");
        }
    };

    public static final Migration environmentForceLocalLogin = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite accepts NOT NULL on an added column only with a non-null default, so DEFAULT
            // 0 is required here and fills every existing row.
            database.execSQL("ALTER TABLE EnvironmentEntity ADD COLUMN force_local_login INTEGER " +
                    "DEFAULT 0 NOT NULL");
        }
    };

    public static final Migration environmentForceSsoId = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE EnvironmentEntity ADD COLUMN force_sso_id TEXT");
        }
    };

    public static final Migration environmentEmailSysId = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE EnvironmentEntity ADD COLUMN email_sys_id TEXT");
        }
    };

    public static final Migration environmentId = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE EnvironmentEntity ADD COLUMN id TEXT");
        }
    };

    public static final Migration environmentType = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The same NOT NULL rule applies, so existing environments become 'CUSTOM' through the
            // default.
            database.execSQL("ALTER TABLE EnvironmentEntity ADD COLUMN type TEXT DEFAULT " +
                    "'CUSTOM' NOT NULL");
        }
    };

    public static final Migration environmentInsertOrder = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `EnvironmentEntity` ADD COLUMN `insert_order` INTEGER NOT NULL DEFAULT 0");
            // The name follows Room's index_<table>_<columns> pattern, which its post-migration
            // schema check compares against; IF NOT EXISTS turns a repeated run into a no-op.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_EnvironmentEntity_insert_order_name` " +
                    "ON `EnvironmentEntity` (`insert_order`, `name`)");
        }
    };

    /**
     * This step is numbered apart from the EnvironmentEntity chain: it takes the database holding
     * the Notification table from version 1 to 2.
     */
    public static final Migration notificationLink = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Notification ADD COLUMN link TEXT");
        }
    };

    public static final Migration environmentHopColumns = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `EnvironmentEntity` ADD COLUMN `is_mobile_hop` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `EnvironmentEntity` ADD COLUMN `is_read_write_mode` INTEGER NOT NULL DEFAULT 0");
            // Unlike the two flags above, hop_task_number has no default, so it stays NULL on
            // existing rows.
            database.execSQL("ALTER TABLE `EnvironmentEntity` ADD COLUMN `hop_task_number` TEXT");
        }
    };

    public static Migration blobVersionCode = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `SNBlobEntity` ADD COLUMN `versionCode` INTEGER NOT NULL DEFAULT 0");
        }
    };
}
