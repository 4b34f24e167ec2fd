package app.storage3;

import com.zennetec.sdk.scripts.keyValStorage.MobileVeldaVexDatabase;

import javax.inject.Provider;

/**
 * Each get() builds a new KeyValueDao from the current database; nothing is cached here.
 */
public final class KeyValueDaoProvider implements dagger.internal.Factory<KeyValueDao> {
  private final Provider<MobileVeldaVexDatabase> databaseProvider;

  public KeyValueDaoProvider(Provider<MobileVeldaVexDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static KeyValueDaoProvider create(Provider<MobileVeldaVexDatabase> databaseProvider) {
    return new KeyValueDaoProvider(databaseProvider);
  }

  /**
   * The static form lets callers build a dao without a provider.
   */
  public static KeyValueDao provideDao(MobileVeldaVexDatabase db) {
    return new KeyValueDao(db);
  }

  @Override
  public KeyValueDao get() {
    MobileVeldaVexDatabase database = this.databaseProvider.get();
    return provideDao(database);
  }
}
