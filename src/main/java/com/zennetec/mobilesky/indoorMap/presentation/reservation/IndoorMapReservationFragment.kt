/*
 * Shows the indoor map reservation screen inside a parent input form, using the chart panel
 * layout. Callers build it through create, which packs the template model, the input and the first
 * floor's reservable items into safeArguments; the getters below unpack them again. onCreateView
 * inflates the binding, fetches both view models, sets up the header row and hands everything to
 * the view from IndoorMapReservationViewFactory, which does the map work.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.core2.DrawableIds
import app.databinding2.ChartPanelBinding
import app.navigation.ReservableItemResponse
import app.parameter2.ParameterPresenterFactory
import app.safeargs.SafeArgsDaggerSupportFragment
import app.state.ThemeColors
import viewmodel.ProviderMapViewModelFactory
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservableUiItemResponse.Companion.toReservableUiItemResponse
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import indoormap.view.MapViewProvider
import javax.inject.Inject
import org.parceler.Parcels
import reservation.ui.IndoorMapReservationViewFactory

class IndoorMapReservationFragment : SafeArgsDaggerSupportFragment() {
    /**
     * Set in onCreateView; setupViews and bindReservationScreen both read it, so they must run
     * after the inflate.
     */
    private lateinit var binding: ChartPanelBinding

    @Inject
    lateinit var screenTracker: MapViewProvider

    @Inject
    lateinit var indoorMapReservationPseudoFragmentFactory: IndoorMapReservationViewFactory

    @Inject
    lateinit var parameterScreenWritebackManagerFactory: ParameterPresenterFactory

    @Inject
    lateinit var viewModelFactory: ProviderMapViewModelFactory

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    /**
     * The reservation view model comes from the activity's ViewModelStore; the parameter view model
     * from the parent's, the input form this screen is added to, so the picked spaces reach its
     * input.
     */
    private lateinit var indoorMapReservationViewModel: IndoorMapReservationViewModel
    private lateinit var parameterViewModel: ParameterViewModel

    /**
     * Needs binding and parameterViewModel set first. The header row takes its title from the
     * parameter input's label, which may be null. Clicking the row leaves the screen with a back
     * press, then drops the edits and ends editing on the parameter view model.
     */
    private fun setupViews() {
        binding.toggleRow.root.visibility = View.VISIBLE
        binding.toggleRow.setTitle(parameterViewModel.getInput()?.label)
        binding.toggleRow.iconView.setImageResource(DrawableIds.ic_pin_check)
        binding.toggleRow.rootLayout.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
            parameterViewModel.discardChanges()
            parameterViewModel.finishEditing()
        }
    }

    /**
     * Builds the reservation view from the binding, the reservation view model, a presenter made
     * from parameterViewModel, the unpacked input and the view's lifecycle owner. It then starts
     * that view with the template and the items of the first floor shown.
     */
    private fun bindReservationScreen(
        reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel,
        initialFloorReservableItems: ReservableUiItemResponse,
    ) {
        indoorMapReservationPseudoFragmentFactory
            .createView(
                binding,
                indoorMapReservationViewModel,
                parameterScreenWritebackManagerFactory.create(parameterViewModel),
                input,
                viewLifecycleOwner
            )
            .initialize(reservationTemplateModel, initialFloorReservableItems)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChartPanelBinding.inflate(inflater, container, false)
        binding.setDataLiveData(themeColors)

        indoorMapReservationViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        ).get(IndoorMapReservationViewModel::class.java)

        // requireParentFragment throws IllegalStateException when this fragment was added straight
        // to the activity, so it must be added as a child fragment.
        parameterViewModel = ViewModelProvider(
            requireParentFragment().viewModelStore,
            viewModelFactory
        ).get(ParameterViewModel::class.java)

        // Both view models must be fetched before these calls, because reading an unset lateinit
        // field throws.
        setupViews()
        bindReservationScreen(
            templateModel,
            initialReservableItems
        )
        return binding.root
    }

    /**
     * Computed on each read from safeArguments, with no backing field. checkNotNull throws
     * IllegalStateException with the message below when the arguments were not filled by create.
     */
    private val initialReservableItems: ReservableUiItemResponse
        get() = checkNotNull(
            safeArguments.getParcelable<ReservableUiItemResponse>(
                BUNDLE_KEY_INDOOR_MAP_INITIAL_RESERVABLE_ITEMS
            )
        ) {
            "This value should NOT be null. Was this class instantiated without " +
                "using a Factory or newInstance()?"
        }

    /**
     * Unwrapped with Parceler, because the bundle holds the wrapper that create stored rather than
     * the Input itself.
     */
    private val input: Input
        get() = Parcels.unwrap(safeArguments.getParcelable<Parcelable>(BUNDLE_KEY_INPUT))

    private val templateModel: IndoorMapTemplateModel.ReservationTemplateModel
        get() = checkNotNull(
            Parcels.unwrap<IndoorMapTemplateModel.ReservationTemplateModel>(
                safeArguments.getParcelable<Parcelable>(BUNDLE_KEY_INDOOR_MAP_TEMPLATE_MODEL)
            )
        ) {
            "This value should NOT be null. Was this class instantiated without " +
                "using a Factory or newInstance()?"
        }

    companion object {
        private const val BUNDLE_KEY_INDOOR_MAP_TEMPLATE_MODEL = "BUNDLE_KEY_INDOOR_MAP_TEMPLATE_MODEL"

        private const val BUNDLE_KEY_INPUT = "input"

        private const val BUNDLE_KEY_INDOOR_MAP_INITIAL_RESERVABLE_ITEMS =
            "BUNDLE_KEY_INDOOR_MAP_INITIAL_RESERVABLE_ITEMS"

        /**
         * The template and input go in as Parceler wrappers and the response goes in as the
         * Parcelable ReservableUiItemResponse, each under the key its getter reads.
         */
        fun create(
            reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel,
            input: Input,
            reservableItemResponse: ReservableItemResponse
        ): IndoorMapReservationFragment {
            val fragment = IndoorMapReservationFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_KEY_INDOOR_MAP_TEMPLATE_MODEL, Parcels.wrap(reservationTemplateModel))
            bundle.putParcelable(BUNDLE_KEY_INPUT, Parcels.wrap(input))
            bundle.putParcelable(
                BUNDLE_KEY_INDOOR_MAP_INITIAL_RESERVABLE_ITEMS,
                reservableItemResponse.toReservableUiItemResponse()
            )
            fragment.safeArguments = bundle
            return fragment
        }
    }
}
