/*
 * Lists the five states a map can report, each a singleton object.
 */
package app.map

sealed class MapState {
    object Initial : MapState()
    object Loading : MapState()
    object Loaded : MapState()
    object Failed : MapState()
    object Hidden : MapState()
}
