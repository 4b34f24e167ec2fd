/*
 * Navigation is either hidden, or visible and carrying its data.
 */
package navigation.state

import app.navigation4.NavigationDataUiModel

sealed class NavigationState {
    object Hidden : NavigationState()
    data class Visible(val navigationDataUiModel: NavigationDataUiModel) : NavigationState()
}
