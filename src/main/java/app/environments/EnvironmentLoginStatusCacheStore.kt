/*
 * Saves an EnvironmentLoginStatusCache as a JSON string in app preferences with the injected Gson,
 * and parses that string back into the cache on load.
 */
package app.environments

import com.google.gson.Gson
import com.zennetec.mobilesky.utils.AppPreferences
import logging.AppLogger

/**
 * Handles environment login status cache persistence in app preferences.
 */
class EnvironmentLoginStatusCacheStore(private val appPreferenceManager: AppPreferences, private val environmentLoginStatusCacheGson: Gson) {

    fun loadCache(): EnvironmentLoginStatusCache? {
        return try {
            // A null preference throws at the !! and is logged and turned into null, like a parse
            // failure; a blank string also gives null.
            val cachedStatus = appPreferenceManager.environmentLoginStatus!!
            if (cachedStatus.isNotBlank()) environmentLoginStatusCacheGson.fromJson(cachedStatus, EnvironmentLoginStatusCache::class.java) else null
        } catch (exception: Exception) {
            AppLogger.e(exception)
            null
        }
    }

    fun saveCache(environmentLoginStatusCache: EnvironmentLoginStatusCache) {
        appPreferenceManager.environmentLoginStatus = environmentLoginStatusCacheGson.toJson(environmentLoginStatusCache)
    }
}
