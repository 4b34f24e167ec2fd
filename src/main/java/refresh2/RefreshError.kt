/*
 * Defines the Throwable-based errors for refresh; the one case shown has an empty message.
 */
package refresh2

sealed class RefreshError(private val error: String = "") : Throwable(error) {
    object DefaultRefreshError : RefreshError()
}
