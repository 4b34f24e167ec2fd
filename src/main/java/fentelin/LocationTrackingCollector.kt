/*
 * Forwards each tracked location to the base controller and skips the idle state; a failed update
 * is rethrown by getOrThrow.
 */
package fentelin

import app.location.state.ProvidedLocationState

internal class LocationTrackingCollector(
  private val controller: ServiceNowFentelinControllerImpl,
) {
  suspend operator fun invoke(event: ProvidedLocationState) {
    when (event) {
      ProvidedLocationState.IdleLocationState -> return
      is ProvidedLocationState.ProvidedLocationTracking -> controller.baseController.updateLocation(event.providedLocation).getOrThrow()
    }
  }
}
