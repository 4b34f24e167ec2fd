/*
 * Declares suspending fetches; the marker and authorization results come wrapped in Result.
 */
package app.map2

interface MapRepository {
    suspend fun fetchConfig(): Unit
    suspend fun fetchMarkers(): Result<AuthHeader>

    suspend fun fetchAuthorization(): Result<Authorization>
}
