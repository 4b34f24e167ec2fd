/*
 * Idle and Cleared are singletons; Error keeps its exception private.
 */
package map.state

sealed class LoadState {
    object Idle : LoadState()
    object Cleared : LoadState()
    data class Error(private val exception: Exception) : LoadState()
}
