/*
 * Errors from SGV item caching; a missing item names its ID.
 */
package sgv.cache

sealed class SgvItemCacheException(override val message: String) : Throwable(message) {
    data class SgvItemNotFoundInCache(val modelId: String)
        : SgvItemCacheException("SgvItem with ID: $modelId not found")
}
