package app.storage;

import com.zennetec.storage.UtilityDatabase;

/**
 * Wraps the cached database provider with the module's utility database; the component caches the
 * result as well.
 */
public final class UtilityDatabaseProvider implements sv.e_2<UtilityDatabase> {
  private final DatabaseModule module;

  private final jx.a_2<RoomDatabaseProvider> roomDatabaseProvider;

  public UtilityDatabaseProvider(DatabaseModule module,
      jx.a_2<RoomDatabaseProvider> roomDatabaseProvider) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  @Override
  public UtilityDatabase get() {
    // Getting the database provider may first build the cached native loader and open-helper
    // factory.
    return provide(module, roomDatabaseProvider.get());
  }

  public static UtilityDatabaseProvider create(DatabaseModule module,
      jx.a_2<RoomDatabaseProvider> roomDatabaseProvider) {
    return new UtilityDatabaseProvider(module, roomDatabaseProvider);
  }

  public static UtilityDatabase provide(DatabaseModule module, RoomDatabaseProvider provider) {
    return sv.j.f(module.provideUtilityDatabase(provider));
  }
}
