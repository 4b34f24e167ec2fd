/*
 * Builds the object graph for the indoor map feature: each function takes its collaborators as
 * parameters and returns one implementation typed by its interface, covering the map view,
 * directions sheets, start-location editing, more-actions menus, theming, settings and the
 * reservation flow. The object holds no fields, and no function calls another. A result reaches
 * its consumers only when a caller passes it into their parameters, so callers must build
 * dependencies before dependents, for example the bitmap decoder before the bottom-sheet state
 * factory. Most functions construct a new object on each call, so any sharing of one instance is
 * up to the caller.
 */
package app.factory2

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import accessibility.AccessibilitySettings
import accessibility.MapAccessibilityPreferences
import app.sync.UpdateFetcher
import bitmap.PreferencesStore
import bitmap.PreferencesStoreImpl
import bottomsheet.BottomSheetViewManager
import bottomsheet.BottomSheetViewManagerImpl
import bottomsheet.FloorAdapter
import indoormap.fentelin.bottomsheet.BottomSheetViewBinder
import indoormap.fentelin.bottomsheet.BottomSheetViewBinderImpl
import ui.bottomsheet.BottomSheetFactory
import bottomsheetfactory.BottomSheetFactoryImpl
import indoormap.cache.ClearMapCacheUseCase
import indoormap.cache.GetCacheSizeInBytesUseCase
import indoormap.reservation.carousel.PointOfInterestViewHolderBinder
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationViewModel
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationScreenFactory
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.analytics.AppseeAnalytics
import app.config.ConfigSource
import app.config.ResourceConfig
import app.indoormap.ActivityContainerResolver
import app.indoormap.ContainerResolver
import usecase.conversion.FentelinConverter
import fentelin.direction.DirectionUiModelMapper
import fentelin.direction.DirectionUiModelMapperImpl
import app.indoormap.direction.DefaultIndicatorProvider
import app.indoormap.direction.IndicatorProvider
import ui.map.DispatcherProvider
import app.indoormap.editlocation.EditLocationStateProviderImpl
import app.indoormap.editlocation.EditStartLocationHost
import app.permission2.HandleEditScreenPermissionActionUseCase
import app.permission2.HandleEditScreenShowLocationUseCase
import app.permission2.InitEditStartLocationUseCase
import app.permission2.MoreActionItemClickUseCase
import app.permission2.ScreenClickLocationUseCase
import errormessage.ErrorMessageResolver
import errormessage.ResourceErrorMessageResolver
import app.bravimex.ReservationBraviMex
import app.bravimex.FentelinBraviMex
import floorselector.IndoorMapReservationFloorSelectorViewHolderBinder
import app.fentelin2.DefaultFocusPolicy
import app.fentelin2.FocusPolicy
import app.fentelin2.FocusResolver
import app.fentelin2.StateFocusResolver
import app.icons2.BitmapFactory2
import app.icons2.IconProvider
import app.icons2.PinIconProvider
import indoormap.image.ImageLoader2
import indoormap.image.ResourceImageLoader
import app.core2.AppComponent
import app.core2.ServerVersion
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import editlocation.LocationNameLabels
import editlocation.ResourceLocationNameLabels
import app.document2.DefaultFentelinConductor
import app.document2.FentelinConductor
import map.logging.MapEventHandler
import app.di7.MapAction
import app.zalbebex.MapEventListenerFactory
import app.zalbebex.MapPresenterFactory
import app.zalbebex.ParameterCustomMapFragmentProvider
import app.indoormap.report.LegacyMapDocumentBuilder
import app.indoormap.report.MapDocumentProvider
import indoormap.IndoorMapFragmentLifecycleListener
import indoormap.IndoorMapLifecycleDispatcher
import map.provider.DefaultMapProviderResolver
import map.provider.MapProviderResolver
import tormeza.HalfMapViewSizer
import tormeza.MapViewSizer
import app.indoormap.state2.MapStateProvider
import app.mapui.DirectionModeMapper
import app.mapui.HandleShowMapAttributionUseCase
import app.mapui.DrareVelMapper
import app.mapui.MapLegendMapper
import app.mapui.ToolbarDialogLauncher
import app.mapui.ToolbarDialogLauncherAlt
import indoormap.view.MapViewOptionsFactory
import indoormap.view.MapViewOptionsFactoryImpl
import indoormap.view.MapViewProvider
import indoormap.view.MapViewProviderImpl
import indoormap.view.MapViewUUIDProvider
import indoormap.view.MapViewUUIDProviderImpl
import app.settings2.SettingsFlags
import app.state.ThemeColors
import app.moreactions2.MapLegendMoreActions
import app.moreactions2.MapLegendMoreActionsCopy
import app.moreactions2.FentelinMoreActions
import app.moreactions.IndoorMapItemProvider
import app.moreactions.MoreActionItemProvider
import app.moreactions.MoreActionsLabels
import app.moreactions.MoreActionsLabelsImpl
import app.navigation4.NavigationDataUiMapper
import app.navigation4.NavigationDataUiMapperImpl
import navigation.state.DefaultNavigationStateProvider
import navigation.state.NavigationStateProvider
import app.orientation.OrientationController
import app.orientation.OrientationControllerImpl
import app.parameter2.ParameterPresenterFactory
import app.parameter2.ParameterPresenterFactoryImpl
import reservation.parse.InputValueConverter
import map.performance.BookingRepository
import map.performance.FentelinPerformanceTracker
import location.permission.RequiredPermissionsProvider
import location.permission.SdkDependentPermissionsProvider
import indoormap.pointofinterest.PointOfInterestUiMapper
import indoormap.pointofinterest.PointOfInterestUiMapperImpl
import app.indoormap.repository.IndoorMapRepository
import reservation.usecases.ReservationCache
import reservation.usecases.ReservationRepository
import reservation.usecases.ReservationStore
import reservation.usecases.CreateReservationsMapControllerUseCase
import selrerio.ReservationStateProviderImpl
import selrerio.ReservationViewModel
import app.reservation.state.ReservationSource
import app.reservation.state.ReservationStateFactoryImpl
import reservation.ui.IndoorMapReservationViewFactory
import reservation.ui.ReservationDataFactory
import reservation.ui.ReservationDataMapper
import reservation.usecase.HandleReservationCarouselScrolledEventUseCase
import reservation.usecase.HandleReservationFloorSelectedUseCase
import indoormap.reservation.IndoorMapBindingFactory
import indoormap.reservation.IndoorMapReservationWrapperViewModel
import indoormap.reservation.ReservationConductorImpl
import indoormap.reservation.ReservationFlow
import indoormap.reservation.ReservationViewRenderer
import indoormap.reservation.ReservationViewRendererImpl
import navigation.segment.DefaultSegmentInsets
import navigation.segment.DefaultSegmentPositionResolver
import navigation.segment.SegmentInsets
import navigation.segment.SegmentPositionResolver
import app.viewmodel.inject.ContextFileSizeFormatter
import app.viewmodel.inject.FileSizeFormatter
import app.viewmodel.inject.MapSettingsViewModel
import sgv.cache.SgvItemCache
import valrolix.SgvViewFactory
import valrolix.SgvViewFactoryImpl
import app.indoormap.style.ColorSource
import app.indoormap.style.IndoorMapStyleBuilder
import app.indoormap.style.ThemeColorSource
import app.indoormap.style.ThemedStyleBuilder
import tabvisibility.BottomNavVisibilityHelper
import tabvisibility.BottomNavVisibilityHelperImpl
import tabvisibility.TabVisibilityEventDispatcher
import tabvisibility.ViewModelTabVisibilityEventDispatcher
import app.indoormap.template.DefaultFentelinModelMapper
import app.indoormap.template.ReservationTemplateMapper
import app.indoormap.template.ReservationTemplateMapperImpl
import app.indoormap.template.FentelinModelMapper
import app.indoormap.template.FentelinTemplateMapper
import app.indoormap.template.FentelinTemplateMapperImpl
import theming.ApiService
import theming.ApiServiceImpl
import theming.BottomSheetThemingManager
import theming.BottomSheetThemingManagerImpl
import topsheet.TopSheetViewBinder
import topsheet.TopSheetViewBinderImpl
import topsheet.TopSheetViewManager
import topsheet.TopSheetViewManagerImpl
import app.theme2.ThemeApplier
import app.theme2.ThemeColorApplier
import indoormap.traveltime.ResourcesTravelTimeTextGenerator
import indoormap.traveltime.TravelTimeFormatter
import indoormap.traveltime.TravelTimeFormatterImpl
import indoormap.traveltime.TravelTimeTextGenerator
import app.indoormap.usecase.CustomMapReservationUseCase
import app.indoormap.usecase.GetCustomMapTemplateModelUseCase
import app.indoormap.usecase.GetFloorsFromReferenceListUseCase
import app.indoormap.usecase.FentelinTemplateProvider
import ui.visibility.AnimatedViewVisibilityAnimator
import ui.visibility.ViewVisibilityAnimator
import app.accessibility2.BottomSheetDescriptionMapper
import app.accessibility2.ContentDescriptionBinder
import app.accessibility2.NavigationAccessibilityBinder
import app.accessibility2.RoutePreferenceDescriptionMapper
import app.accessibility2.TopSheetDescriptionCreator
import app.accessibility2.TopSheetDescriptionMapper
import app.indoormap.fentelin.HandleGetDirectionsUseCase
import app.indoormap.fentelin.HandleLaunchStartLocationSelectionUseCase
import app.indoormap.fentelin.HandleLocationProviderInfoUseCase
import app.indoormap.fentelin.HandleShowLocationPermissionUseCase
import app.indoormap.fentelin.HandleFentelinDispatchUseCase
import app.indoormap.fentelin.HandleFentelinMoreActionSelectableItemClickedUseCase
import app.indoormap.fentelin.InitializeFentelinViewModelUseCase
import app.indoormap.fentelin.LaunchStartLocationHandler
import app.indoormap.fentelin.SimulatedPathLoader
import app.indoormap.fentelin.StartLocationActionHandler
import app.indoormap.fentelin.StartLocationProviderHandler
import app.indoormap.fentelin.FentelinActionDispatcher
import app.indoormap.fentelin.FentelinLocationFocusUseCase
import app.indoormap.fentelin.FentelinResultHandler
import indoormap.fentelin.presentation.DefaultFentelinStateFactory
import indoormap.fentelin.presentation.FentelinStateFactory
import fentelin.OverviewController
import fentelin.OverviewState
import fentelin.FentelinPropertiesStore
import fentelin.directions.DirectionsViewModel
import fentelin.directions.FentelinStateProviderImpl
import app.fentelin.FentelinStateFactory as CreateNavigationUiStateUseCase
import app.fentelin.CreateRouteOverviewStateUseCase

/**
 * Stateless holder of factory functions; since it keeps nothing between calls, calling a function
 * twice gives two unrelated objects, except where it returns an existing value.
 */
object IndoorMapModule2 {
    /**
     * Builds the map view provider from the environment's URL plus the auth fetcher, colour
     * source, view options factory and UUID provider produced by the functions below.
     */
    fun provideMapViewProvider(
        authTokenProvider: UpdateFetcher,
        environment: AppComponent?,
        indoorMapColorFactory: ColorSource,
        mapViewOptionsFactory: MapViewOptionsFactory,
        mapViewUUIDProvider: MapViewUUIDProvider
    ): MapViewProvider {
        // A null environment ends construction with a RuntimeException instead of a map view
        // provider with no server to talk to.
        if (environment == null) {
            throw RuntimeException("Null environment - shouldn't happen here")
        }
        // The not-null assertion throws a NullPointerException when the environment exists but its
        // URL is null, so both checks must pass before the provider is built.
        val instanceUrl = environment.environmentURL!!
        // The URL goes first, followed by the remaining collaborators in the same order they are
        // declared as parameters.
        return MapViewProviderImpl(
            instanceUrl, authTokenProvider, indoorMapColorFactory, mapViewOptionsFactory, mapViewUUIDProvider
        )
    }

    /**
     * Has no inputs; the resulting options factory is one of the map view provider's inputs.
     */
    fun provideMapViewOptionsFactory(): MapViewOptionsFactory {
        return MapViewOptionsFactoryImpl()
    }

    /**
     * Has no inputs; the resulting UUID provider is the last argument to the map view provider.
     */
    fun provideMapViewUUIDProvider(): MapViewUUIDProvider {
        return MapViewUUIDProviderImpl()
    }

    /**
     * The animator returned here is the animation helper that the reservation view factory
     * receives.
     */
    fun provideAnimationHelper(): ViewVisibilityAnimator {
        return AnimatedViewVisibilityAnimator()
    }

    /**
     * Combines the provider resolver with the document provider; the document provider wraps a
     * converter from the legacy model, so both must exist before the conductor.
     */
    fun provideIndoorMapLauncher(indoorMapPropertyParser: MapProviderResolver, indoorMapFragmentFactory: MapDocumentProvider): FentelinConductor {
        return DefaultFentelinConductor(indoorMapPropertyParser, indoorMapFragmentFactory)
    }

    /**
     * The focus policy takes no inputs and exists only to be handed to the location focus use
     * case.
     */
    fun provideIndoorMapFocusLogic(): FocusPolicy {
        return DefaultFocusPolicy()
    }

    /**
     * Pairs the focus policy with the resource-backed default configuration, so focus behaviour
     * can depend on values read from app resources.
     */
    fun provideIndoorMapFocusHandler(
        indoorMapFocusLogic: FocusPolicy,
        indoorMapDefaultConfigurationProvider: ConfigSource
    ): FentelinLocationFocusUseCase {
        // Argument order matches parameter order: policy first, configuration second.
        return FentelinLocationFocusUseCase(indoorMapFocusLogic, indoorMapDefaultConfigurationProvider)
    }

    /**
     * The same resolver type also goes to the reservation conductor, so directions and
     * reservations resolve map providers through one interface.
     */
    fun provideIndoorMapPropertyParser(): MapProviderResolver {
        return DefaultMapProviderResolver()
    }


    /**
     * The view manager needs both a sheet factory and a binder, so the binder and its six
     * collaborators must already be built.
     */
    fun provideBottomSheetController(bottomSheetManagerProvider: BottomSheetFactory, bottomSheetViewBinder: BottomSheetViewBinder): BottomSheetViewManager {
        return BottomSheetViewManagerImpl(bottomSheetManagerProvider, bottomSheetViewBinder)
    }

    /**
     * The list order decides the order in which these items are handed to the fentelin
     * more-actions; route preferences come first and the map legend second.
     */
    fun provideDefaultMoreActionItems(): List<SelectableMoreActionItem> {
        // Builds a new read-only list on each call, but both entries are the shared instance
        // values of their item types.
        return listOf(
            SelectableMoreActionItem.RoutePreferences.instance, SelectableMoreActionItem.MapLegend.instance
        )
    }

    /**
     * Takes the labels and the item list from the caller; with the default list, the menu holds
     * exactly the two items built above.
     */
    fun provideFentelinMoreActionItems(
        stringProvider: MoreActionsLabels,
        fentelinMoreActionItems: List<SelectableMoreActionItem>
    ): FentelinMoreActions {
        return FentelinMoreActions(stringProvider, fentelinMoreActionItems)
    }

    /**
     * The theming manager parameter is the BottomSheetThemingManager type built by
     * provideBottomSheetColorManager, not the ApiService that provideBottomSheetThemingManager
     * returns; the floor adapter, in turn, is themed by that ApiService.
     */
    fun provideBottomSheetViewBinder(
        mapMobileViewGenerator: SgvViewFactory,
        indoorMapLogger: MapEventHandler,
        bottomSheetThemingManager: BottomSheetThemingManager,
        stringProvider: LocationNameLabels,
        directionsAdapter: FloorAdapter,
        apiVersion: ServerVersion
    ): BottomSheetViewBinder {
        // All six collaborators are passed in declared order, ending with the server version value
        // supplied by the caller.
        return BottomSheetViewBinderImpl(
            mapMobileViewGenerator,
            indoorMapLogger,
            bottomSheetThemingManager,
            stringProvider,
            directionsAdapter,
            apiVersion
        )
    }

    /**
     * The sheet factory has no inputs and is consumed only by the bottom-sheet view manager.
     */
    fun provideBottomSheetManagerProvider(): BottomSheetFactory {
        return BottomSheetFactoryImpl()
    }

    /**
     * The returned state factory feeds three builders below: the navigation state use case, the
     * route overview state provider and the route overview state use case.
     */
    fun provideBottomSheetUiStateFactory(
        resources: Resources,
        bitmapDecoder: PreferencesStore,
        directionUiModelFactory: DirectionUiModelMapper,
        travelTimeStringProvider: TravelTimeFormatter
    ): FentelinStateFactory {
        // Resources, the bitmap decoder, the direction mapper and the travel time formatter are
        // passed in declared order; the trailing comma is allowed Kotlin syntax and passes nothing
        // extra.
        return DefaultFentelinStateFactory(
            resources, bitmapDecoder, directionUiModelFactory, travelTimeStringProvider,
        )
    }

    /**
     * The adapter is themed by the ApiService built from ThemeColors and is handed to the
     * bottom-sheet view binder.
     */
    fun provideDirectionsAdapter(themingManager: ApiService): FloorAdapter {
        return FloorAdapter(themingManager)
    }


    /**
     * The top-sheet manager delegates binding to the binder it wraps, which applies theme colours
     * through the ThemeApplier built from ThemeColors.
     */
    fun provideTopSheetPresenter(topSheetViewBinder: TopSheetViewBinder): TopSheetViewManager {
        return TopSheetViewManagerImpl(topSheetViewBinder)
    }

    /**
     * The theming input is the ThemeColorApplier from provideTopSheetThemingManager.
     */
    fun provideTopSheetViewBinder(topSheetThemingManager: ThemeApplier): TopSheetViewBinder {
        return TopSheetViewBinderImpl(topSheetThemingManager)
    }



    /**
     * The return type is the bottom-sheet description mapper, implemented by the route preference
     * mapper.
     */
    fun provideAccessibilityAnnouncer(): BottomSheetDescriptionMapper {
        return RoutePreferenceDescriptionMapper()
    }

    /**
     * The return type is the top-sheet description mapper, implemented by the description creator.
     */
    fun provideAccessibilityHelper(): TopSheetDescriptionMapper {
        return TopSheetDescriptionCreator()
    }

    /**
     * The container resolver depends only on the event handler.
     */
    fun provideIndoorBraviMexHelper(indoorMapLogger: MapEventHandler): ContainerResolver {
        return ActivityContainerResolver(indoorMapLogger)
    }

    /**
     * The binder built from Context is one of the inputs to the reservation view factory.
     */
    fun provideIndoorMapAccessibilityVoiceOver(context: Context): ContentDescriptionBinder {
        return NavigationAccessibilityBinder(context)
    }

    /**
     * Groups the three results an action can lead to: getting directions, launching start-location
     * selection and showing location provider info.
     */
    fun provideShowStartLocationSelectionHandler(
        handleShowStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
        handleShowLocationUseCase: HandleLocationProviderInfoUseCase,
        handleGetDirectionsUseCase: HandleGetDirectionsUseCase
    ): FentelinResultHandler {
        // The constructor takes the directions use case first, though the function declares it
        // last; the three types differ, so a swap would not compile.
        return FentelinResultHandler(
            handleGetDirectionsUseCase, handleShowStartLocationSelectionUseCase, handleShowLocationUseCase
        )
    }

    /**
     * The dispatch use case wraps only the launch-start-location use case, with no permission
     * check.
     */
    fun provideStartLocationSelectionHandler(
        handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase
    ): HandleFentelinDispatchUseCase {
        return HandleFentelinDispatchUseCase(handleLaunchStartLocationSelectionUseCase)
    }

    /**
     * Combines directions and location-info handling with the permission provider, so the
     * dispatcher can act on the permissions it reports.
     */
    fun provideDirectionsPermissionHandler(
        handleGetDirectionsUseCase: HandleGetDirectionsUseCase,
        handleShowLocationUseCase: HandleLocationProviderInfoUseCase,
        permissionProvider: RequiredPermissionsProvider
    ): FentelinActionDispatcher {
        return FentelinActionDispatcher(
            handleGetDirectionsUseCase, handleShowLocationUseCase, permissionProvider
        )
    }

    /**
     * One of five builders here that take HandleLaunchStartLocationSelectionUseCase; this one
     * wraps it without permissions.
     */
    fun provideLaunchStartLocationSelectionWrapper(handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase): StartLocationActionHandler {
        return StartLocationActionHandler(handleLaunchStartLocationSelectionUseCase)
    }

    /**
     * Built from the same two arguments as the handler below; the two differ only in the class
     * constructed.
     */
    fun provideLaunchStartLocationPermissionUseCase(
        handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
        permissionProvider: RequiredPermissionsProvider
    ): LaunchStartLocationHandler {
        return LaunchStartLocationHandler(
            handleLaunchStartLocationSelectionUseCase, permissionProvider
        )
    }

    /**
     * Both this and the handler above depend on the one permission provider type, so a permission
     * change affects both.
     */
    fun provideLaunchStartLocationPermissionHandler(
        handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
        permissionProvider: RequiredPermissionsProvider
    ): StartLocationProviderHandler {
        return StartLocationProviderHandler(
            handleLaunchStartLocationSelectionUseCase, permissionProvider
        )
    }

    /**
     * The click use case for the edit-start-location screen combines the legend mapper and the
     * attribution mapper, both built from the more-actions labels.
     */
    fun provideHandleMoreActionSelectableItemClickedUseCase(
        getMapLegendUiModels: MapLegendMapper,
        getDrareVelUiModelsUseCase: DrareVelMapper
    ): MoreActionItemClickUseCase {
        return MoreActionItemClickUseCase(getMapLegendUiModels, getDrareVelUiModelsUseCase)
    }

    /**
     * Adds route preferences and simulated routes on top of the legend and attribution mappers,
     * matching the route preference item in the default fentelin list.
     */
    fun provideMapOverlayUseCase(
        getMapLegendUiModels: MapLegendMapper,
        getDrareVelUiModels: DrareVelMapper,
        getRoutePreferenceUiModelsUseCase: DirectionModeMapper,
        getSimulatedRouteUiModelsUseCase: SimulatedPathLoader
    ): HandleFentelinMoreActionSelectableItemClickedUseCase {
        // The four collaborators are passed in declared order.
        return HandleFentelinMoreActionSelectableItemClickedUseCase(
            getMapLegendUiModels,
            getDrareVelUiModels,
            getRoutePreferenceUiModelsUseCase,
            getSimulatedRouteUiModelsUseCase
        )
    }

    /**
     * One permission provider type backs the fentelin, start-location and edit-screen handlers,
     * so a change to the permissions it reports reaches all of them.
     */
    fun provideIndoorMapPermissionProvider(): RequiredPermissionsProvider =
        SdkDependentPermissionsProvider()

    /**
     * The show-location use case has no inputs and goes into the edit-screen permission handler.
     */
    fun provideHandleEditScreenShowLocationUseCase(): HandleEditScreenShowLocationUseCase {
        return HandleEditScreenShowLocationUseCase()
    }

    /**
     * The handler receives the permission provider first, then the show-location use case.
     */
    fun provideEditScreenPermissionActionHandler(
        permissionProvider: RequiredPermissionsProvider,
        handleEditScreenShowLocationUseCase: HandleEditScreenShowLocationUseCase
    ): HandleEditScreenPermissionActionUseCase {
        return HandleEditScreenPermissionActionUseCase(
            permissionProvider, handleEditScreenShowLocationUseCase
        )
    }

    /**
     * Reads map state through the provider the caller supplies; the same provider type also goes
     * to the fentelin initialiser and the reservations map controller.
     */
    fun provideInitializeEditStartLocationViewModelUseCase(mapControllerProvider: MapStateProvider): InitEditStartLocationUseCase {
        return InitEditStartLocationUseCase(mapControllerProvider)
    }

    /**
     * Uses Resources and the event handler, so handling the save click can read resource values
     * and log events.
     */
    fun provideHandleSaveSelectedInEditStartLocationUseCase(
        resources: Resources, indoorMapLogger: MapEventHandler
    ): ScreenClickLocationUseCase {
        return ScreenClickLocationUseCase(resources, indoorMapLogger)
    }

    /**
     * Depends only on the permission provider.
     */
    fun provideHandleLaunchStartLocationPermissionUseCase(permissionProvider: RequiredPermissionsProvider): HandleShowLocationPermissionUseCase {
        return HandleShowLocationPermissionUseCase(permissionProvider)
    }

    /**
     * Its output feeds five builders above, so changing its constructor affects all of the
     * start-location handlers.
     */
    fun provideHandleShowStartLocationSelectionUseCase(
        indoorMapLogger: MapEventHandler,
        convertFentelinModelToEditStartLocationModel: FentelinTemplateProvider
    ): HandleLaunchStartLocationSelectionUseCase {
        return HandleLaunchStartLocationSelectionUseCase(indoorMapLogger, convertFentelinModelToEditStartLocationModel)
    }

    /**
     * CreateNavigationUiStateUseCase is an import alias for app.fentelin.FentelinStateFactory,
     * while the bottomSheetUiStateFactory parameter is the unaliased
     * indoormap.fentelin.presentation.FentelinStateFactory; the two share a simple name but are
     * different types.
     */
    fun provideCreateNavigationUiStateUseCase(
        directionSegmentUiModelFactory: IndicatorProvider,
        navigationDataUiModelFactory: NavigationDataUiMapper,
        bottomSheetUiStateFactory: FentelinStateFactory,
        topSheetUiStateFactory: NavigationStateProvider
    ): CreateNavigationUiStateUseCase {
        // The four factories are passed in declared order.
        return CreateNavigationUiStateUseCase(
            directionSegmentUiModelFactory, navigationDataUiModelFactory, bottomSheetUiStateFactory, topSheetUiStateFactory
        )
    }

    /**
     * Both this mapper and the bottom-sheet state factory build on DirectionUiModelMapper, which
     * in turn uses Context and the bitmap decoder.
     */
    fun provideNavigationDataUiModelFactory(directionUiModelFactory: DirectionUiModelMapper): NavigationDataUiMapper {
        return NavigationDataUiMapperImpl(directionUiModelFactory)
    }

    /**
     * Has no inputs; it is handed to the result handler and the action dispatcher.
     */
    fun provideHandleGetDirectionsUseCase(): HandleGetDirectionsUseCase {
        return HandleGetDirectionsUseCase()
    }

    /**
     * Despite the function name, this returns the toolbar launcher variant with no inputs; the
     * reservation view factory receives it as handleShowMapLegend.
     */
    fun provideHandleShowMapLegend(): ToolbarDialogLauncherAlt {
        return ToolbarDialogLauncherAlt()
    }

    /**
     * Has no inputs; it is shared by the result handler and the action dispatcher.
     */
    fun provideHandleShowLocationUseCase(): HandleLocationProviderInfoUseCase {
        return HandleLocationProviderInfoUseCase()
    }

    /**
     * The launcher delegates to the attribution use case; the reservation view factory receives it
     * as handleShowDrareVel.
     */
    fun provideHandleShowDrareVel(
        handleShowDrareVelUrl: HandleShowMapAttributionUseCase
    ): ToolbarDialogLauncher {
        return ToolbarDialogLauncher(handleShowDrareVelUrl)
    }

    /**
     * The attribution use case has no inputs and exists to be wrapped by the launcher above.
     */
    fun provideHandleShowDrareVelUseCase(): HandleShowMapAttributionUseCase {
        return HandleShowMapAttributionUseCase()
    }

    /**
     * Has no inputs; the reservation state provider takes it to handle floor selection.
     */
    fun provideHandleReservationFloorSelectedUseCase(): HandleReservationFloorSelectedUseCase {
        return HandleReservationFloorSelectedUseCase()
    }


    /**
     * Brings together the state host, the initialiser, the save handler, the more-actions menu,
     * its click handler, logging, performance tracking and permissions for the edit-start-location
     * screen.
     */
    fun provideEditStartLocationViewModel(
        stateProvider: EditStartLocationHost,
        initializeEditStartLocationViewModelUseCase: InitEditStartLocationUseCase,
        handleSaveSelectedInEditStartLocationUseCase: ScreenClickLocationUseCase,
        getEditStartLocationMoreActionItems: MapLegendMoreActions,
        handleMoreActionSelectableItemClickedUseCase: MoreActionItemClickUseCase,
        indoorMapLogger: MapEventHandler,
        indoorMapFentelinPerformanceTracker: map.performance.FentelinPerformanceTracker,
        indoorMapPermissionProvider: RequiredPermissionsProvider,
        handleEditScreenPermissionActionUseCase: HandleEditScreenPermissionActionUseCase
    ): IndoorMapEditStartLocationViewModel {
        // The constructor order differs from the parameter order: the menu items come before their
        // click handler, then the save handler and the permission action handler, then logger,
        // tracker and permission provider.
        return IndoorMapEditStartLocationViewModel(
            stateProvider,
            initializeEditStartLocationViewModelUseCase,
            getEditStartLocationMoreActionItems,
            handleMoreActionSelectableItemClickedUseCase,
            handleSaveSelectedInEditStartLocationUseCase,
            handleEditScreenPermissionActionUseCase,
            indoorMapLogger,
            indoorMapFentelinPerformanceTracker,
            indoorMapPermissionProvider
        )
    }

    /**
     * The state host combines Context, accessibility settings and the themed pin icon provider.
     */
    fun provideEditStartLocationStateProvider(context: Context, accessibilityRepository: AccessibilitySettings, indoorMapThemedAssetProvider: IconProvider): EditStartLocationHost {
        return EditLocationStateProviderImpl(context, accessibilityRepository, indoorMapThemedAssetProvider)
    }


    /**
     * The accessibility settings, icon provider and logger combine here with the same state
     * factories the two use cases already hold.
     */
    fun provideRouteOverviewStateProvider(accessibilityRepository: AccessibilitySettings, directionSegmentUiModelFactory: IndicatorProvider, bottomSheetUiStateFactory: FentelinStateFactory, topSheetUiStateFactory: NavigationStateProvider, focusOptionFactory: FocusResolver, createRouteOverviewStateUseCase: CreateRouteOverviewStateUseCase, indoorMapThemedAssetProvider: IconProvider, indoorMapLogger: MapEventHandler, createNavigationUiStateUseCase: CreateNavigationUiStateUseCase): DirectionsViewModel {
        // Each call seeds a new MutableStateFlow with LoadingState, so every provider starts
        // loading; the arguments after the focus resolver are reordered: route overview,
        // navigation state, icon provider, logger.
        return FentelinStateProviderImpl(MutableStateFlow(MapAction.MapState.LoadingState),
            accessibilityRepository,
            directionSegmentUiModelFactory,
            bottomSheetUiStateFactory,
            topSheetUiStateFactory,
            focusOptionFactory,
            createRouteOverviewStateUseCase,
            createNavigationUiStateUseCase,
            indoorMapThemedAssetProvider,
            indoorMapLogger
        )
    }

    /**
     * Fentelin initialisation takes the same map state provider type as the edit-start-location
     * initialiser and the reservations map controller.
     */
    fun provideInitializeFentelinViewModelUseCase(mapControllerProvider: MapStateProvider, fentelinEventTracker: FentelinBraviMex): InitializeFentelinViewModelUseCase {
        // The event tracker passed here is the FentelinBraviMex type, which the route overview
        // state use case also takes.
        return InitializeFentelinViewModelUseCase(mapControllerProvider, fentelinEventTracker)
    }

    /**
     * The icon provider takes the image loader, the bitmap factory, the current ThemeColors and an
     * isDark LiveData; it feeds both the edit-start-location host and the route overview state
     * provider.
     */
    fun provideIndoorMapThemedAssetProvider(indoorMapAssetProvider: ImageLoader2, bitmapFactory: BitmapFactory2, themeColors: ThemeColors, isDark: LiveData<Boolean>): IconProvider {
        return PinIconProvider(indoorMapAssetProvider, bitmapFactory, themeColors, isDark)
    }

    /**
     * Backed by Resources; the focus use case and the fentelin template mapper both read their
     * defaults from it.
     */
    fun provideIndoorMapDefaultConfigurationProvider(resources: Resources): ConfigSource {
        return ResourceConfig(resources)
    }


    /**
     * Edit-start-location menu items; the reservations screen gets its own
     * MapLegendMoreActionsCopy built from the same labels.
     */
    fun provideEditStartLocationMoreActionItems(stringProvider: MoreActionsLabels): MapLegendMoreActions {
        return MapLegendMoreActions(stringProvider)
    }

    /**
     * Its Context-backed labels reach the menus, the mappers and the simulated route loader, so
     * one label change affects all of them.
     */
    fun provideStringProvider(context: Context): MoreActionsLabels {
        return MoreActionsLabelsImpl(context)
    }

    /**
     * The legend mapper combines labels with the item provider that reads Context and
     * accessibility preferences.
     */
    fun provideGetMapLegendUiModels(
        stringProvider: MoreActionsLabels,
        mapLegendUiModelProvider: MoreActionItemProvider
    ): MapLegendMapper {
        return MapLegendMapper(
            stringProvider, mapLegendUiModelProvider
        )
    }

    /**
     * Feeds the attribution side of both click use cases and of the reservation repository.
     */
    fun provideGetDrareVelUiModels(stringProvider: MoreActionsLabels): DrareVelMapper {
        return DrareVelMapper(stringProvider)
    }

    /**
     * Route preference mapping exists only for the fentelin more-action click use case.
     */
    fun provideGetRoutePreferenceUiModels(stringProvider: MoreActionsLabels): DirectionModeMapper {
        return DirectionModeMapper(stringProvider)
    }

    /**
     * Combines Context and the accessibility preferences store.
     */
    fun provideMapLegendUiModelProvider(context: Context, indoorMapPersistence: MapAccessibilityPreferences): MoreActionItemProvider {
        return IndoorMapItemProvider(context, indoorMapPersistence)
    }

    /**
     * The loader reads simulated routes through the AssetManager.
     */
    fun provideSimulatedRoutesProvider(assetManager: AssetManager, stringProvider: MoreActionsLabels): SimulatedPathLoader {
        // The asset location is fixed in this call, so moving or renaming those assets means
        // changing this string.
        return SimulatedPathLoader(
            assetManager, "indoorMapSimulatedRoutes", stringProvider
        )
    }


    /**
     * The labels read Resources and go to the bottom-sheet view binder.
     */
    fun provideResourceStringProvider(resources: Resources): LocationNameLabels {
        return ResourceLocationNameLabels(resources)
    }

    /**
     * Has no inputs; the pin icon provider takes it.
     */
    fun provideBitmapFactory(): BitmapFactory2 {
        return BitmapFactory2()
    }

    /**
     * The text generator reads Resources and is wrapped by the formatter below.
     */
    fun provideTravelTimeTextGenerator(resources: Resources): TravelTimeTextGenerator {
        return ResourcesTravelTimeTextGenerator(resources)
    }

    /**
     * The bottom-sheet state factory gets travel time text through this formatter.
     */
    fun provideTravelTimeStringProvider(travelTimeTextGenerator: TravelTimeTextGenerator): TravelTimeFormatter {
        return TravelTimeFormatterImpl(travelTimeTextGenerator)
    }

    /**
     * The same bitmap decoder type goes to the bottom-sheet state factory.
     */
    fun provideDirectionUiModelFactory(context: Context, bitmapDecoder: PreferencesStore): DirectionUiModelMapper {
        return DirectionUiModelMapperImpl(context, bitmapDecoder)
    }

    /**
     * Takes a ThemeColors value, not LiveData; it is the BottomSheetThemingManager the
     * bottom-sheet view binder uses.
     */
    fun provideBottomSheetColorManager(themeColors: ThemeColors): BottomSheetThemingManager {
        return BottomSheetThemingManagerImpl(themeColors)
    }

    /**
     * Top-sheet theming from the same ThemeColors value.
     */
    fun provideTopSheetThemingManager(themeColors: ThemeColors): ThemeApplier {
        return ThemeColorApplier(themeColors)
    }

    /**
     * The style builder combines Context with ThemeColors.
     */
    fun provideMapColorProvider(context: Context, themeColors: ThemeColors): IndoorMapStyleBuilder {
        return ThemedStyleBuilder(context, themeColors)
    }

    /**
     * The map view provider receives this colour source.
     */
    fun provideIndoorMapColorFactory(themeColors: ThemeColors): ColorSource {
        return ThemeColorSource(themeColors)
    }


    /**
     * Has no inputs; the bottom-sheet state factory and the direction mapper both receive this
     * decoder.
     */
    fun provideBitmapDecoder(): PreferencesStore {
        return PreferencesStoreImpl()
    }

    /**
     * The document builder relies on the legacy-to-fentelin converter; the conductor receives it.
     */
    fun provideIndoorMapFragmentFactory(convertLegacyModelToFentelinModel: FentelinConverter): MapDocumentProvider {
        return LegacyMapDocumentBuilder(convertLegacyModelToFentelinModel)
    }

    /**
     * Has no inputs; the indicator provider receives the insets as floorSelectorArrowIconProvider.
     */
    fun provideFloorSelectorArrowIconProvider(): SegmentInsets {
        return DefaultSegmentInsets()
    }

    /**
     * The indicator provider feeds the navigation state use case, the route overview state
     * provider and the route overview state use case.
     */
    fun provideDirectionSegmentUiModelFactory(context: Context, directionSegmentLogic: SegmentPositionResolver, floorSelectorArrowIconProvider: SegmentInsets, themeColors: ThemeColors): IndicatorProvider {
        return DefaultIndicatorProvider(
            context, directionSegmentLogic, floorSelectorArrowIconProvider, themeColors
        )
    }

    /**
     * Has no inputs and is consumed only by the indicator provider.
     */
    fun provideDirectionSegmentLogic(): SegmentPositionResolver {
        return DefaultSegmentPositionResolver()
    }

    /**
     * Has no inputs; three state builders above receive it as topSheetUiStateFactory.
     */
    fun provideTopSheetUiStateFactory(): NavigationStateProvider {
        return DefaultNavigationStateProvider()
    }

    /**
     * Fentelin properties start hidden, and the store below is seeded with this value.
     */
    fun provideInitialFentelinProperties(): OverviewState {
        // Returns the existing Hidden value; no new object is constructed.
        return OverviewState.Hidden
    }

    /**
     * The store starts from whatever initial state the caller passes, Hidden when it comes from
     * the function above.
     */
    fun provideFentelinPropertiesProvider(initialFentelinProperties: OverviewState): OverviewController {
        return FentelinPropertiesStore(initialFentelinProperties)
    }

    /**
     * Has no inputs; the route overview state provider receives it.
     */
    fun provideFocusOptionFactory(): FocusResolver {
        return StateFocusResolver()
    }

    /**
     * Shares the indicator provider and both sheet state factories with the other state builders,
     * and adds the event tracker.
     */
    fun provideCreateRouteOverviewStateUseCase(directionSegmentUiModelFactory: IndicatorProvider, bottomSheetUiStateFactory: FentelinStateFactory, topSheetUiStateFactory: NavigationStateProvider, indoorMapEventTracker: FentelinBraviMex): CreateRouteOverviewStateUseCase {
        return CreateRouteOverviewStateUseCase(
            directionSegmentUiModelFactory, bottomSheetUiStateFactory, topSheetUiStateFactory, indoorMapEventTracker
        )
    }

    /**
     * Context-backed file size formatting for the map settings screen.
     */
    fun provideSettingsScreenStringProvider(context: Context): FileSizeFormatter {
        return ContextFileSizeFormatter(context)
    }

    /**
     * The settings view model combines logging, size formatting, accessibility settings and the
     * cache clear and cache size use cases.
     */
    fun provideSettingsScreenPresenter(
        indoorMapLogger: MapEventHandler,
        settingsScreenStringProvider: FileSizeFormatter,
        accessibilityRepository: AccessibilitySettings,
        clearMapCache: ClearMapCacheUseCase,
        getCacheSizeInBytesUseCase: GetCacheSizeInBytesUseCase
    ): MapSettingsViewModel {
        // The five collaborators are passed in declared order.
        return MapSettingsViewModel(
            indoorMapLogger,
            settingsScreenStringProvider,
            accessibilityRepository,
            clearMapCache,
            getCacheSizeInBytesUseCase
        )
    }

    /**
     * Has no inputs; the returned sizer is HalfMapViewSizer.
     */
    fun provideMapViewSizer(): MapViewSizer {
        return HalfMapViewSizer()
    }

    /**
     * The reservation conductor needs thirteen collaborators, including theme colours as LiveData
     * and the same provider resolver type the directions conductor uses.
     */
    fun provideIndoorMapReservationWrapper(
        mapViewListenerFactory: MapEventListenerFactory, customMapViewManagerFactory: MapPresenterFactory, indoorMapReservationPseudoFragmentFactory: IndoorMapReservationViewFactory, indoorMapReservationFragmentFactory: ReservationScreenFactory, parameterCustomMapModalFragmentFactory: ParameterCustomMapFragmentProvider, reservationDataFactory: ReservationDataFactory, parameterScreenWritebackManagerFactory: ParameterPresenterFactory, indoorMapReservationWrapperErrorHandler: ReservationViewRenderer, dispatcherProvider: DispatcherProvider, themeColors: LiveData<ThemeColors>, indoorMapPropertyParser: MapProviderResolver, createInitialMapInitModelsUseCase: CustomMapReservationUseCase, indoorMapDataBindingHelper: IndoorMapBindingFactory
    ): ReservationFlow {
        // All thirteen are passed in declared order.
        return ReservationConductorImpl(
            mapViewListenerFactory,
            customMapViewManagerFactory,
            indoorMapReservationPseudoFragmentFactory,
            indoorMapReservationFragmentFactory,
            parameterCustomMapModalFragmentFactory,
            reservationDataFactory,
            parameterScreenWritebackManagerFactory,
            indoorMapReservationWrapperErrorHandler,
            dispatcherProvider,
            themeColors,
            indoorMapPropertyParser,
            createInitialMapInitModelsUseCase,
            indoorMapDataBindingHelper
        )
    }

    /**
     * Has no inputs; the reservation conductor receives it as the modal fragment provider.
     */
    fun provideParameterCustomMapModalFragmentFactory(): ParameterCustomMapFragmentProvider {
        return ParameterCustomMapFragmentProvider()
    }

    /**
     * The binding factory type is handed both to the view renderer below and directly to the
     * reservation conductor.
     */
    fun provideIndoorMapDataBindingHelper(): IndoorMapBindingFactory {
        return IndoorMapBindingFactory()
    }

    /**
     * The renderer uses the binding factory and is the error handler the conductor receives.
     */
    fun provideIndoorMapReservationWrapperErrorHandler(indoorMapDataBindingHelper: IndoorMapBindingFactory): ReservationViewRenderer {
        return ReservationViewRendererImpl(indoorMapDataBindingHelper)
    }

    /**
     * Despite its name, this returns ApiService, which themes the floor adapter; the
     * BottomSheetThemingManager comes from provideBottomSheetColorManager.
     */
    fun provideBottomSheetThemingManager(themeColors: ThemeColors): ApiService {
        return ApiServiceImpl(themeColors)
    }

    /**
     * The data mapper relies on the input converter; the conductor and the reservation view
     * factory both receive it.
     */
    fun provideReservationDataFactory(reservationDataParser: InputValueConverter): ReservationDataFactory {
        return ReservationDataMapper(reservationDataParser)
    }


    /**
     * Has no inputs; the conductor receives it as the writeback manager factory.
     */
    fun provideParameterScreenWritebackManagerFactory(): ParameterPresenterFactory {
        return ParameterPresenterFactoryImpl()
    }

    /**
     * The point-of-interest binder observes theme colours as LiveData and draws views through the
     * view factory.
     */
    fun provideIndoorMapReservationSelectedPointOfInterestViewHolderBinder(
        mapMobileViewGenerator: SgvViewFactory,
        indoorMapLogger: MapEventHandler,
        themeColorsLiveData: LiveData<ThemeColors>
    ): PointOfInterestViewHolderBinder {
        return PointOfInterestViewHolderBinder(
            mapMobileViewGenerator, indoorMapLogger, themeColorsLiveData
        )
    }

    /**
     * The ThemeColors and analytics inputs are javax.inject Providers, so the factory gets them
     * through get() when it needs them, not at construction.
     */
    fun provideMapMobileViewGenerator(
        themeColors: Provider<ThemeColors>,
        sgvItemRepository: SgvItemCache,
        appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
        mobileCardsPropertyProvider: SettingsFlags
    ): SgvViewFactory {
        // The item cache comes first in the constructor, ahead of the theme colours provider,
        // unlike the declared order.
        return SgvViewFactoryImpl(
            sgvItemRepository, themeColors, appseeAnalyticsTrackerProvider, mobileCardsPropertyProvider
        )
    }

    /**
     * Combines the map view provider, built from the environment URL, with map state access.
     */
    fun provideReservationsMapController(mapViewProvider: MapViewProvider, mapControllerProvider: MapStateProvider): CreateReservationsMapControllerUseCase {
        return CreateReservationsMapControllerUseCase(mapViewProvider, mapControllerProvider)
    }

    /**
     * The reservation view factory takes the binders, the animator, the data mapper, both toolbar
     * launchers, the map controller use case, the accessibility binder, document access and the
     * dark-mode flag.
     */
    fun provideReservationScreenBinder(
        themeColorsLiveData: LiveData<ThemeColors>,
        indoorMapReservationFloorSelectorViewHolderBinder: IndoorMapReservationFloorSelectorViewHolderBinder,
        indoorMapReservationSelectedPointOfInterestViewHolderBinder: PointOfInterestViewHolderBinder,
        animationHelper: ViewVisibilityAnimator,
        reservationDataFactory: ReservationDataFactory,
        handleShowMapLegend: ToolbarDialogLauncherAlt,
        createReservationsMapController: CreateReservationsMapControllerUseCase,
        handleShowDrareVel: ToolbarDialogLauncher,
        indoorMapAccessibilityVoiceOver: ContentDescriptionBinder,
        documentRepository: DocumentRepository, isDark: LiveData<Boolean>
    ): IndoorMapReservationViewFactory {
        // The map controller use case moves ahead of both toolbar launchers compared with the
        // declared order.
        return IndoorMapReservationViewFactory(
            themeColorsLiveData,
            indoorMapReservationFloorSelectorViewHolderBinder,
            indoorMapReservationSelectedPointOfInterestViewHolderBinder,
            animationHelper,
            reservationDataFactory,
            createReservationsMapController,
            handleShowMapLegend,
            handleShowDrareVel,
            indoorMapAccessibilityVoiceOver,
            documentRepository,
            isDark
        )
    }

    /**
     * Reservation screen state needs parsing, UI mapping, error messages, floor selection,
     * carousel scroll handling and floor lookup from a reference list.
     */
    fun provideReservationStateProvider(
        stateFactory: ReservationSource,
        indoorMapLogger: MapEventHandler,
        indoorMapReservationPerformanceTracker: BookingRepository,
        accessibilityRepository: AccessibilitySettings,
        reservationDataParser: InputValueConverter,
        pointOfInterestUiModelFactory: PointOfInterestUiMapper,
        errorMessageFactory: ErrorMessageResolver,
        handleReservationFloorSelectedUseCase: HandleReservationFloorSelectedUseCase,
        handleReservationCarouselScrolledEventUseCase: HandleReservationCarouselScrolledEventUseCase,
        getFloorsFromReferenceList: GetFloorsFromReferenceListUseCase
    ): ReservationViewModel {
        // Each call seeds a new MutableStateFlow with LoadingState; the accessibility settings,
        // parser, point-of-interest mapper and error resolver follow the state factory, ahead of
        // the logger and tracker.
        return ReservationStateProviderImpl(
            MutableStateFlow(ReservationAction.ReservationViewState.LoadingState),
            stateFactory,
            accessibilityRepository,
            reservationDataParser,
            pointOfInterestUiModelFactory,
            errorMessageFactory,
            indoorMapLogger,
            indoorMapReservationPerformanceTracker,
            handleReservationFloorSelectedUseCase,
            handleReservationCarouselScrolledEventUseCase,
            getFloorsFromReferenceList
        )
    }

    /**
     * Has no inputs; returns the reservation template mapper.
     */
    fun provideMapInitConfigurationFactory(): ReservationTemplateMapper {
        return ReservationTemplateMapperImpl()
    }

    /**
     * Fentelin templates take defaults from the Resources-backed configuration.
     */
    fun provideFentelinTemplateMapper(indoorMapDefaultConfigurationProvider: ConfigSource): FentelinTemplateMapper {
        return FentelinTemplateMapperImpl(indoorMapDefaultConfigurationProvider)
    }

    /**
     * Has no inputs; returns the default fentelin model mapper.
     */
    fun provideFentelinModelMapper(): FentelinModelMapper {
        return DefaultFentelinModelMapper()
    }

    /**
     * Error text is resolved through Context.
     */
    fun provideErrorMessageFactory(context: Context): ErrorMessageResolver {
        return ResourceErrorMessageResolver(context)
    }

    /**
     * Has no inputs; the lifecycle dispatcher below receives this orientation controller.
     */
    fun provideIndoorMapRotationExecutor(): OrientationController = OrientationControllerImpl()

    /**
     * The return type is inferred as ReservationRepository, which the reservation view model uses
     * as its more-action click handler.
     */
    fun provideReservationRepository(
        getMapLegendUiModels: MapLegendMapper,
        getDrareVelUiModels: DrareVelMapper
    ) = ReservationRepository(
        getMapLegendUiModels, getDrareVelUiModels
    )

    /**
     * The return type is inferred; the reservation view factory receives the result as its floor
     * selector binder.
     */
    fun provideIndoorMapReservationFloorSelectorViewHolderBinder() =
        IndoorMapReservationFloorSelectorViewHolderBinder()

    /**
     * Has no inputs; the reservation conductor receives it.
     */
    fun provideIndoorMapReservationFragmentFactory(): ReservationScreenFactory {
        return ReservationScreenFactory()
    }

    /**
     * Assembles the reservation view model from its state provider, initialisers, template and
     * model use cases, menu items and tracking.
     */
    fun provideIndoorMapReservationViewModelFactory(
        indoorMapLogger: MapEventHandler,
        getReservationsMoreActionItems: MapLegendMoreActionsCopy,
        getCustomMapTemplateModel: GetCustomMapTemplateModelUseCase,
        createInitialMapInitModels: CustomMapReservationUseCase,
        indoorMapEventTracker: ReservationBraviMex,
        indoorMapReservationPerformanceTracker: BookingRepository,
        stateProvider: ReservationViewModel,
        initializeReservationViewModel: ReservationStore,
        initializeReservationViewModelInErrorState: ReservationCache,
        handleReservationMoreActionSelectableItemClickedUseCase: ReservationRepository
    ): IndoorMapReservationViewModel {
        // The state provider and both initialisers come first, followed by the template use cases
        // and the click handler, then the logger, menu items, event tracker and performance
        // tracker.
        return IndoorMapReservationViewModel(
            stateProvider,
            initializeReservationViewModel,
            initializeReservationViewModelInErrorState,
            getCustomMapTemplateModel,
            createInitialMapInitModels,
            handleReservationMoreActionSelectableItemClickedUseCase,
            indoorMapLogger,
            getReservationsMoreActionItems,
            indoorMapEventTracker,
            indoorMapReservationPerformanceTracker
        )
    }

    /**
     * Has no inputs; the view model receives it as its regular initialiser.
     */
    fun provideInitializeReservationViewModel(): ReservationStore {
        return ReservationStore()
    }

    /**
     * Has no inputs; the view model receives it as its error-state initialiser.
     */
    fun provideInitializeReservationViewModelInErrorState(): ReservationCache {
        return ReservationCache()
    }

    /**
     * The reservation menu uses its own items type, built from the same labels as the
     * edit-start-location menu.
     */
    fun provideGetReservationsMoreActionItems(stringProvider: MoreActionsLabels): MapLegendMoreActionsCopy {
        return MapLegendMoreActionsCopy(stringProvider)
    }

    /**
     * The state factory combines the input converter with accessibility settings.
     */
    fun provideReservationStateFactory(reservationDataParser: InputValueConverter, accessibilityRepository: AccessibilitySettings): ReservationSource {
        return ReservationStateFactoryImpl(
            reservationDataParser, accessibilityRepository
        )
    }

    /**
     * Reads from the indoor map repository; both the reservation view model and the wrapper view
     * model receive it.
     */
    fun provideGetCustomMapTemplateModel(indoorMapRepository: IndoorMapRepository): GetCustomMapTemplateModelUseCase {
        return GetCustomMapTemplateModelUseCase(indoorMapRepository)
    }

    /**
     * The helper raises tab visibility events through the dispatcher built from a
     * ViewModelProvider.Factory.
     */
    fun provideTabVisibilityHelper(tabVisibilityEventDispatcher: TabVisibilityEventDispatcher): BottomNavVisibilityHelper {
        return BottomNavVisibilityHelperImpl(tabVisibilityEventDispatcher)
    }

    /**
     * The wrapper view model needs only the template use case and the logger.
     */
    fun provideIndoorMapReservationWrapperViewModel(
        getFirstCustomMapTemplateModel: GetCustomMapTemplateModelUseCase,
        indoorMapLogger: MapEventHandler
    ): IndoorMapReservationWrapperViewModel {
        return IndoorMapReservationWrapperViewModel(
            getFirstCustomMapTemplateModel, indoorMapLogger
        )
    }

    /**
     * Context-backed point-of-interest mapping for the reservation state provider.
     */
    fun provideReservationPointOfInterestUiModelFactory(context: Context): PointOfInterestUiMapper {
        return PointOfInterestUiMapperImpl(context)
    }

    /**
     * Has no inputs; the reservation state provider receives it.
     */
    fun provideHandleReservationCarouselScrolledEventUseCase(): HandleReservationCarouselScrolledEventUseCase {
        return HandleReservationCarouselScrolledEventUseCase()
    }

    /**
     * The dispatcher depends on the ViewModelProvider.Factory that the caller supplies.
     */
    fun provideTabVisibilityEventDispatcher(viewmodelFactory: ViewModelProvider.Factory): TabVisibilityEventDispatcher {
        return ViewModelTabVisibilityEventDispatcher(viewmodelFactory)
    }

    /**
     * Context-backed image loading for the pin icon provider.
     */
    fun provideIndoorMapAssetLoader(context: Context): ImageLoader2 {
        return ResourceImageLoader(context)
    }

    /**
     * The lifecycle listener joins bottom-nav visibility with the orientation controller, so the
     * helper and its dispatcher must be built first.
     */
    fun provideBottomNavController(
        bottomNavVisibilityHelper: BottomNavVisibilityHelper,
        indoorMapRotationExecutor: OrientationController
    ): IndoorMapFragmentLifecycleListener {
        // The helper comes first and the orientation controller second, matching the declared
        // order.
        return IndoorMapLifecycleDispatcher(bottomNavVisibilityHelper, indoorMapRotationExecutor)
    }
}
