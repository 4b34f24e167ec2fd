/*
 * Supplies the navigation states used at start, on reset and when showing data.
 */
package navigation.state

import app.navigation4.NavigationDataUiModel

interface NavigationStateProvider {
    val initialState: NavigationState
    val resetState: NavigationState
    fun showNavigation(navigationDataUiModel: NavigationDataUiModel): NavigationState
}
