/*
 * Reports the offline cache's expiry state and clears the cache. Remaining time comes from the
 * stored expiration date and the injected clock, while isExpired defers to CacheExpiryPolicy's
 * warning-period test. clearCacheCompletable first refuses to run until the expiration has been
 * reached. It then resets the offline cache through OfflineSyncManager, and only after that
 * refreshes the outbox and clears the stored expiration, which also restores the first warning
 * interval.
 */
package offline;

import com.zennetec.sdk.offline.OfflineOutboxManager;
import io.reactivex.rxjava3.core.Completable;
import java.util.Date;
import javax.inject.Provider;

public class CacheManager {
  private OfflinePreferences preferences;

  private OfflineSyncManager offlineManager;

  private OfflineOutboxManager database;

  private Provider<Date> clock;

  private CacheExpiryPolicy expiryPolicy;

  public CacheManager(OfflinePreferences preferences, OfflineSyncManager offlineManager, OfflineOutboxManager database, Provider<Date> clock, CacheExpiryPolicy expiryPolicy) {
    this.preferences = preferences;
    this.offlineManager = offlineManager;
    this.database = database;
    this.clock = clock;
    this.expiryPolicy = expiryPolicy;
  }

  /**
   * The IllegalStateException fails the chain in clearCacheCompletable before any reset work is
   * subscribed.
   */
  private void throwIfNotExpired() throws Throwable {
    if (!hasExpired()) {
      timber.log.Timber.w("Unable to clear cache. It's not expired!");
      throw new IllegalStateException("Unable to clear cache. It's not expired!");
    }
  }

  private void clearDatabase() throws Throwable {
    this.database.refreshAll();

    clearCache();
  }

  public void clearCache() {
    preferences.clearCacheExpiration();
    expiryPolicy.applyFirstInterval();
  }

  public Completable clearCacheCompletable() {
    return Completable.fromAction(() -> throwIfNotExpired())
      .andThen(offlineManager.resetOfflineCache())
      .andThen(Completable.fromAction(() -> clearDatabase()));
  }

  public void resetExpiry() {
    expiryPolicy.updateExpiry();
  }

  // Milliseconds until the cache expires, 0 once expired, -1 if no expiration is set
  public long getRemainingTime() {
    Date expirationDate = preferences.getCacheExpirationDate();

    if (expirationDate == null) {
      return -1;
    }

    Date now = clock.get();

    long remainingMillis = expirationDate.getTime() - now.getTime();

    // Clamped so that hasExpired can compare with 0: an expiration 5000 ms before now yields 0,
    // not -5000.
    return remainingMillis > 0 ? remainingMillis : 0;
  }

  public boolean hasExpired() {
    return getRemainingTime() == 0;
  }

  public boolean isExpired() {
    return expiryPolicy.isExpired();
  }

}
