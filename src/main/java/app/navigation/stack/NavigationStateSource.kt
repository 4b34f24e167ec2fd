package app.navigation.stack

import navigationstate.NavigationState

/** The navigation stack currently on screen. */
interface NavigationStateSource {
    fun getState(): Result<NavigationState>
}
