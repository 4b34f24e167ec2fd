/*
 * Plain mutable holder for cached, expiration and refresh-needed dates.
 */
package offline

import java.util.Date

data class OfflineCachedDateInfo(
        var cachedDate: Date?,
        var cacheExpirationDate: Date?,
        var cacheRefreshNeededDate: Date?
)
