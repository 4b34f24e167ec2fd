/*
 * Callable wrapper forwarding each MapScreen camera state to the receiver's onCameraStateChange
 * and returning its result.
 */
package selrerio

import app.mapscreen.MapScreen

internal class CameraStateChangeHandler(private val receiver: ReservationStateProviderImpl) {
    suspend operator fun invoke(cameraState: MapScreen) = receiver.onCameraStateChange(
        cameraState
    )
}
