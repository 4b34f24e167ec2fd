/*
 * Contract for showing a reservation error either as a fragment added through a FragmentManager or
 * as a view placed into a given ViewGroup.
 */
package indoormap.reservation

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding2.ChartPanelBinding

interface ReservationViewRenderer {
	fun showErrorFragment(indoorMapReservationsViewError: IndoorMapReservationsViewError, fragmentManager: FragmentManager)
	fun showErrorView(indoorMapReservationsViewError: IndoorMapReservationsViewError, parentBinding: ChartPanelBinding, viewGroup: ViewGroup)
}
