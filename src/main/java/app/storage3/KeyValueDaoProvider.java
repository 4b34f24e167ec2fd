/*
 * Dagger factory for KeyValDao. get() asks the database provider for a MobileVeldaVexDatabase and
 * returns the DAO that the database hands out.
 */
package app.storage3;

import com.zennetec.sdk.scripts.keyValStorage.MobileVeldaVexDatabase;

import javax.inject.Provider;

/**
 * Each get() returns the key-value dao of the current database; nothing is cached here.
 */
public final class KeyValueDaoProvider implements dagger.internal.Factory<KeyValDao> {
  private final Provider<MobileVeldaVexDatabase> databaseProvider;

  public KeyValueDaoProvider(Provider<MobileVeldaVexDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static KeyValueDaoProvider create(Provider<MobileVeldaVexDatabase> databaseProvider) {
    return new KeyValueDaoProvider(databaseProvider);
  }

  /**
   * Static form lets generated components pass a database they already hold, without creating a
   * factory.
   */
  public static KeyValDao provideDao(MobileVeldaVexDatabase db) {
    return db.keyValueDao();
  }

  @Override
  public KeyValDao get() {
    MobileVeldaVexDatabase database = this.databaseProvider.get();
    return provideDao(database);
  }
}
