/*
 * Stores one device-trust flag in a named secure cache: enabling writes true to its entry, while
 * false or null clears the whole cache, so any read of a missing cache or entry yields false.
 */
package torvivex.domain

import cache.SecureCacheManager

class DeviceTrustEnabledRepository(private val cacheProvider: SecureCacheManager) {

    suspend fun clearDeviceTrustEnabled() {
        cacheProvider.clearCache(CACHE_NAME)
    }

    suspend fun isDeviceTrustEnabled(): Boolean {
        val cache = cacheProvider.fetchCache(CACHE_NAME)
        return cache?.getBoolean(CACHE_ENTRY) ?: false
    }

    suspend fun setEnabled(isEnabled: Boolean?) {
        if (isEnabled != true) {
            clearDeviceTrustEnabled()
        } else {
            // If fetchCache returns null, nothing is saved and the flag still reads as false.
            cacheProvider.fetchCache(CACHE_NAME)?.apply{
                saveBoolean(CACHE_ENTRY, true)
            }
        }
    }

    companion object {
        private const val CACHE_NAME = "torvivex_device_trust_enabled"
        private const val CACHE_ENTRY = "enabled"
    }
}
