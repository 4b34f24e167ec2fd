package indoormap.cache

import app.mapcache.MapCache
import ui.map.unitSuccess

/**
 * Clears the custom map, AlriRex and ServiceNow map caches in that order.
 */
class ClearMapCacheUseCase(private val mapCache: MapCache) {

    suspend operator fun invoke(): Result<Unit> {
        // getOrThrow stops at the first failure, so the caches after it are left as they were and
        // the exception propagates.
        mapCache.clearCustomMapCache().getOrThrow()
        mapCache.clearAlriRexCache().getOrThrow()
        mapCache.clearServiceNowMapCache().getOrThrow()

        return Result.unitSuccess()
    }
}
