/*
 * Declares the two ways a reservation map can be shown: as a modal through a FragmentManager, or
 * inline inside a chart panel tied to a LifecycleOwner. Both functions suspend, so they can only
 * be called from a coroutine.
 */
package indoormap.reservation

import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.databinding2.ChartPanelBinding
import app.zalbebex.CustomMapViewModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

interface ReservationFlow {
    /**
     * Needs only a FragmentManager as the host for the modal, with no binding or container view.
     */
    suspend fun showModalMapView(
        indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
        parameterViewModel: ParameterViewModel?,
        fragmentManager: FragmentManager
    )

    /**
     * Unlike the modal path, the caller supplies the panel binding, a FrameLayout and a
     * LifecycleOwner; ChartPanelBinding is the same type that
     * IndoorMapBindingFactory.setProgressVisible toggles.
     */
    suspend fun showInlineMapView(
        indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
        indoorMapReservationViewModel: IndoorMapReservationViewModel?,
        parameterCustomMapViewModel: CustomMapViewModel?,
        parameterViewModel: ParameterViewModel?,
        binding: ChartPanelBinding,
        frameLayout: FrameLayout,
        input: Input?,
        lifecycleOwner: LifecycleOwner
    )
}
