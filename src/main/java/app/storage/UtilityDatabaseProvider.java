/*
 * Derives the UtilityDatabase by passing a RoomDatabaseProvider to
 * DatabaseModule.provideUtilityDatabase, throwing if the result is null. In DatabaseComponent both
 * this factory and the Room provider it reads are cached, so one utility database is built per
 * component and reused by every encryptor built from it.
 */
package app.storage;

import com.zennetec.storage.UtilityDatabase;

public final class UtilityDatabaseProvider implements dagger.internal.Factory<UtilityDatabase> {
  private final DatabaseModule module;

  private final javax.inject.Provider<RoomDatabaseProvider> roomDatabaseProvider;

  public UtilityDatabaseProvider(DatabaseModule module,
      javax.inject.Provider<RoomDatabaseProvider> roomDatabaseProvider) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  @Override
  public UtilityDatabase get() {
    return provide(module, roomDatabaseProvider.get());
  }

  public static UtilityDatabaseProvider create(DatabaseModule module,
      javax.inject.Provider<RoomDatabaseProvider> roomDatabaseProvider) {
    return new UtilityDatabaseProvider(module, roomDatabaseProvider);
  }

  public static UtilityDatabase provide(DatabaseModule module, RoomDatabaseProvider provider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUtilityDatabase(provider));
  }
}
