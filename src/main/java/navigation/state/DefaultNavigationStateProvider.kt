/*
 * Default state rules for the navigation panel: it starts hidden, resets to hidden, and showing
 * wraps the given navigation data in a Visible state.
 */
package navigation.state

import app.navigation4.NavigationDataUiModel

internal class DefaultNavigationStateProvider : NavigationStateProvider {
    override val initialState: NavigationState
        get() = NavigationState.Hidden

    override val resetState: NavigationState
        get() = NavigationState.Hidden

    override fun showNavigation(navigationDataUiModel: NavigationDataUiModel): NavigationState {
        return NavigationState.Visible(navigationDataUiModel)
    }
}
