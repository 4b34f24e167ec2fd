package app.fentelin2

import app.di7.MapAction

/**
 * Picks what the map keeps in view when the provided location is shown, from the current
 * directions state.
 */
fun interface FocusResolver {
    fun resolve(state: MapAction.MapState): Result<FocusOption>
}
