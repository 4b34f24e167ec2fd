/*
 * Loads reservation data for an input into a wrapper view model, waits for that model's state to
 * reach Success or Error, and then shows an indoor map either as a back-stacked fragment (modal)
 * or inside an existing frame layout (inline). In both paths the map provider comes from the
 * resolved template, and when none is set the default provider is used. Each provider type has its
 * own builder: ServiceNow goes through the reservation template conversion, and DalroRix goes
 * through the custom map view model. Both entry points must receive a non-null parameter view
 * model and input. If either is missing, loading throws before any state is observed.
 */
package indoormap.reservation

import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.indoormap.template.MapError
import app.indoormap.usecase.CustomMapReservationUseCase
import app.zalbebex.CustomMapViewModel
import app.zalbebex.MapEventListenerFactory
import app.zalbebex.MapPresenterFactory
import app.zalbebex.ParameterCustomMapFragment
import app.zalbebex.ParameterCustomMapFragmentProvider
import app.parameter2.ParameterPresenterFactory
import app.databinding2.ChartPanelBinding
import app.res.R2
import app.state.ThemeColors
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationFragment
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservableUiItemResponse
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationScreenFactory
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collectLatest
import map.provider.MapProviderResolver
import map.provider.ProviderResolutionError
import reservation.ui.IndoorMapReservationViewFactory
import reservation.ui.ReservationDataFactory
import ui.map.DispatcherProvider

/**
 * Implements ReservationFlow using only the injected factories and helpers; it keeps no mutable
 * state of its own between calls.
 */
internal class ReservationConductorImpl(
    private val mapViewListenerFactory: MapEventListenerFactory,
    private val customMapViewManagerFactory: MapPresenterFactory,
    private val indoorMapReservationPseudoFragmentFactory: IndoorMapReservationViewFactory,
    private val indoorMapReservationFragmentFactory: ReservationScreenFactory,
    private val parameterCustomMapModalFragmentFactory: ParameterCustomMapFragmentProvider,
    private val reservationDataFactory: ReservationDataFactory,
    private val parameterScreenWritebackManagerFactory: ParameterPresenterFactory,
    private val indoorMapReservationWrapperErrorHandler: ReservationViewRenderer,
    private val dispatcherProvider: DispatcherProvider,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val indoorMapPropertyParser: MapProviderResolver,
    private val createInitialMapInitModelsUseCase: CustomMapReservationUseCase,
    private val indoorMapDataBindingHelper: IndoorMapBindingFactory
) : ReservationFlow {

    companion object {
        /**
         * The provider used when the resolver reports ProviderResolutionError.NoProvider, in both
         * the modal and the inline path.
         */
        private val DEFAULT_MAP_PROVIDER = MapProviderType.DalroRix
    }

    /**
     * Suspends for as long as the wrapper's state is collected. With collectLatest, a new state
     * cancels the handling of the previous one, so every Success emission can add another
     * fragment.
     */
    override suspend fun showModalMapView(
        indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
        parameterViewModel: ParameterViewModel?,
        fragmentManager: FragmentManager
    ) {
        // Runs on the caller's dispatcher before the switch to main. A null parameterViewModel, or
        // a null input on it, throws IllegalStateException here.
        loadReservationData(indoorMapReservationWrapperViewModel, parameterViewModel, parameterViewModel?.input)
        withContext(dispatcherProvider.main()) {
            // A null wrapper view model means nothing is collected, and the call returns right
            // after loading.
            indoorMapReservationWrapperViewModel?.state?.collectLatest { uiState ->
                when (uiState) {
                    is ReservationsState.Success -> {
                        resolveModalMapProvider(uiState, fragmentManager, indoorMapReservationWrapperViewModel, parameterViewModel)
                    }

                    is ReservationsState.Error -> {
                        // Error states are rendered as an error fragment through the same fragment
                        // manager; states other than Success and Error are ignored.
                        indoorMapReservationWrapperErrorHandler.showErrorFragment(
                            uiState.indoorMapReservationsError,
                            fragmentManager
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Unlike the modal path, this one reacts to a single state only and then returns, so later
     * state changes do not rebuild the inline view.
     */
    override suspend fun showInlineMapView(
        indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
        indoorMapReservationViewModel: IndoorMapReservationViewModel?,
        parameterCustomMapViewModel: CustomMapViewModel?,
        parameterViewModel: ParameterViewModel?,
        binding: ChartPanelBinding,
        frameLayout: FrameLayout,
        input: Input?,
        lifecycleOwner: LifecycleOwner
    ) {
        // The input is passed explicitly here rather than read from parameterViewModel as in the
        // modal path; a null one still throws before any view work.
        loadReservationData(indoorMapReservationWrapperViewModel, parameterViewModel, input)

        withContext(dispatcherProvider.main()) {
            // first suspends until the first Success or Error and skips every other state. With a
            // null wrapper view model the result is null, and the when below falls through to
            // else.
            val uiState = indoorMapReservationWrapperViewModel
                ?.state
                ?.first { it is ReservationsState.Success || it is ReservationsState.Error }

            when (uiState) {
                is ReservationsState.Success -> {
                    // a state is only present when the wrapper view model is
                    resolveInlineMapProvider(
                        uiState,
                        indoorMapReservationWrapperViewModel!!,
                        indoorMapReservationViewModel,
                        parameterCustomMapViewModel,
                        parameterViewModel,
                        binding,
                        frameLayout,
                        input,
                        lifecycleOwner
                    )
                }

                is ReservationsState.Error -> {
                    // Errors are shown inside the given frame layout in place of the map rather
                    // than as a fragment.
                    indoorMapReservationWrapperErrorHandler.showErrorView(
                        uiState.indoorMapReservationsError,
                        binding,
                        frameLayout
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Adds the modal custom map fragment without a container view id, tagged with its log tag.
     */
    private fun addDalroRixFragment(fragmentManager: FragmentManager) {
        val modalMapFragment = parameterCustomMapModalFragmentFactory.newFragment()
        val tag = ParameterCustomMapFragment.logTag()

        // Using the tag as the back stack name lets the entry be popped by name; each call pushes
        // a new entry.
        fragmentManager.beginTransaction()
            .add(modalMapFragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    private fun addServiceNowFragment(
        uiState: ReservationsState.Success,
        fragmentManager: FragmentManager,
        input: Input
    ) {
        // A failed conversion is not caught here: getOrThrow rethrows it out through the collector
        // in showModalMapView.
        val (reservationTemplateModel, initialFloorReservableItems) = createInitialMapInitModelsUseCase
            .convertToReservationTemplate(uiState.customMapTemplateModel, uiState.reservationData)
            .getOrThrow()

        val fragment = indoorMapReservationFragmentFactory.createFragment(
            reservationTemplateModel,
            input,
            initialFloorReservableItems
        )
        // The fragment's simple class name serves as both the fragment tag and the back stack
        // name.
        val tag = IndoorMapReservationFragment::class.java.simpleName

        // Unlike the DalroRix fragment, this one is placed in R2.ViewIds.fragmentContainer, so the
        // host layout must contain that id.
        fragmentManager.beginTransaction()
            .add(R2.ViewIds.fragmentContainer, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    private fun loadReservationData(
        viewModel: IndoorMapReservationWrapperViewModel?,
        parameterViewModel: ParameterViewModel?,
        input: Input?
    ) {
        // Input is checked before the parameter view model, so when both are null the input
        // message is the one thrown.
        if (input == null) throw IllegalStateException("Input is null - cannot init")
        if (parameterViewModel == null) throw IllegalStateException("ParameterViewModel is null - cannot init")
        // This writeback manager goes only to the reservation data factory; the inline ServiceNow
        // view builds its own from the same factory.
        val parameterScreenWritebackManager = parameterScreenWritebackManagerFactory.create(parameterViewModel)

        // On success the wrapper view model receives Init with the reservation data, which is what
        // later drives its state toward Success or Error; on failure it receives an error action,
        // launched after the caller's Idle, so its state ends in Error and no collector waits.
        reservationDataFactory.create(input, parameterScreenWritebackManager)
            .onSuccess { reservationData ->
                viewModel?.onAction(MapProviderState.Init(reservationData))
            }
            .onFailure {
                // The failure's own throwable is forwarded, unlike the provider resolution
                // failures, which wrap a fresh IllegalArgumentException.
                viewModel?.onAction(MapProviderState.UnexpectedErrorGettingMapProviderType(it))
            }
    }

    /**
     * Used for the DalroRix provider in the inline path; ServiceNow uses addServiceNowMapView.
     */
    private fun addDalroRixMapView(
        frameLayout: FrameLayout,
        parameterCustomMapViewModel: CustomMapViewModel?,
        parameterViewModel: ParameterViewModel?,
        lifecycleOwner: LifecycleOwner,
        input: Input?
    ) {
        // A fresh chart panel binding is inflated on every call, with the frame layout's context,
        // so nothing from an earlier bind is reused.
        val chartPanel = indoorMapDataBindingHelper.inflateLayoutList(frameLayout.context)
        chartPanel.setReport(parameterCustomMapViewModel)
        // The theme colors LiveData is shared across every panel this instance inflates; with the
        // lifecycle owner set next, the binding observes it only while that owner is active.
        chartPanel.setLiveState(themeColorsLiveData)
        chartPanel.setLifecycleOwner(lifecycleOwner)
        // The binding is always attached to the frame layout, in place of the panel an earlier
        // bind of the row added (as the error view is), but the custom map is only built when
        // both view models are present; otherwise an empty chart panel is added.
        if (parameterViewModel != null && parameterCustomMapViewModel != null) {
            // checkNotNull(input) throws IllegalStateException only on this branch, so a null
            // input with a missing view model still gets the empty panel.
            parameterCustomMapViewModel.createCustomMapViewFromBinding(
                binding = chartPanel,
                parameterViewModel = parameterViewModel,
                input = checkNotNull(input),
                lifecycleOwner = lifecycleOwner,
                mapViewListenerFactory = mapViewListenerFactory,
                customMapViewManagerFactory = customMapViewManagerFactory
            )
        }
        // Clearing first keeps the frame layout at exactly one child, the new panel root.
        frameLayout.removeAllViews()
        frameLayout.addView(chartPanel.root)
    }

    /**
     * Builds the ServiceNow view into the given binding. It needs uiState's template and
     * reservation data plus both view models, and shows the error view on any failure.
     */
    private fun addServiceNowMapView(
        uiState: ReservationsState.Success,
        indoorMapReservationViewModel: IndoorMapReservationViewModel?,
        parameterViewModel: ParameterViewModel?,
        binding: ChartPanelBinding,
        mapProviderType: MapProviderType,
        input: Input?,
        lifecycleOwner: LifecycleOwner?
    ) {
        // The caller always passes a non-null owner, so this check only guards direct calls with
        // null.
        if (lifecycleOwner == null) throw IllegalArgumentException("Lifecycle Owner is Null")
        // The conversion runs outside runCatching, but its failure surfaces only through
        // getOrThrow inside the block, so it is still caught and can trigger the MapError
        // fallback.
        val reservationTemplateResult = createInitialMapInitModelsUseCase
            .convertToReservationTemplate(
                uiState.customMapTemplateModel,
                uiState.reservationData
            )
        // Any failure inside this block, including the two null view model checks below, is caught
        // here; only a MapError gets a fallback, every other error shows the error view.
        runCatching {
            // A conversion failure that is a MapError takes the fallback below; any other
            // throwable goes straight to the error view.
            val (reservationTemplateModel, initialFloorReservableItems) = reservationTemplateResult
                .getOrThrow()

            indoorMapReservationViewModel?.let { reservationViewModel ->
                parameterViewModel?.let { parameterModel ->
                    val reservationViewModels = ReservationViewModels(
                        indoorMapReservationViewModel = reservationViewModel,
                        parameterViewModel = parameterModel
                    )
                    // A new writeback manager is created for this view, separate from the one
                    // given to the reservation data factory while loading.
                    val parameterScreenWritebackManager = parameterScreenWritebackManagerFactory.create(
                        reservationViewModels.parameterViewModel
                    )

                    // The fallback branch has no template or items to use, which is why it calls
                    // setMapProviderType instead of initialize.
                    val reportTemplateModel = reservationTemplateModel
                    val fromNowOnAll = initialFloorReservableItems

                    indoorMapReservationPseudoFragmentFactory.createView(
                        binding = binding,
                        indoorMapReservationViewModel = reservationViewModels.indoorMapReservationViewModel,
                        parameterScreenWritebackManager = parameterScreenWritebackManager,
                        input = checkNotNull(input),
                        lifecycleOwner = lifecycleOwner
                    ).initialize(
                        reportTemplateModel,
                        with(ReservableUiItemResponse) { fromNowOnAll.toReservableUiItemResponse() }
                    )
                } ?: throw IllegalArgumentException("Parameter View Model is null")
            } ?: throw IllegalArgumentException("Reservation View Model is null")
        }.onFailure { error ->
            when (error) {
                is MapError -> {
                    // Fallback for a MapError: builds the same view but shows the provider type
                    // instead of binding reservation items; a failure here shows the error view.
                    runCatching {
                        // Reached both when the conversion fails with a MapError and when view
                        // creation or initialize throws one; the same null view model checks apply
                        // again.
                        indoorMapReservationViewModel?.let { reservationViewModel ->
                            parameterViewModel?.let { parameterModel ->
                                val reservationViewModels = ReservationViewModels(
                                    indoorMapReservationViewModel = reservationViewModel,
                                    parameterViewModel = parameterModel
                                )
                                val parameterScreenWritebackManager = parameterScreenWritebackManagerFactory.create(
                                    reservationViewModels.parameterViewModel
                                )

                                indoorMapReservationPseudoFragmentFactory.createView(
                                    binding = binding,
                                    indoorMapReservationViewModel = reservationViewModels.indoorMapReservationViewModel,
                                    parameterScreenWritebackManager = parameterScreenWritebackManager,
                                    input = checkNotNull(input),
                                    lifecycleOwner = lifecycleOwner
                                ).setMapProviderType(mapProviderType)
                            } ?: throw IllegalArgumentException("Parameter View Model is null")
                        } ?: throw IllegalArgumentException("Reservation View Model is null")
                    }.onFailure {
                        // Both error outputs use the binding's own frameLayout, because the frame
                        // layout given to showInlineMapView is not passed into this method.
                        indoorMapReservationWrapperErrorHandler.showErrorView(IndoorMapReservationsViewError.IndoorMapError, binding, binding.frameLayout)
                    }
                }
                else -> indoorMapReservationWrapperErrorHandler.showErrorView(IndoorMapReservationsViewError.IndoorMapError, binding, binding.frameLayout)
            }
        }
    }

    /**
     * Resolves the provider for the modal path. Only NoProvider falls back to the default, and
     * every other resolution error is reported back to the wrapper view model.
     */
    private fun resolveModalMapProvider(
        uiState: ReservationsState.Success,
        fragmentManager: FragmentManager,
        viewModel: IndoorMapReservationWrapperViewModel,
        parameterViewModel: ParameterViewModel?
    ) {
        // A null input on parameterViewModel throws IllegalStateException from inside these
        // handlers and is not caught in this method.
        indoorMapPropertyParser.resolve(uiState.customMapTemplateModel)
            .onSuccess { mapProviderType ->
                showModalMapForProvider(
                    mapProviderType,
                    fragmentManager,
                    uiState,
                    parameterViewModel?.input ?: throw IllegalStateException("Input CAN NOT be null")
                )
            }.onFailure { error ->
                if (error == ProviderResolutionError.NoProvider) {
                    // With no provider configured the default is DalroRix, so the modal custom map
                    // fragment is added.
                    showModalMapForProvider(
                        DEFAULT_MAP_PROVIDER,
                        fragmentManager,
                        uiState,
                        parameterViewModel?.input ?: throw IllegalStateException("Input CAN NOT be null")
                    )
                } else {
                    // In the modal path this action reaches the view model while showModalMapView
                    // is still collecting its state, so any new state it emits is handled there.
                    viewModel.onAction(
                        MapProviderState.UnexpectedErrorGettingMapProviderType(
                            throwable = IllegalArgumentException("Unable to retrieve MapProviderType")
                        )
                    )
                }
            }
    }

    /**
     * Mirrors resolveModalMapProvider for the inline path, with the same fallback to the default
     * on NoProvider.
     */
    private fun resolveInlineMapProvider(
        uiState: ReservationsState.Success,
        viewModel: IndoorMapReservationWrapperViewModel,
        indoorMapReservationViewModel: IndoorMapReservationViewModel?,
        parameterCustomMapViewModel: CustomMapViewModel?,
        parameterViewModel: ParameterViewModel?,
        binding: ChartPanelBinding,
        frameLayout: FrameLayout,
        input: Input?,
        lifecycleOwner: LifecycleOwner
    ) {
        // Input stays nullable here and is checked only inside the provider builders, not up front
        // as in the modal path.
        indoorMapPropertyParser.resolve(uiState.customMapTemplateModel)
            .onSuccess { mapProviderType ->
                showInlineMapForProvider(
                    mapProviderType,
                    uiState,
                    indoorMapReservationViewModel,
                    parameterCustomMapViewModel,
                    parameterViewModel,
                    binding,
                    frameLayout,
                    input,
                    lifecycleOwner
                )
            }
            .onFailure { error ->
                if (error == ProviderResolutionError.NoProvider) {
                    // Falling back to DalroRix means addDalroRixMapView replaces the frame
                    // layout's content with a chart panel.
                    showInlineMapForProvider(
                        DEFAULT_MAP_PROVIDER,
                        uiState,
                        indoorMapReservationViewModel,
                        parameterCustomMapViewModel,
                        parameterViewModel,
                        binding,
                        frameLayout,
                        input,
                        lifecycleOwner
                    )
                } else {
                    // showInlineMapView has already taken its single state, so any state this
                    // action causes is not rendered by that call.
                    viewModel.onAction(
                        MapProviderState.UnexpectedErrorGettingMapProviderType(
                            throwable = IllegalArgumentException("Error while retrieving MapProviderType")
                        )
                    )
                }
            }
    }

    /**
     * Sends inline rendering to the builder for the resolved provider. ServiceNow draws into the
     * existing binding, while DalroRix inflates a new panel into the frame layout.
     */
    private fun showInlineMapForProvider(
        mapProviderType: MapProviderType,
        uiState: ReservationsState.Success,
        indoorMapReservationViewModel: IndoorMapReservationViewModel?,
        parameterCustomMapViewModel: CustomMapViewModel?,
        parameterViewModel: ParameterViewModel?,
        binding: ChartPanelBinding,
        frameLayout: FrameLayout,
        input: Input?,
        lifecycleOwner: LifecycleOwner
    ) {
        when (mapProviderType) {
            // The provider type is passed along so that the MapError fallback can show it.
            MapProviderType.ServiceNow -> addServiceNowMapView(
                uiState,
                indoorMapReservationViewModel,
                parameterViewModel,
                binding,
                mapProviderType,
                input,
                lifecycleOwner
            )
            // This builder needs only the frame layout, the custom map view model, the parameter
            // view model, the owner and the input; uiState and binding are not used here.
            MapProviderType.DalroRix -> addDalroRixMapView(
                frameLayout,
                parameterCustomMapViewModel,
                parameterViewModel,
                lifecycleOwner,
                input
            )
        }
    }

    /**
     * Sends modal rendering to the fragment for the resolved provider; here the input is already
     * non-null.
     */
    private fun showModalMapForProvider(
        mapProviderType: MapProviderType,
        fragmentManager: FragmentManager,
        uiState: ReservationsState.Success,
        input: Input
    ) {
        when (mapProviderType) {
            // ServiceNow needs uiState and the input to build its reservation fragment.
            MapProviderType.ServiceNow -> addServiceNowFragment(uiState, fragmentManager, input)
            // The DalroRix fragment is created without the state or the input.
            MapProviderType.DalroRix -> addDalroRixFragment(fragmentManager)
        }
    }

}
