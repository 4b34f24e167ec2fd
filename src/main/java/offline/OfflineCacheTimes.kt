package offline

import java.util.Date
import timber.log.Timber

class OfflineCacheTimes(private val offlinePreferences: OfflinePreferences) {

    /** Wrapper around all the date fields used for specifying cache expirations */
    val cachedTimes = OfflineCachedDateInfo(
            cachedDate = offlinePreferences.cacheDate,
            cacheExpirationDate = offlinePreferences.cacheExpirationDate,
            cacheRefreshNeededDate = null
    )

    /**
     * The cached date is always "now"; the expiration is required and the refresh date may be
     * null, in which case null is stored.
     */
    fun saveCacheTimes(cacheExpirationDateTimestampMillis: Long, cacheRefreshNeededDateTimestampMillis: Long?) {
        Timber.d("Saving cached times")
        cachedTimes.cachedDate = Date()
        cachedTimes.cacheExpirationDate = Date(cacheExpirationDateTimestampMillis)
        cachedTimes.cacheRefreshNeededDate = cacheRefreshNeededDateTimestampMillis?.let(::Date)
        // Both values were just assigned non-null, so the dates are always persisted.
        val cachedDate = cachedTimes.cachedDate
        val expirationDate = cachedTimes.cacheExpirationDate
        if (cachedDate != null && expirationDate != null) {
            offlinePreferences.setCacheDates(cachedDate, expirationDate, cachedTimes.cacheRefreshNeededDate)
        }
    }
}
