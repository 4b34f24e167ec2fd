/*
 * Sums the custom map, AlriRex and ServiceNow cache sizes. A ServiceNow size below 400000 adds
 * nothing, so 399999 counts as zero.
 */
package indoormap.cache

import app.mapcache.MapCache

class GetCacheSizeInBytesUseCase(private val mapCache: MapCache) {
    private val threshold = 400000L

    suspend operator fun invoke(): Result<Long> {
        // ServiceNow cache sizes below the threshold are counted as zero
        val serviceNowCacheSize = mapCache.getCacheSize().takeIf { it >= threshold } ?: 0L
        val customMapSize = mapCache.getCustomMapCacheSize()
        val alriRexCache = mapCache.getAlriRexCacheSize()

        return Result.success(customMapSize + alriRexCache + serviceNowCacheSize)
    }
}
