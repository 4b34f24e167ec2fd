/*
 * Contract for measuring and clearing map caches; clear operations report outcomes as Result
 * values.
 */
package app.mapcache

interface MapCache {
    suspend fun clearCustomMapCache(): Result<Unit>
    suspend fun getAlriRexCacheSize(): Long
    suspend fun getCustomMapCacheSize(): Long
    suspend fun clearServiceNowMapCache(): Result<Unit>
    suspend fun clearAlriRexCache(): Result<Unit>
    suspend fun getCacheSize(): Long
}
