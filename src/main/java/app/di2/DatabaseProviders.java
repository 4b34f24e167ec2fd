package app.di2;

import androidx.room.migration.Migration;

import app.core2.ServiceNowManager;
import app.database.migration.DatabaseMigrations;
import app.database.migration.NotificationTableMigration;
import app.storage.RoomDatabaseProvider;
import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.database.app.PushNotificationSerializer;
import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;
import com.zennetec.mobilesky.utils.BlobDatabase;

/**
 * Common provider methods for databases
 */
class DatabaseProviders {
  /**
   * Provide database builder
   *
   * @return Database builder
   */
  static RoomDatabaseProvider provideDatabaseBuilder(ServiceNowManager module) {
    // The pre-auth component serves as the database builder. Every database below is built through
    // it.
    return module.getDatabaseProvider();
  }

  /**
   * Provide build AppDatabase instance
   *
   * @param builder      Database builder
   * @param typeConverter  Push notification type converter
   * @param mobileSky    Source of the Gson used by the notification table migration
   * @return Built app database with migrations
   */
  static AppDatabase provideAppDatabase(
      RoomDatabaseProvider builder,
      PushNotificationSerializer typeConverter,
      ServiceNowManager mobileSky) {
    // The same name, "app-db", goes to both the recovery wrapper and the Room builder; they must
    // stay equal so recovery acts on the file being opened.
    return builder.buildWithRecovery(
        "app-db",
        builder
            .createBuilder(AppDatabase.class, "app-db")
            .addTypeConverter(typeConverter)
            .addMigrations(DatabaseMigrations.notificationLink)
            .addMigrations(new NotificationTableMigration(mobileSky.getGson())));
  }

  /**
   * Provide bundles database builder and migration tasks
   *
   * @param builder Database builder
   * @return Built bundles database with migrations
   */
  static BlobDatabase provideBundlesDatabase(RoomDatabaseProvider builder) {
    // Bundles and parcels share the BlobDatabase schema and its migration, but are kept in
    // separate files.
    return builder.buildDatabase(
        BlobDatabase.class,
        "bundles_storage_db",
        new Migration[] {DatabaseMigrations.blobVersionCode});
  }

  /**
   * Provide environments database builder and migration tasks
   *
   * @param builder Database builder
   * @return Built environments database with migrations
   */
  static EnvironmentsDatabase provideEnvironmentsDatabase(RoomDatabaseProvider builder) {
    // Migrations are passed as one array. Room picks the path by each migration's start and end
    // version, so every step must stay in this array when a new one is added.
    return builder.buildDatabase(
        EnvironmentsDatabase.class,
        "environment-db",
        new Migration[] {
            DatabaseMigrations.environmentMinVersion,
            DatabaseMigrations.environmentForceLocalLogin,
            DatabaseMigrations.environmentForceSsoId,
            DatabaseMigrations.environmentEmailSysId,
            DatabaseMigrations.environmentId,
            DatabaseMigrations.environmentType,
            DatabaseMigrations.environmentInsertOrder,
            DatabaseMigrations.environmentHopColumns});
  }

  /**
   * Provide parcels database builder and migration tasks
   *
   * @param builder Database builder
   * @return Built parcels database with migrations
   */
  static BlobDatabase provideParcelsDatabase(RoomDatabaseProvider builder) {
    // Uses the same migration as the bundles database because both files hold the BlobDatabase
    // schema.
    return builder.buildDatabase(BlobDatabase.class, "parcels-db", new Migration[] {DatabaseMigrations.blobVersionCode});
  }

  /**
   * Provide type converter for push notification object
   *
   * @param mobileSky The mobileSky object
   * @return Push notification type converter instance
   */
  static PushNotificationSerializer provideAppTypeConverter(ServiceNowManager mobileSky) {
    // Shares the core manager's Gson with the notification migration so both use one serialization
    // format.
    return new PushNotificationSerializer(mobileSky.getGson());
  }
}
