package app.auth2

import app.auth.ClientIdentifier
import logging.AppLogger
import cache.SecureCacheManager

/**
 * A repository for persisting the [ClientIdentifier] in secure storage.
 */
class ClientIdentifierRepository constructor(
    private val cacheProvider: SecureCacheManager,
) {

    /**
     * Deletes a client identifier in a secure storage from the given [environmentUrl]
     */
    suspend fun delete(environmentUrl: String? = null) {
        // Both entries live in the same named cache; a null URL lets the cache manager pick the
        // selected environment, and null comes back when neither is available.
        val cache = cacheProvider.fetchCache(
            KEY_CLIENT_IDENTIFIER_CACHE, environmentUrl
        )

        if (cache == null) {
            // Deleting with no cache is a logged no-op rather than an error, unlike save, which
            // throws.
            AppLogger.d("Unable to delete network token because no environment is selected and no environment passed in")
            return
        }
        // The secret and mapping id are deleted as separate entries, so each delete stands on its
        // own.
        cache.deleteValue(KEY_CLIENT_IDENTIFIER_CACHE_SECRET)
        cache.deleteValue(KEY_CLIENT_IDENTIFIER_CACHE_IDENTIFIER)
    }

    /**
     * Returns a client identifier from secure storage from the given [environmentUrl] or null if the client identifier value does not exist or
     * has been deleted.
     */
    suspend fun get(environmentUrl: String?): ClientIdentifier? {
        val cache = cacheProvider.fetchCache(KEY_CLIENT_IDENTIFIER_CACHE, environmentUrl) ?: return null

        // Both values must be present; if either one is missing, the result is null rather than a
        // partial identifier.
        val secret = cache.getString2(KEY_CLIENT_IDENTIFIER_CACHE_SECRET) ?: return null
        val identifier = cache.getString2(KEY_CLIENT_IDENTIFIER_CACHE_IDENTIFIER) ?: return null

        return ClientIdentifier(secret, identifier)
    }

    /**
     * Saves a client identifier in a secure storage to the given [environmentUrl]
     *
     * @param clientIdentifier the client identifier model to save
     * @param environmentUrl the environment url to save the client identifier to
     */
    suspend fun save(clientIdentifier: ClientIdentifier, environmentUrl: String? = null) {
        // Saving without a resolvable cache throws, so callers must pass a URL or have an
        // environment selected.
        val cache = cacheProvider.fetchCache(KEY_CLIENT_IDENTIFIER_CACHE, environmentUrl)
            ?: throw Exception("Unable to save because no environment is selected and no environment passed in")
        cache.saveString(
            KEY_CLIENT_IDENTIFIER_CACHE_SECRET,
            clientIdentifier.secret
        )
        // The mapping id is written after the secret; if this write fails, the secret stays stored
        // alone and get returns null.
        cache.saveString(
            KEY_CLIENT_IDENTIFIER_CACHE_IDENTIFIER,
            clientIdentifier.mappingId
        )
    }

    private companion object {
        private const val KEY_CLIENT_IDENTIFIER_CACHE = "torvivex_client_identifier_prefs"
        private const val KEY_CLIENT_IDENTIFIER_CACHE_SECRET = "client_identifier_secret"
        private const val KEY_CLIENT_IDENTIFIER_CACHE_IDENTIFIER = "client_identifier_mapping_id"
    }
}
