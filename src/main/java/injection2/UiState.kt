/*
 * The states a screen can be in: loading, content, error with its throwable, or hidden.
 */
package injection2

sealed class UiState {
    object Loading : UiState()
    object Content : UiState()
    data class Error(val thr: Throwable) : UiState()
    object Hidden : UiState()
}
