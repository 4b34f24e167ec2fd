/*
 * Renders a reservation error in one of two ways, each chosen by a when that covers both error
 * kinds. showErrorFragment picks a fragment and a tag and adds it through a transaction.
 * showErrorView inflates a layout through the binding factory, replaces the container's contents
 * and hides the parent binding's progress indicator.
 */
package indoormap.reservation

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.databinding2.ChartPanelBinding
import app.gartevia.BlankFragment
import app.gartevia.ThemeColorsFragment

internal class ReservationViewRendererImpl(private val indoorMapDataBindingHelper: IndoorMapBindingFactory) : ReservationViewRenderer {

	override fun showErrorFragment(
		indoorMapReservationsViewError: IndoorMapReservationsViewError,
		fragmentManager: FragmentManager
	) {
		val (fragment, tag) = when (indoorMapReservationsViewError) {
			IndoorMapReservationsViewError.IndoorMapError -> {
				ThemeColorsFragment.newInstance() to ThemeColorsFragment.simpleName
			}

			IndoorMapReservationsViewError.NoReservableItems -> {
				BlankFragment.newInstance() to BlankFragment.simpleName
			}
		}
		// The fragment is added with no container id, so it is not put into any view slot. It goes
		// on the back stack under the same tag, so back pops it. commit is asynchronous.
		fragmentManager.beginTransaction().add(fragment, tag).addToBackStack(tag).commit()
	}

	override fun showErrorView(
		indoorMapReservationsViewError: IndoorMapReservationsViewError,
		parentBinding: ChartPanelBinding,
		viewGroup: ViewGroup
	) {
		val binding: ViewDataBinding = when (indoorMapReservationsViewError) {
			IndoorMapReservationsViewError.IndoorMapError -> {
				indoorMapDataBindingHelper.inflateItemHeader(viewGroup.context)
			}

			IndoorMapReservationsViewError.NoReservableItems -> {
				// Show the no items available error message
				indoorMapDataBindingHelper.inflateScreenLayout(viewGroup.context)
			}
		}
		// Clearing first leaves the inflated error root as the only child. Progress is hidden
		// before it is added.
		viewGroup.removeAllViews()
		indoorMapDataBindingHelper.setProgressVisible(parentBinding, false)
		viewGroup.addView(binding.root)
	}
}
