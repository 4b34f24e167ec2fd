/*
 * Joins a cache name and a lowercased environment URL into one cache key.
 */
package cache

import javax.inject.Provider

class CacheKeyBuilder(private val storedEnvironmentUrl: Provider<String?>) {
  fun buildKey(cacheName: String, environmentUrl: String?): String? {
    val key: String? =
      (environmentUrl ?: storedEnvironmentUrl.get())
        ?.takeIf { it.isNotEmpty() }
        ?.lowercase()?.let {
          "${cacheName}_${it}"
        }

    return key
  }
}
