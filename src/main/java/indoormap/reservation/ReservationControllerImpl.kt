package indoormap.reservation

import app.floors.ReservationData
import app.indoormap.api.IndoorMapManager
import app.indoormap.api.PlaceReservationManager
import app.indoormap.state.IndoorMapStateResolver
import app.indoormap.state.MapInitializationError
import app.indoormap.style.ColorizedStyle
import app.indoormap.style.DefaultStyle
import app.indoormap.style.IndoorMapStyleBuilder
import app.indoormap.style.PlainStyle
import app.navigation.ReservableItem
import app.navigation.ReservableItemResponse
import app.privadex.PlaceStyle
import indoormap.image.ImageLoader2
import indoormap.image.IndoorMapImage
import kotlinx.coroutines.CoroutineScope
import reservation.parse.InputValueConverter
import reservation.ui.ScreenDimensions
import usecase.conversion.ReservableItemsUseCase

/**
 * Adapts IndoorMapManager to PlaceReservationManager; most members delegate directly, while
 * styling methods first build a PlaceStyle and apply it only when the build succeeds.
 */
class ReservationControllerImpl(
    private val baseIndoorMapController: IndoorMapManager,
    private val getReservableItems: ReservableItemsUseCase,
    private val indoorMapStyleFactory: IndoorMapStyleBuilder,
    private val indoorMapAssetProvider: ImageLoader2,
    private val reservationDataParser: InputValueConverter,
    private val indoorMapAvailableStyleFactory: IndoorMapStateResolver,
) : PlaceReservationManager {

    /**
     * Loads the map images one after another and adds each of them to the base controller.
     * The result of adding the first image is checked like the others.
     */
    private suspend fun initImageAssets(): Result<Unit> =
        indoorMapAssetProvider.loadBitmap(IndoorMapImage.ResourceImage.AvailableSpaceImage)
            .mapCatching { image -> baseIndoorMapController.addImages(arrayOf(image)).getOrThrow() }
            .mapCatching {
                // Each later image is loaded only after the previous step succeeded; getOrThrow
                // turns a load or add failure into a failed Result, which stops the rest of the
                // chain.
                baseIndoorMapController.addImages(
                    arrayOf(indoorMapAssetProvider.loadBitmap(
                        IndoorMapImage.ResourceImage.AvailableAndSelectedSpaceCheckmarkImage,
                    ).getOrThrow()),
                ).getOrThrow()
            }
            .mapCatching {
                // This runs last, so a failure in the checkmark image means this pattern image is
                // never loaded.
                baseIndoorMapController.addImages(
                    arrayOf(indoorMapAssetProvider.loadBitmap(IndoorMapImage.ResourceImage.AvailablePatternImage).getOrThrow()),
                ).getOrThrow()
            }

    /**
     * start delegates to initializeMap on the base controller.
     */
    override suspend fun start() = baseIndoorMapController.initializeMap()

    /**
     * stop delegates to refreshMap on the base controller.
     */
    override suspend fun stop() = baseIndoorMapController.refreshMap()

    // Location updates stop on pause and start again on resume.
    override fun pause() = baseIndoorMapController.unloadMap()

    override fun resume() = baseIndoorMapController.dispose()

    /**
     * Returns the base controller's selected floor as the selected place.
     */
    override val selectedPlace get() = baseIndoorMapController.getSelectedFloor()

    /**
     * Returns the base controller's selected campus as the reservation state.
     */
    override val reservationState get() = baseIndoorMapController.getSelectedCampus()

    /**
     * Initializes the base controller and then the map image assets.
     *
     * @param coroutineScope [CoroutineScope] passed to the base controller.
     * @return A [Result] containing either:
     * - [Unit] if both steps succeeded
     * - An error of type [MapInitializationError] if any step fails
     */
    override suspend fun startUpdates(coroutineScope: CoroutineScope): Result<Unit> =
        baseIndoorMapController.startTracking(coroutineScope)
            .mapCatching { initImageAssets().getOrThrow() }
            .let { result ->
                if (result.exceptionOrNull() != null) {
                    // Any failure from startTracking or from loading or adding an image is
                    // replaced by FailedToInitializeMapController, so the original cause is
                    // dropped here and callers only see this error type.
                    Result.failure(
                        MapInitializationError.FailedToInitializeMapController(
                            this,
                        ),
                    )
                } else {
                    // Success passes through unchanged as Unit.
                    result
                }
            }

    /**
     * Floors come straight from the base controller with no mapping.
     */
    override suspend fun loadReservableItems() = baseIndoorMapController.loadFloors()

    /**
     * Map events from the base controller are exposed as the reservation stream.
     */
    override fun observeMapEvents() = baseIndoorMapController.observeMapEvents()

    /**
     * Applies the available style to the given place.
     *
     * @param placeSysId The ID of the place to style
     * @return A [Result] containing either [Unit] or the error of building the style
     */
    override suspend fun reservePlace(placeSysId: String): Result<Unit> =
        indoorMapStyleFactory.buildStyle(indoorMapAvailableStyleFactory.resolveState()).mapCatching { placeStyle ->
            baseIndoorMapController.setPlaceStyle(
                id = placeSysId,
                placeStyle = placeStyle,
            )
        }

    /**
     * Selects the floor on the base controller by its id.
     */
    override suspend fun loadPlaces(floorId: String) = baseIndoorMapController.selectFloorById(floorId)

    /**
     * The floor state flow is exposed as the place state.
     */
    override fun observePlaceState() = baseIndoorMapController.observeFloorState()

    /**
     * Applies the focused style to the given place.
     *
     * @param placeSysId The ID of the place to style
     * @return A [Result] containing either [Unit] or the error of building the style
     */
    override suspend fun checkInPlace(placeSysId: String): Result<Unit> =
        indoorMapStyleFactory.buildStyle(ColorizedStyle).mapCatching { placeStyle ->
            baseIndoorMapController.setPlaceStyle(
                id = placeSysId,
                placeStyle = placeStyle,
            )
        }

    /**
     * Returns the base controller's current place as the current floor.
     */
    override suspend fun getCurrentReservation() = baseIndoorMapController.getCurrentPlace()

    /**
     * Clearing a place style delegates to highlightPlace on the base controller.
     */
    override suspend fun checkOutPlace(placeSysId: String) = baseIndoorMapController.highlightPlace(placeSysId)

    /**
     * Loads the reservable items for the reservation, highlights them and selects their floor.
     *
     * @param reservationData Contains the information about the desired reservation
     * @return A [Result] containing either the loaded [ReservableItemResponse] or the first error
     */
    override suspend fun submitReservation(
        reservationData: ReservationData,
    ): Result<ReservableItemResponse> = getReservableItems.invoke(reservationData)
        .mapCatching { response ->
            response.also { reservation ->
                updateReservation(reservationData, reservation.reservableItems).getOrThrow()
            }
        }
        .mapCatching { response ->
            response.also { reservation ->
                baseIndoorMapController.selectFloorById(
                    floorId = reservation.floorId,
                )
            }
        }

    /**
     * Applies the selected style to the given place.
     *
     * @param placeSysId The ID of the place to style
     * @return A [Result] containing either [Unit] or the error of building the style
     */
    override suspend fun cancelReservation(placeSysId: String): Result<Unit> =
        indoorMapStyleFactory.buildStyle(DefaultStyle).mapCatching { placeStyle ->
            baseIndoorMapController.setPlaceStyle(
                id = placeSysId,
                placeStyle = placeStyle,
            )
        }

    /**
     * Applies the focused and selected style to the given place.
     *
     * @param placeSysId The ID of the place to style
     * @return A [Result] containing either [Unit] or the error of building the style
     */
    override suspend fun releasePlace(placeSysId: String): Result<Unit> =
        indoorMapStyleFactory.buildStyle(PlainStyle).mapCatching { placeStyle ->
            baseIndoorMapController.setPlaceStyle(
                id = placeSysId,
                placeStyle = placeStyle,
            )
        }

    /**
     * Styles the reserved items as selected and all other items as available.
     */
    override suspend fun updateReservation(
        reservationData: ReservationData,
        reservableItems: List<ReservableItem>,
    ): Result<Unit> = reservationData.normalizeValue(reservationDataParser)
        .mapCatching { reservedItems ->
            baseIndoorMapController.applyPlaceStyles(
                placeStyles = reservableItems.associate { item ->
                    val placePropertyAttributes = if (item.id in reservedItems) {
                        // Items whose id appears in the normalized reserved items get the
                        // default style; a build failure throws and fails the whole highlightItems
                        // call before any style is applied.
                        indoorMapStyleFactory.buildStyle(DefaultStyle).getOrThrow()
                    } else {
                        // The available style is resolved again for every non-reserved item, so
                        // each item gets whatever state resolveState returns at that moment.
                        indoorMapStyleFactory.buildStyle(
                            indoorMapAvailableStyleFactory.resolveState(),
                        ).getOrThrow()
                    }
                    // Keyed by placeId, so if two items share a placeId only the last one's style
                    // is kept by associate.
                    item.placeId to placePropertyAttributes
                },
            ).getOrThrow()
        }
        .mapCatching {
            // Applies an empty style with an empty place id; the result is not checked
            baseIndoorMapController.setPlaceStyle(
                id = "",
                placeStyle = PlaceStyle(null, null, null, null, null, null, null, null, null, null),
            )
        }

    /**
     * Only the single given sysId is passed to hideBuildings.
     */
    override fun removeReservation(sysId: String) = baseIndoorMapController.hideBuildings(listOf(sysId))

    /**
     * Applies the screen paddings for the place, then styles it as focused, or as focused and selected
     * when [isPlaceSelected] is set.
     */
    override suspend fun updatePlaceSelection(
        coordinateId: String,
        isPlaceSelected: Boolean,
        screenDimensions: ScreenDimensions,
    ): Result<Unit> = baseIndoorMapController.setPadding(coordinateId, screenDimensions.getPaddings()).mapCatching {
        if (isPlaceSelected) {
            // With the place selected, the plain style is used instead of the colorized focused
            // style.
            releasePlace(coordinateId)
        } else {
            // A failed style build comes back as a failed Result; getOrThrow below makes the
            // outer mapCatching fail with it.
            checkInPlace(coordinateId)
        }.getOrThrow()
    }
}
