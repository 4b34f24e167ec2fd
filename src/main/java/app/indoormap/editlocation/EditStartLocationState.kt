/*
 * Models the two outcomes the edit-start-location screen can report: a location source to show
 * with its scope, or a failure with its cause.
 */
package app.indoormap.editlocation

import indoorlocation2.LocationSourceConfig
import kotlinx.coroutines.CoroutineScope

sealed class EditStartLocationState {
    data class ShowProvidedLocationOnMap(val locationProviderType: LocationSourceConfig, val coroutineScope: CoroutineScope): EditStartLocationState()
    data class InitializationFailure(val exception: Throwable) : EditStartLocationState()
}
