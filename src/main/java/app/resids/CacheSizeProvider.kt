/*
 * Contract for reading the current cache size and clearing it asynchronously with a Result.
 */
package app.resids

interface CacheSizeProvider {
    fun getCacheSize(): Double

    suspend fun clearCache(): Result<Double>
}
