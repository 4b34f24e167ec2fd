package offline;

import com.zennetec.sdk.offline.db.OfflineDatabase;
import javax.inject.Provider;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Builds DatabaseSizeCalculator; the database and preferences are passed on as Lazy, so neither is created
 * until DatabaseSizeCalculator first uses it.
 */
public final class DatabaseFactory implements Factory<DatabaseSizeCalculator> {
  private final Provider<OfflineDatabase> databaseProvider;

  private final Provider<OfflinePreferences> preferencesProvider;

  private final Provider<String> valueProvider;

  public DatabaseFactory(Provider<OfflineDatabase> databaseProvider,
      Provider<OfflinePreferences> preferencesProvider, Provider<String> valueProvider) {
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.valueProvider = valueProvider;
  }

  public static DatabaseFactory create(Provider<OfflineDatabase> databaseProvider,
      Provider<OfflinePreferences> preferencesProvider, Provider<String> valueProvider) {
    return new DatabaseFactory(databaseProvider, preferencesProvider, valueProvider);
  }

  /**
   * Lazy arguments let callers defer expensive database setup; only the string value is needed up
   * front.
   */
  public static DatabaseSizeCalculator newDatabase(Lazy<OfflineDatabase> databaseProvider,
      Lazy<OfflinePreferences> preferencesProvider, String value) {
    return new DatabaseSizeCalculator(databaseProvider, preferencesProvider, value);
  }

  @Override
  public DatabaseSizeCalculator get() {
    // DoubleCheck gives a Lazy that memoizes within this one DatabaseSizeCalculator, but each get() wraps
    // the providers again, so separate instances do not share it.
    return newDatabase(DoubleCheck.lazy(databaseProvider), DoubleCheck.lazy(preferencesProvider), valueProvider
        .get());
  }
}
