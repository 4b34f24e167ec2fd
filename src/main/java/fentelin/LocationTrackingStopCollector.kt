/*
 * Forwards each tracked heading to the base controller and ignores the idle state; a failed update
 * throws from getOrThrow.
 */
package fentelin

import app.location.state.HeadingState

internal class LocationTrackingStopCollector(
  private val controller: ServiceNowFentelinControllerImpl,
) {
  suspend operator fun invoke(event: HeadingState) {
    when (event) {
      HeadingState.IdleHeadingState -> return
      is HeadingState.HeadingTracking -> controller.baseController.updateHeading(event.heading).getOrThrow()
    }
  }
}
