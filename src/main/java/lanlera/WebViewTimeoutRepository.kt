package lanlera

import cache.SecureCacheManager

/**
 * A repository to save the webViewTimeout.
 *
 * @param cacheProvider - the webViewTimeout cache to store this webViewTimeout data in
 */
class WebViewTimeoutRepository(private val cacheProvider: SecureCacheManager) {
    /** Clears the persisted webViewTimeout */
    suspend fun clear() {
        cacheProvider.clearCache(LANLERA_CACHE_KEY)
    }

    /** Persists the webview timeout */
    suspend fun save(timeout: Int?) {
        // A null timeout removes the stored value rather than saving a placeholder, so later reads
        // find nothing persisted.
        if (timeout == null) {
            clear()
            return
        }
        // If the cache can't be fetched the save is silently skipped; no error reaches the caller.
        cacheProvider.fetchCache(LANLERA_CACHE_KEY)?.saveInt(
            TIMEOUT_KEY, timeout
        )
    }

    companion object {
        private const val LANLERA_CACHE_KEY = "torvivex_lanlera_prefs"
        private const val TIMEOUT_KEY = "timeout"
    }
}
