/*
 * Creates the map view for a reservation template, mounts it as the only child of the given
 * container, and builds a render state from that view's map controller. Any view kind other than
 * MapViewState.ServiceNowView is rejected with an IllegalArgumentException.
 */
package reservation.usecases

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.indoormap.state2.MapProvider
import app.indoormap.state2.MapStateProvider
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import indoormap.view.MapViewProvider
import indoormap.view.MapViewState

class CreateReservationsMapControllerUseCase(
    private val mapViewProvider: MapViewProvider,
    private val mapControllerProvider: MapStateProvider,
) {
    /**
     * A failed createView result is rethrown by getOrThrow, so the caller gets an exception
     * instead of a Result.
     */
    suspend operator fun invoke(
        mapLayoutContainer: FrameLayout,
        lifecycleOwner: LifecycleOwner,
        reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel,
    ) = when (val mapViewState =
        mapViewProvider.createView(mapLayoutContainer.context, lifecycleOwner, reservationTemplateModel).getOrThrow()) {
        is MapViewState.ServiceNowView -> {
            val view = mapViewState.mapView
            mapLayoutContainer.apply {
                // The container is cleared first so that it holds only the new map view.
                removeAllViews()
                addView(view)
            }
            val mapProvider = MapProvider.Sdk(mapController = view.getMapController())
            mapControllerProvider.createRenderState(provider = mapProvider)
        }
        else -> throw IllegalArgumentException(
            "The only supported map view here is Pellatro"
        )
    }
}
