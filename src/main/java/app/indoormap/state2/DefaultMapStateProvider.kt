/*
 * Turns a MapProvider into one of three map controllers. For the Sdk variant, a create method
 * hands its MapController to a renderer helper, which wraps it in a new
 * IndoorMapControllerDelegate along with the event handler and location provider. That delegate
 * then goes to a layer helper, which adds constructor collaborators and constructs the concrete
 * controller. The result comes back wrapped in Result.success and typed as the interface
 * MapStateProvider declares. No state is kept between calls beyond the constructor properties.
 */
package app.indoormap.state2

import app.config.ConfigSource
import app.icons2.IconProvider
import app.indoor.LocationProvider
import app.indoormap.api.IndoorMapSource
import app.indoormap.api.PlaceReservationManager
import app.indoormap.api.FentelinManager
import app.indoormap.state.IndoorMapStateResolver
import app.indoormap.style.ColorSource
import app.indoormap.style.IndoorMapStyleBuilder
import app.indoormap.usecase.TransformServiceNowMapReadyStateUseCase as TransformMapReadyStateUseCase
import app.indoormap.fentelin.FentelinLocationFocusUseCase
import app.resids.MapController
import indoormap.image.ImageLoader2 as ImageLoader
import indoormap.servicenow.EditStartLocationControllerImpl
import indoormap.servicenow.IndoorMapControllerDelegate
import indoormap.reservation.ReservationControllerImpl
import indoorlocation.IndoorLocationManager
import map.logging.MapEventHandler
import reservation.parse.InputValueConverter
import usecase.conversion.ReservableItemsUseCase
import fentelin.OverviewController
import fentelin.ServiceNowFentelinControllerImpl as FentelinControllerImpl

/**
 * Creates the reservation, start-location and fentelin controllers on top of one MapController.
 * Shared collaborators come from the constructor, and each create call builds a new controller.
 */
internal class DefaultMapStateProvider(
    private val getReservableItems: ReservableItemsUseCase,
    private val indoorMapColorFactory: ColorSource,
    private val indoorMapStyleFactory: IndoorMapStyleBuilder,
    private val indoorMapThemedAssetProvider: IconProvider,
    private val indoorMapAssetProvider: ImageLoader,
    private val indoorMapLogger: MapEventHandler,
    private val indoorMapDefaultConfigurationProvider: ConfigSource,
    private val reservationDataParser: InputValueConverter,
    private val fentelinStateProperties: OverviewController,
    private val indoorLocationManager: IndoorLocationManager,
    private val indoorLocationProvider: LocationProvider,
    private val transformServiceNowMapReadyStateUseCase: TransformMapReadyStateUseCase,
    private val fentelinLocationFocusUseCase: FentelinLocationFocusUseCase,
    private val indoorMapAvailableStyleFactory: IndoorMapStateResolver
) : MapStateProvider {

    /**
     * Called once per controller built, so controllers created from the same MapController hold
     * separate delegates over that shared controller; each delegate pairs the map controller with
     * the event handler and the indoor location provider.
     */
    private fun createSdkMapDelegate(sdkMapController: MapController) =
        IndoorMapControllerDelegate(sdkMapController, indoorMapLogger, indoorLocationProvider)

    /**
     * Its parameter shadows the property of the same name; createNavigationState passes the
     * property itself, so both are the same object, while indoorLocationManager is read from the
     * constructor.
     */
    private fun createThemedRenderer(
        sdkMapController: MapController,
        indoorMapThemedAssetProvider: IconProvider
    ) = createThemedLayer(
        createSdkMapDelegate(sdkMapController),
        indoorMapThemedAssetProvider,
        indoorLocationManager
    )

    /**
     * Both extra parameters shadow constructor properties, and createRenderState passes those
     * properties, so a different argument would change only the reservation controller built here.
     */
    private fun createAssetRenderer(
        sdkMapController: MapController,
        indoorMapAssetProvider: ImageLoader,
        indoorMapAvailableStyleFactory: IndoorMapStateResolver
    ) = createAssetLayer(
        createSdkMapDelegate(sdkMapController),
        indoorMapAssetProvider,
        indoorMapAvailableStyleFactory
    )

    /**
     * All three extra parameters mirror constructor properties; the delegate made here becomes the
     * first argument of the fentelin controller.
     */
    private fun createFentelinRenderer(
        sdkMapController: MapController,
        indoorMapThemedAssetProvider: IconProvider,
        fentelinStateProperties: OverviewController,
        indoorLocationManager: IndoorLocationManager
    ) = createFentelinLayer(
        createSdkMapDelegate(sdkMapController),
        indoorMapThemedAssetProvider,
        fentelinStateProperties,
        indoorLocationManager
    )

    /**
     * Builds the start-location controller returned as IndoorMapSource; the default configuration
     * provider is taken from the constructor rather than from a parameter.
     */
    private fun createThemedLayer(
        sdkDelegate: IndoorMapControllerDelegate,
        indoorMapThemedAssetProvider: IconProvider,
        indoorLocationManager: IndoorLocationManager
    ) = EditStartLocationControllerImpl(
        sdkDelegate,
        indoorMapThemedAssetProvider = indoorMapThemedAssetProvider,
        indoorMapDefaultConfigurationProvider = indoorMapDefaultConfigurationProvider,
        indoorLocationManager = indoorLocationManager
    )

    /**
     * Builds ReservationControllerImpl, returned as PlaceReservationManager. The reservable-items
     * use case, style builder and input converter come from the constructor, and the image loader
     * and state resolver come from the parameters.
     */
    private fun createAssetLayer(
        sdkDelegate: IndoorMapControllerDelegate,
        indoorMapAssetProvider: ImageLoader,
        indoorMapAvailableStyleFactory: IndoorMapStateResolver
    ) = ReservationControllerImpl(
        sdkDelegate,
        getReservableItems = getReservableItems,
        indoorMapStyleFactory = indoorMapStyleFactory,
        indoorMapAssetProvider = indoorMapAssetProvider,
        reservationDataParser = reservationDataParser,
        indoorMapAvailableStyleFactory = indoorMapAvailableStyleFactory
    )

    /**
     * Fentelin controller. It also takes the color factory, the ready-state transform and the
     * location focus use case from the constructor.
     */
    private fun createFentelinLayer(
        sdkDelegate: IndoorMapControllerDelegate,
        indoorMapThemedAssetProvider: IconProvider,
        fentelinStateProperties: OverviewController,
        indoorLocationManager: IndoorLocationManager
    ) = FentelinControllerImpl(
        sdkDelegate,
        themedAssetProvider = indoorMapThemedAssetProvider,
        colorFactory = indoorMapColorFactory,
        defaultConfigurationProvider = indoorMapDefaultConfigurationProvider,
        fentelinProperties = fentelinStateProperties,
        locationManager = indoorLocationManager,
        mapReadyStateUseCase = transformServiceNowMapReadyStateUseCase,
        locationFocusUseCase = fentelinLocationFocusUseCase
    )

    /**
     * For an Sdk provider, its mapController goes through createAssetRenderer and the new
     * ReservationControllerImpl is wrapped in Result.success, so calling twice with one provider
     * gives two controllers over the same MapController.
     */
    override suspend fun createRenderState(provider: MapProvider): Result<PlaceReservationManager> =
        when(provider) {
            is MapProvider.Unavailable -> TODO()
            is MapProvider.Sdk -> Result.success(
                createAssetRenderer(
                    sdkMapController = provider.mapController,
                    indoorMapAssetProvider = indoorMapAssetProvider,
                    indoorMapAvailableStyleFactory = indoorMapAvailableStyleFactory,
                )
            )
        }

    /**
     * Follows the same path as createRenderState but through createThemedRenderer, yielding an
     * EditStartLocationControllerImpl typed as IndoorMapSource.
     */
    override suspend fun createNavigationState(provider: MapProvider): Result<IndoorMapSource> =
        when(provider) {
            is MapProvider.Unavailable -> TODO()
            is MapProvider.Sdk -> Result.success(
                createThemedRenderer(
                    sdkMapController = provider.mapController,
                    indoorMapThemedAssetProvider = indoorMapThemedAssetProvider
                )
            )
        }

    /**
     * Builds the fentelin controller, returned as FentelinManager.
     */
    override suspend fun createLocationState(provider: MapProvider): Result<FentelinManager> =
        when(provider) {
            is MapProvider.Unavailable -> TODO()
            is MapProvider.Sdk -> Result.success(
                createFentelinRenderer(
                    sdkMapController = provider.mapController,
                    indoorMapThemedAssetProvider = indoorMapThemedAssetProvider,
                    fentelinStateProperties = fentelinStateProperties,
                    indoorLocationManager = indoorLocationManager,
                )
            )
        }
}
