/*
 * A fragment with no layout of its own that starts the reservation map flow. On creation it takes
 * two view models from its parent fragment's store, so it shares them with the parent. Once its
 * lifecycle is created, it passes them and the parent's FragmentManager to the injected
 * ReservationFlow, which shows the modal map. onCreate must run before the launched block, because
 * that block reads both lateinit fields.
 */
package indoormap.reservation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zennetec.mobilesky.parameter.ParameterViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import viewmodel.ProviderMapViewModelFactory

internal class IndoorMapReservationWrapperFragment : DaggerFragment() {

	companion object {
		private val TAG: String = IndoorMapReservationWrapperFragment::class.java.simpleName
		val tag: String
			get() = TAG

		fun newInstance(): IndoorMapReservationWrapperFragment {
			return IndoorMapReservationWrapperFragment()
		}
	}

	@Inject
	lateinit var viewModelFactory: ProviderMapViewModelFactory

	@Inject
	lateinit var indoorMapReservationConductor: ReservationFlow

	private lateinit var indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel

	private lateinit var parameterViewModel: ParameterViewModel

	/**
	 * Both view models come from the parent's ViewModelStore, so they outlive this fragment. If
	 * there is no parent fragment, neither field is set.
	 */
	private fun initViewModel() {
		parentFragment?.let { parent ->
			val viewModelStore = parent.viewModelStore
			indoorMapReservationWrapperViewModel = ViewModelProvider(store = viewModelStore, factory = viewModelFactory)[IndoorMapReservationWrapperViewModel::class.java]
			parameterViewModel = ViewModelProvider(store = viewModelStore, factory = viewModelFactory)[ParameterViewModel::class.java]
		}

	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The view models are looked up on every creation, so a restore with saved state sets the
		// lateinit fields too.
		initViewModel()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// The block runs once the lifecycle is at least CREATED. By then onCreate has already
		// tried to fill both fields.
		lifecycleScope.launchWhenCreated {
			indoorMapReservationConductor.showModalMapView(
				indoorMapReservationWrapperViewModel, parameterViewModel, parentFragmentManager
			)
		}
		return super.onCreateView(inflater, container, savedInstanceState)
	}
}
