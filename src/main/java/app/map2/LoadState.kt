/*
 * A closed set of load states, so a when over them needs no else branch.
 */
package app.map2

sealed class LoadState {
    object Idle : LoadState()
    object Loading : LoadState()
    object Failed : LoadState()
}
