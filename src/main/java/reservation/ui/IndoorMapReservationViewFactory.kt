/*
 * Builds an IndoorMapReservationPseudoFragment from two kinds of objects: the screen-specific
 * objects passed to createView, and the collaborators the factory holds for its whole lifetime.
 * The held objects are themed state, binders, launchers and repositories, and each created view
 * gets the same instances. Callers supply the binding, view model, presenter, input and lifecycle
 * owner separately for each screen, so one factory can serve many screens.
 */
package reservation.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.accessibility2.ContentDescriptionBinder
import app.databinding2.ChartPanelBinding
import app.mapui.ToolbarDialogLauncher
import app.mapui.ToolbarDialogLauncherAlt
import app.parameter2.ParameterScreenPresenter
import app.state.ThemeColors
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationPseudoFragment
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import floorselector.IndoorMapReservationFloorSelectorViewHolderBinder
import indoormap.reservation.carousel.PointOfInterestViewHolderBinder
import reservation.usecases.CreateReservationsMapControllerUseCase
import ui.visibility.ViewVisibilityAnimator

/**
 * The constructor arguments are kept only to be forwarded. Nothing here reads or changes them, so
 * they stay shared by every fragment this factory creates.
 */
class IndoorMapReservationViewFactory(
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val indoorMapReservationFloorSelectorViewHolderBinder: IndoorMapReservationFloorSelectorViewHolderBinder,
    private val indoorMapReservationSelectedPointOfInterestViewHolderBinder: PointOfInterestViewHolderBinder,
    private val animationHelper: ViewVisibilityAnimator,
    private val reservationDataFactory: ReservationDataFactory,
    private val createReservationsMapController: CreateReservationsMapControllerUseCase,
    private val handleShowMapLegend: ToolbarDialogLauncherAlt,
    private val handleShowDrareVel: ToolbarDialogLauncher,
    private val indoorMapAccessibilityVoiceOver: ContentDescriptionBinder,
    private val documentRepository: DocumentRepository,
    private val isDark: LiveData<Boolean>,
) {
    /**
     * Each call builds a new pseudo fragment. Arguments are passed by position, so their order
     * must match the fragment constructor's parameter order exactly.
     */
    fun createView(
        binding: ChartPanelBinding,
        indoorMapReservationViewModel: IndoorMapReservationViewModel,
        parameterScreenWritebackManager: ParameterScreenPresenter,
        input: Input,
        lifecycleOwner: LifecycleOwner,
    ): IndoorMapReservationPseudoFragment {
        return IndoorMapReservationPseudoFragment(
            binding,
            indoorMapReservationViewModel,
            parameterScreenWritebackManager,
            input,
            lifecycleOwner,
            indoorMapReservationFloorSelectorViewHolderBinder,
            indoorMapReservationSelectedPointOfInterestViewHolderBinder,
            animationHelper,
            themeColorsLiveData,
            reservationDataFactory,
            createReservationsMapController,
            handleShowMapLegend,
            handleShowDrareVel,
            indoorMapAccessibilityVoiceOver,
            documentRepository,
            isDark,
        )
    }
}
