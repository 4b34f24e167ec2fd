/*
 * Navigation states: payload-free singletons plus Start, NavigationUpdate carrying NavigationInfo,
 * and Error.
 */
package map.state

import app.indoormap.model.MapDirection
import app.navigation.model.NavigationInfo

sealed class NavigationState {
    object Idle : NavigationState()
    /**
     * direction may be null and, like Error's exception, is private, so outside code cannot read
     * it.
     */
    data class Start(private val direction: MapDirection?) : NavigationState()
    object Stopped : NavigationState()
    object Finished : NavigationState()

    data class NavigationUpdate(val navigationInfo: NavigationInfo) : NavigationState()

    data class Error(private val exception: Exception) : NavigationState()
}
