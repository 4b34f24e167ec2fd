package app.di2

import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import app.storage.SharedPreferencesProvider
import cache2.CacheManager
import cache2.FavoritesDao
import cache2.FavoritesHelper

/**
 * The factories are in the companion, so the interface is never implemented just to reach them.
 */
interface FavoritesCacheModule {
    companion object {
        /**
         * Provides the [CacheManager] built from the persistent and the pending cache.
         *
         * @param persistentCache The persistent cache of favorites.
         * @param pendingCache The pending cache of favorites.
         */
        fun createFavoritesStore(
            persistentCache: FavoritesDao<FavoriteModel>,
            pendingCache: FavoritesHelper<FavoriteModel>
        ):
                CacheManager<FavoriteModel> {
            // The repository combines the stored favorites with the pending favorites that are not
            // yet saved.
            return CacheManager(persistentCache, pendingCache)
        }

        /**
         * Provides the persistent cache for favorites, stored under the "Favorites" key.
         */
        fun createPersistentCache(preferenceProvider: SharedPreferencesProvider)
        : FavoritesDao<FavoriteModel> {
            // The "Favorites" key selects where the list is stored; changing it leaves earlier
            // saved favorites unread.
            return FavoritesDao(preferenceProvider, "Favorites", FavoriteModel::class.java)
        }

        /**
         * Provides the pending cache for favorites.
         */
        fun createPendingCache(): FavoritesHelper<FavoriteModel> {
            // Every call creates a new empty pending cache, so sharing one depends on how often
            // this is called.
            return FavoritesHelper()
        }
    }
}
