package offline

import java.util.Date
import timber.log.Timber as a_2
import util2.pairOrNull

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
        a_2.a.a("Saving cached times")
        cachedTimes.cachedDate = Date()
        cachedTimes.cacheExpirationDate = Date(cacheExpirationDateTimestampMillis)
        cachedTimes.cacheRefreshNeededDate = cacheRefreshNeededDateTimestampMillis?.let(::Date)
        // Both values were just assigned non-null, so the pair is always built and the dates are
        // always persisted.
        pairOrNull(cachedTimes.cachedDate, cachedTimes.cacheExpirationDate)?.apply {
            offlinePreferences.setCacheDates(
                    cachedDate = first,
                    expirationDate = second,
                    cacheRefreshDate = cachedTimes.cacheRefreshNeededDate)
        }
    }
}
