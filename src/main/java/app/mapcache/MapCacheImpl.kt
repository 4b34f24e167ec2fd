/*
 * Measures and clears map caches: two FileVault2 namespaces plus an offline store behind
 * CacheSizeProvider. Each clear method catches any Exception, logs a matching IndoorMapLogEvent
 * through the handler and returns Result.failure instead of throwing. Size methods do no catching,
 * so their exceptions reach the caller.
 */
package app.mapcache

import app.resids.CacheSizeProvider
import app.storage.FileVault2
import app.storage.VaultNamespace
import kotlin.math.pow
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler

class MapCacheImpl(
    private val fileVault: FileVault2,
    private val indoorMapLogger: MapEventHandler,
    private val offlineStorage: CacheSizeProvider
) : MapCache {

    override suspend fun clearCustomMapCache(): Result<Unit> {
        try {
            // The hasFile check makes clearing an absent namespace a success rather than an error.
            if (fileVault.hasFile(VaultNamespace.CustomMap.toString())) {
                fileVault.delete(VaultNamespace.CustomMap.toString())
            }
        } catch (e: Exception) {
            // Wraps the cause with a message naming the namespace before it is logged and
            // returned.
            val error = Throwable("Exception thrown for ${VaultNamespace.CustomMap}", e)
            indoorMapLogger.handle(IndoorMapLogEvent.CacheClearError(error))
            return Result.failure(error)
        }
        return Result.success(Unit)
    }

    override suspend fun getAlriRexCacheSize(): Long {
        return fileVault.getTotalSize(VaultNamespace.AlriRex.toString())
    }

    override suspend fun getCustomMapCacheSize(): Long {
        return fileVault.getTotalSize(VaultNamespace.CustomMap.toString())
    }

    override suspend fun clearServiceNowMapCache(): Result<Unit> {
        try {
            offlineStorage.clearCache()
        } catch (e: Exception) {
            // Unlike the vault clears, the raw exception is logged and returned without wrapping.
            indoorMapLogger.handle(IndoorMapLogEvent.OfflineCacheClearError(e))
            return Result.failure(e)
        }
        return Result.success(Unit)
    }

    override suspend fun clearAlriRexCache(): Result<Unit> {
        try {
            if (fileVault.hasFile(VaultNamespace.AlriRex.toString())) {
                fileVault.delete(VaultNamespace.AlriRex.toString())
            }
        } catch (e: Exception) {
            val error = Throwable("Exception thrown for ${VaultNamespace.AlriRex}", e)
            indoorMapLogger.handle(IndoorMapLogEvent.AlriRexCacheClearError(error))
            return Result.failure(error)
        }
        return Result.success(Unit)
    }

    /**
     * Converts megabytes with 1024², for example 2 MB becomes 2 × 1,048,576 = 2,097,152 bytes, and
     * 1.5 becomes 1,572,864. toLong truncates any fractional byte.
     */
    override suspend fun getCacheSize(): Long {
        // megabytes to bytes
        return (
            offlineStorage.getCacheSize() * 1024.0.pow(
                2
            )
            ).toLong()
    }
}
