/*
 * Dagger factory that assembles CacheManager from providers. Each get() resolves the preferences,
 * sync manager, outbox and expiry policy again and builds a new CacheManager. The clock provider
 * is passed through unresolved, so CacheManager reads the current time on every getRemainingTime
 * call instead of a time fixed when it was built.
 */
package offline;

import com.zennetec.sdk.offline.OfflineOutboxManager;
import java.util.Date;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CacheManagerFactory implements Factory<CacheManager> {
  private final Provider<OfflinePreferences> preferences;

  private final Provider<OfflineSyncManager> offlineManager;

  private final Provider<OfflineOutboxManager> database;

  private final Provider<Date> clock;

  private final Provider<CacheExpiryPolicy> expiryPolicy;

  public CacheManagerFactory(Provider<OfflinePreferences> preferences,
      Provider<OfflineSyncManager> offlineManager, Provider<OfflineOutboxManager> database,
      Provider<Date> clock, Provider<CacheExpiryPolicy> expiryPolicy) {
    this.preferences = preferences;
    this.offlineManager = offlineManager;
    this.database = database;
    this.clock = clock;
    this.expiryPolicy = expiryPolicy;
  }

  public static CacheManagerFactory create(Provider<OfflinePreferences> preferences,
      Provider<OfflineSyncManager> offlineManager, Provider<OfflineOutboxManager> database,
      Provider<Date> clock, Provider<CacheExpiryPolicy> expiryPolicy) {
    return new CacheManagerFactory(preferences, offlineManager, database, clock, expiryPolicy);
  }

  /**
   * Builds a CacheManager from dependencies that are already resolved; get() uses this same path.
   */
  public static CacheManager newCacheManager(OfflinePreferences preferences,
      OfflineSyncManager offlineManager, OfflineOutboxManager database, Provider<Date> clock,
      CacheExpiryPolicy expiryPolicy) {
    return new CacheManager(preferences, offlineManager, database, clock, expiryPolicy);
  }

  @Override
  public CacheManager get() {
    // Any provider that throws here aborts construction before a CacheManager exists.
    return newCacheManager(preferences.get(), offlineManager.get(), database.get(), clock, expiryPolicy.get());
  }
}
