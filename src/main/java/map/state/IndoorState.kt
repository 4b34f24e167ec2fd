/*
 * Either the Inactive singleton or Active holding an IndoorLocation.
 */
package map.state

import app.indoor.IndoorLocation

sealed class IndoorState {
    object Inactive : IndoorState()
    data class Active(val indoorLocation: IndoorLocation) : IndoorState()
}
