/*
 * Turns a cache name plus an optional environment URL into a key through CacheKeyBuilder, then
 * clears or fetches the secure cache stored under that key; when no key can be built, clearing
 * does nothing and fetching returns null.
 */
package cache

import app.storage2.SecureCache
import app.storage2.SecureCacheFactory

class SecureCacheManager(
  private val secureCacheProvider: SecureCacheFactory,
  private val cacheKeyBuilder: CacheKeyBuilder,
) {
  suspend fun clearCache(name: String, environmentUrl: String? = null) {
    cacheKeyBuilder.buildKey(name, environmentUrl)?.let { key ->
      secureCacheProvider.clearCache(key)
    }
  }

  suspend fun fetchCache(name: String, environmentUrl: String? = null): SecureCache? {
    val key = cacheKeyBuilder.buildKey(name, environmentUrl)
    return key?.let { secureCacheProvider.getSecureCache(key) }
  }
}
