/*
 * Lists every input the directions view model's handleAction accepts as one sealed hierarchy, so a
 * when over it can be exhaustive. Inputs without data are singleton objects, compared by identity.
 * The rest are data classes, so two events with equal fields compare equal. Four of them also take
 * a CoroutineScope. Failure groups three error reports, and each overrides the open error
 * property, so the data class puts the throwable into its equals, hashCode and toString.
 */
package fentelin.directions

import app.core.ProviderHolder
import app.direction.DirectionMode
import app.privadex.StartLocation
import indoorlocation2.LocationSourceConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Input to DirectionsViewModel.handleAction. Events that start work carry the scope it runs in.
 */
sealed class DirectionsEvent {
    object LocationSwitch : DirectionsEvent()
    data class Directions(val coroutineScope: CoroutineScope) : DirectionsEvent()
    object Reset : DirectionsEvent()
    object Retry : DirectionsEvent()
    object ClearRoute : DirectionsEvent()
    data class RoutePreference(val directionMode: DirectionMode) : DirectionsEvent()
    data class SimulatedRoute(val item: ProviderHolder) : DirectionsEvent()
    data class Navigation(val id: String, val coroutineScope: CoroutineScope) : DirectionsEvent()
    data class LocationProviderChanged(
        val locationProviderType: LocationSourceConfig,
        val coroutineScope: CoroutineScope
    ) : DirectionsEvent()
    data class ShowProvidedLocationOnMap(
        val locationProviderType: LocationSourceConfig,
        val coroutineScope: CoroutineScope
    ) : DirectionsEvent()
    data class StartLocationSelected(val startLocation: StartLocation) : DirectionsEvent()
    object ViewNextDirectionSegment : DirectionsEvent()
    object ViewPreviousDirectionSegment : DirectionsEvent()
    object ZoomInClicked : DirectionsEvent()
    object ZoomOutClicked : DirectionsEvent()

    sealed class Failure(open val error: Throwable) : DirectionsEvent() {
        data class Initialization(override val error: Throwable) : Failure(error)
        data class NextSegmentFailed(override val error: Throwable) : Failure(error)
        data class PreviousSegmentFailed(override val error: Throwable) : Failure(error)
    }
}
