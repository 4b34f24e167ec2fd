/*
 * Turns each map-screen event into the next reservation view state, returned as a Result.
 * fetchReservation dispatches on the event type to one private handler. Handlers combine the
 * current state, the reservable items from the response, the normalized input values and the
 * accessibility setting. Along the way they call the map controller to change place highlights,
 * write the selection into the reservation data and the parameter callbacks, and build UI models.
 * Many steps call getOrThrow, so those failures are thrown out of the suspend call rather than
 * returned. New states come from update on the current state, or as a fresh All state on init and
 * on floor selection from the error state.
 */
package app.reservation.state

import accessibility.AccessibilitySettings
import com.zennetec.mobilesky.indoorMap.presentation.reservation.CarouselState
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationViewState as State
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.accessibility.AccessibilityConfiguration
import indoormap.fentelin.error.FentelinError
import app.floors.FloorItem
import app.indoormap.api.PlaceReservationManager
import app.parameter2.ParameterSelectionCallbacks
import reservation.parse.InputValueConverter
import indoormap.reservation.carousel.PointOfInterestItem
import app.navigation.ReservableItem
import app.navigation.ReservableItemResponse
import app.floors.ReservationData
import app.reservation.state.MutableReadyState.Companion.update
import ui.map.successOf
import ui.map.unitSuccess
import reservation.ui.ScreenDimensions
import indoormap.pointofinterest.PointOfInterestUiMapper

/**
 * Implements ReservationSource with two injected dependencies. The converter turns reservation
 * data into input values, and the settings source provides the accessibility configuration for
 * floor-selection events. Init events bring their own converter and configuration in the request.
 */
class ReservationStateFactoryImpl(
    private val reservationDataParser: InputValueConverter,
    private val accessibilityRepository: AccessibilitySettings
) : ReservationSource {
    /**
     * Each request variant maps to exactly one handler. The as-casts on currentReadyState throw
     * ClassCastException when the state is not the expected variant. For example, an
     * AllPointsOfInterestClicked event that arrives while the state is already All fails at the
     * cast to Selected.
     */
    override suspend fun fetchReservation(request: MapScreenState): Result<State.ReadyState> {
        // The when is used as an expression without an else branch, so adding a new MapScreenState
        // variant needs a new branch here.
        return when (request) {
            is MapScreenState.AllPointsOfInterestClicked -> handleSelectedState(request.currentReadyState as State.ReadyState.Selected)
            is MapScreenState.SelectedPointsOfInterestClicked -> handleAllSelectedState(request.currentReadyState as State.ReadyState.All)
            is MapScreenState.FailedToInitializeMapController -> handleErrorState(request.error)
            is MapScreenState.MapClicked -> handleMapClicked(
                request.currentReadyState,
                request.mapController,
                request.mapClickEventSysId
            )

            is MapScreenState.ItemSelectionChanged -> handleCarouselItemSelected(
                request.currentReadyState,
                request.reservationData,
                request.mapController,
                request.selectedPointOfInterestItem,
                request.input,
                request.parameterScreenWritebackHandler,
                request.pointOfInterestUiModelFactory
            )

            is MapScreenState.CarouselScrolled -> handleCarouselFocusChanged(
                request.currentReadyState as State.ReadyState,
                request.focusedCarouselItem,
                request.focusedPosition
            )

            is MapScreenState.OpenFloorSelectorButtonClicked -> handleOpenFloorSelectorButtonClicked(
                request.currentReadyState,
                request.mapController
            )

            is MapScreenState.NavigatedAwayFromMapScreen -> handleCarouselReset(request.currentReadyState)
            is MapScreenState.InMapState.InErrorState -> {
                // Floor selection from the error state reads the input values and accessibility
                // settings here. A failure in either is thrown by getOrThrow before any map call
                // is made.
                val inputValues =
                    request.reservationData.normalizeValue(this.reservationDataParser).getOrThrow()
                val accessibilityConfiguration =
                    accessibilityRepository.fetchAccessibilitySettings().getOrThrow()
                handleFloorSelectedInErrorState(
                    currentErrorState = request.currentState,
                    request.mapController,
                    request.screenDimensions,
                    request.selectedFloorId,
                    request.reservationData,
                    inputValues,
                    request.reservableItemResponse,
                    request.pointOfInterestUiModelFactory,
                    accessibilityConfiguration
                )
            }

            is MapScreenState.InMapState.InReadyState -> {
                val inputValues = request.reservationData.normalizeValue(this.reservationDataParser).getOrThrow()
                val accessibilityConfiguration =
                    accessibilityRepository.fetchAccessibilitySettings().getOrThrow()
                // Unlike the error branch, this passes the existing ready state, so the result
                // keeps its All or Selected variant.
                handleFloorSelectedInReadyState(
                    request.currentState,
                    request.mapController,
                    request.screenDimensions,
                    request.selectedFloorId,
                    request.reservationData,
                    inputValues,
                    request.reservableItemResponse,
                    request.pointOfInterestUiModelFactory,
                    accessibilityConfiguration
                )
            }

            is MapScreenState.InitReadyState -> handleInitReadyState(
                currentState = request.currentState,
                mapController = request.mapController,
                parameterScreenWritebackHandler = request.parameterScreenWritebackHandler,
                screenDimensions = request.screenDimensions,
                reservationData = request.reservationData,
                floorItems = request.floorItems,
                accessibilityConfiguration = request.accessibilityConfiguration,
                reservableItemResponse = request.reservableItemResponse,
                pointOfInterestUiModelFactory = request.pointOfInterestUiModelFactory,
                reservationDataParser = request.reservationDataParser
            )

            is MapScreenState.CameraStateChanged -> handleCameraStateChanged(
                request.currentReadyState,
                request.mapController,
                request.accessibilityConfiguration
            )
        }
    }


    /**
     * Rebuilds a ready state after a floor is picked while the map is in its error state. The
     * floor list comes from the error state with the chosen floor marked. The result is always a
     * new All state.
     */
    private suspend fun handleFloorSelectedInErrorState(
        currentErrorState: State.MapLoadState.FloorSelectorState,
        mapController: PlaceReservationManager,
        screenDimensions: ScreenDimensions,
        selectedFloorId: String,
        reservationData: ReservationData,
        inputValuesAsMap: Map<String, String>,
        reservableItemResponse: ReservableItemResponse,
        pointOfInterestUiModelFactory: PointOfInterestUiMapper,
        accessibilityConfiguration: AccessibilityConfiguration
    ): Result<State.ReadyState> {
        val reservableItems = reservableItemResponse.reservableItems
        // With no earlier items, an item is selected only when its id is a key of
        // inputValuesAsMap.
        val currentPointOfInterestItems = emptyList<PointOfInterestItem>()
        // The controller's current reservation supplies the floor id used for filtering. A null
        // value throws IllegalStateException from checkNotNull.
        val currentFloor = checkNotNull(mapController.getCurrentReservation().getOrThrow())


        val floorItems = FloorItem.withSelectedFloor(currentErrorState.floors, selectedFloorId)
        val currentFloorPointOfInterestItems = buildPointOfInterestItemsForFloor(
            reservableItems,
            currentPointOfInterestItems,
            inputValuesAsMap,
            currentFloor.id
        )
        val allPointOfInterestItems = mergeSelectedPointOfInterestItems(
            reservableItems = reservableItems,
            previouslySelectedPointOfInterests = currentPointOfInterestItems,
            inputValuesAsMap = inputValuesAsMap
        )

        // The selection is written to reservationData before the empty-response check below, so it
        // is already applied when that check throws.
        reservationData.applyCarouselSelection(allPointOfInterestItems).getOrThrow()
        // Throws NoAvailablePointOfInterests, carrying the floor items, when the response lists no
        // reservable items at all.
        resolveReadyOrErrorState(floorItems, reservableItems).getOrThrow()
        val pointOfInterestUiModels =
            pointOfInterestUiModelFactory.buildUiModel(
                currentErrorState,
                allPointOfInterestItems
            ).getOrThrow()

        // In accessibility mode this focuses the first merged item on the map. Otherwise the
        // carousel has no focus.
        val (carouselState, lastFocusedItem) = handleAccessibilityModeForInitOrFloorSelected(
            mapController = mapController,
            screenDimensions = screenDimensions,
            isAccessibilityModeOn = accessibilityConfiguration.isAccessibilityModeOn,
            allPointOfInterestItems = allPointOfInterestItems
        )
        val currentFloorName = getCurrentFloorName(reservableItemResponse, mapController)
        return Result.success(
            State.ReadyState.All(
                floorItems,
                currentFloorName,
                currentFloorPointOfInterestItems,
                allPointOfInterestItems,
                lastFocusedItem,
                carouselState,
                pointOfInterestUiModels,
                accessibilityConfiguration
            )
        )
    }

    /**
     * Recomputes the item lists after a floor change while the map is ready. The state is changed
     * through update, so the All or Selected variant is kept.
     */
    private suspend fun handleFloorSelectedInReadyState(
        currentReadyState: State.ReadyState,
        mapController: PlaceReservationManager,
        screenDimensions: ScreenDimensions,
        selectedFloorId: String,
        reservationData: ReservationData,
        inputValuesAsMap: Map<String, String>,
        reservableItemResponse: ReservableItemResponse,
        pointOfInterestUiModelFactory: PointOfInterestUiMapper,
        accessibilityConfiguration: AccessibilityConfiguration
    ): Result<State.ReadyState> {
        val reservableItems = reservableItemResponse.reservableItems
        // The per-floor selection carries over from the items currently shown, matched by placeId.
        val currentPointOfInterestItems =
            currentReadyState.currentFloorPointOfInterestItems
        val currentFloor = checkNotNull(mapController.getCurrentReservation().getOrThrow())
        val currentFloorPointOfInterestItems = buildPointOfInterestItemsForFloor(
            reservableItems,
            currentPointOfInterestItems,
            inputValuesAsMap,
            currentFloor.id
        )
        // The cross-floor merge starts from selectedPointOfInterestItems, so selections made on
        // other floors survive the floor change.
        val allPointOfInterestItems = mergeSelectedPointOfInterestItems(
            reservableItems = reservableItems,
            previouslySelectedPointOfInterests = currentReadyState.selectedPointOfInterestItems,
            inputValuesAsMap = inputValuesAsMap
        )

        reservationData.applyCarouselSelection(allPointOfInterestItems).getOrThrow()

        val floorItems = FloorItem.withSelectedFloor(
            currentReadyState.floors,
            selectedFloorId
        )
        resolveReadyOrErrorState(floorItems, reservableItems).getOrThrow()

        // UI models are built against the prior ready state, not the updated one.
        val pointOfInterestUiModels =
            pointOfInterestUiModelFactory.buildUiModel(currentReadyState, allPointOfInterestItems).getOrThrow()
        val (carouselState, lastFocusedItem) = handleAccessibilityModeForInitOrFloorSelected(
            mapController = mapController,
            screenDimensions = screenDimensions,
            isAccessibilityModeOn = accessibilityConfiguration.isAccessibilityModeOn,
            allPointOfInterestItems = allPointOfInterestItems
        )
        val currentFloorName = getCurrentFloorName(reservableItemResponse, mapController)
        // The block assigns seven fields, and accessibilityConfiguration is not one of them. The
        // fetched configuration therefore only steers focus in this path.
        return Result.success(
            currentReadyState.update {
                this.currentFloorPointOfInterestItems = currentFloorPointOfInterestItems
                this.currentFloorName = currentFloorName
                this.selectedPointOfInterestItems = allPointOfInterestItems
                this.floors = floorItems
                this.lastFocusedItem = lastFocusedItem
                this.carouselState = carouselState
                this.pointOfInterestUiModel = pointOfInterestUiModels
            }
        )
    }

    /**
     * Builds the first ready state once the map controller is available. When the current state is
     * already ready, its item lists seed the merge, so a reload keeps earlier selections. Loading
     * and map-load states start from empty lists. The parameter callbacks are told the full merged
     * selection before a new All state is returned.
     */
    private suspend fun handleInitReadyState(
        currentState: State,
        mapController: PlaceReservationManager,
        parameterScreenWritebackHandler: ParameterSelectionCallbacks,
        screenDimensions: ScreenDimensions,
        reservationData: ReservationData,
        floorItems: List<FloorItem>,
        accessibilityConfiguration: AccessibilityConfiguration,
        reservableItemResponse: ReservableItemResponse,
        pointOfInterestUiModelFactory: PointOfInterestUiMapper,
        reservationDataParser: InputValueConverter
    ): Result<State.ReadyState> {
        val reservableItems = reservableItemResponse.reservableItems
        val (currentPointOfInterestItems, previouslySelectedPointOfInterests) = when (currentState) {
            is State.ReadyState -> currentState.currentFloorPointOfInterestItems to currentState.selectedPointOfInterestItems
            is State.LoadingState -> emptyList<PointOfInterestItem>() to emptyList()
            is State.MapLoadState -> emptyList<PointOfInterestItem>() to emptyList()
        }
        // Uses the converter carried in the request rather than the injected
        // reservationDataParser.
        val inputValuesAsMap =
            reservationData.normalizeValue(reservationDataParser).getOrThrow()
        val currentFloor = checkNotNull(mapController.getCurrentReservation().getOrThrow())
        val allPointOfInterestItems = mergeSelectedPointOfInterestItems(
            reservableItems,
            previouslySelectedPointOfInterests,
            inputValuesAsMap
        )
        val currentFloorPointOfInterestItems = buildPointOfInterestItemsForFloor(
            reservableItems,
            currentPointOfInterestItems,
            inputValuesAsMap,
            currentFloor.id
        )

        reservationData.applyCarouselSelection(allPointOfInterestItems).getOrThrow()
        resolveReadyOrErrorState(floorItems, reservableItems).getOrThrow()
        // buildDefaultUiModel needs no prior state, unlike the floor handlers that pass one to
        // buildUiModel.
        val pointOfInterestUiModels =
            pointOfInterestUiModelFactory
                .buildDefaultUiModel(allPointOfInterestItems)
                .getOrThrow()

        val (carouselState, lastFocusedItem) = handleAccessibilityModeForInitOrFloorSelected(
            mapController = mapController,
            screenDimensions = screenDimensions,
            isAccessibilityModeOn = accessibilityConfiguration.isAccessibilityModeOn,
            allPointOfInterestItems = allPointOfInterestItems
        )
        // The writeback comes after any focus update on the map. A callback failure therefore
        // throws after the map may already have changed.
        parameterScreenWritebackHandler.onPointOfInterestsSelected(
            reservationData.input,
            allPointOfInterestItems
        ).getOrThrow()
        val currentFloorName = getCurrentFloorName(reservableItemResponse, mapController)
        return Result.success(
            State.ReadyState.All(
                floorItems,
                currentFloorName,
                currentFloorPointOfInterestItems,
                allPointOfInterestItems,
                lastFocusedItem,
                carouselState,
                pointOfInterestUiModels,
                accessibilityConfiguration
            )
        )
    }


    /**
     * The map click is matched by placeId only among the current floor's items. A click on a place
     * that is not listed fails with FentelinError.Unknown and leaves the state unchanged.
     */
    private suspend fun handleMapClicked(
        currentReadyState: State.ReadyState,
        mapController: PlaceReservationManager,
        mapClickEventSysId: String
    ): Result<State.ReadyState> {
        // The position in the current floor list becomes the carousel focus index. For example, a
        // click on the third item gives Focused(2).
        val allPointOfInterestItems = currentReadyState.currentFloorPointOfInterestItems
        val clickedItem =
            allPointOfInterestItems.find { it.placeId == mapClickEventSysId }
                ?: return Result.failure(FentelinError.Unknown)
        val clickedItemIndex = allPointOfInterestItems.indexOf(clickedItem)
        // Map highlight changes come before the state change. A failure there throws, and no new
        // state is returned.
        updateHighlightOnMapClickEvent(
            mapController,
            clickedItem,
            currentReadyState.lastFocusedItem
        ).getOrThrow()

        return Result.success(
            currentReadyState.update {
                this.lastFocusedItem = clickedItem
                this.carouselState = CarouselState.Focused(clickedItemIndex)
            }
        )
    }

    /**
     * Clears the per-screen fields, as ErrorStateUpdater decides, when leaving the map.
     */
    private fun handleCarouselReset(currentReadyState: State.ReadyState): Result<State.ReadyState> {
        return Result.success(
            currentReadyState.update(ErrorStateUpdater(currentReadyState))
        )
    }

    /**
     * Closes the carousel when the floor selector opens. Non-ready states fail with
     * IllegalStateException naming the actual state class. Any focused item has its highlight
     * reset first, and then the block clears only lastFocusedItem.
     */
    private suspend fun handleOpenFloorSelectorButtonClicked(
        currentReadyState: State,
        mapController: PlaceReservationManager
    ): Result<State.ReadyState> {
        if (currentReadyState !is State.ReadyState) {
            return Result.failure(
                IllegalStateException("Action expects Ready state - currently in ${currentReadyState::class.java} state")
            )
        }
        // Skipped when nothing is focused, so the null-item failure inside
        // updateHighlightForCarouselClosed is not reached from here.
        currentReadyState.lastFocusedItem?.let { lastFocusedItem ->
            updateHighlightForCarouselClosed(
                mapController,
                lastFocusedItem
            ).getOrThrow()
        }


        return Result.success(
            currentReadyState.update {
                this.lastFocusedItem = null
            }
        )
    }

    /**
     * SelectedPointsOfInterestClicked arrives here, and the All view switches to Selected.
     */
    private fun handleAllSelectedState(currentState: State.ReadyState.All): Result<State.ReadyState> {
        return currentState.toSelected().successOf()
    }

    /**
     * AllPointsOfInterestClicked arrives here, and the Selected view switches back to All.
     */
    private fun handleSelectedState(currentState: State.ReadyState.Selected): Result<State.ReadyState> {
        return currentState.toAll().successOf()
    }

    /**
     * For single-select input, this clears every selected item other than the tapped one and calls
     * reservePlace for each item it clears. Multi-select returns a copy untouched. A null
     * attributes or multiSelect counts as single select. Example: [A selected, B selected, C] with
     * B tapped gives reservePlace(A) and [A unselected, B selected, C].
     */
    private suspend fun prepareAndResetHighlightOfAllPointOfInterestItemsIfSingleSelect(
        input: Input,
        mapController: PlaceReservationManager,
        allPointOfInterestItems: List<PointOfInterestItem>,
        selectedPointOfInterestItem: PointOfInterestItem?
    ): List<PointOfInterestItem> =
        if (input.attributes?.multiSelect ?: false) {
            allPointOfInterestItems.toMutableList()
        } else {
            buildList {
                allPointOfInterestItems.forEach { item ->
                    if (item == selectedPointOfInterestItem) {
                        // The check compares against the already toggled item. That is why the
                        // tapped entry must be replaced in the list before this runs.
                        add(item)
                    } else {
                        if (item.isSelected) {
                            mapController.reservePlace(item.placeId)
                            val updatedItem = item.copy(isSelected = false)
                            add(updatedItem)
                        } else {
                            add(item)
                        }
                    }
                }
            }
        }

    // Fails when the response holds no reservable items
    private fun resolveReadyOrErrorState(
        floors: List<FloorItem>,
        reservableItems: List<ReservableItem>
    ): Result<Unit> {
        return if (reservableItems.isEmpty()) {
            Result.failure(FentelinError.NoAvailablePointOfInterests(floors))
        } else {
            Result.unitSuccess()
        }
    }

    /**
     * Resets the highlight of the focused item when focus goes away. A selected item gets
     * cancelReservation and an unselected one gets reservePlace. A null item yields an
     * IllegalStateException failure instead of a controller call.
     */
    private suspend fun updateHighlightForCarouselClosed(
        mapController: PlaceReservationManager,
        lastFocusedItem: PointOfInterestItem?
    ): Result<Unit> {
        return lastFocusedItem?.placeId?.let {

            when (lastFocusedItem.isSelected) {
                true -> mapController.cancelReservation(it)
                false -> mapController.reservePlace(it)//deselect case
            }
        } ?: Result.failure(
            IllegalStateException(
                "Last Focused Item Null - cannot update highlight on camera state change"
            )
        )
    }

    /**
     * Picks one of four controller calls from two facts: the tapped item's state before the
     * toggle, and whether it equals the focused item. Selected and focused gives checkInPlace,
     * selected only gives reservePlace, focused only gives releasePlace, and neither gives
     * cancelReservation.
     */
    private suspend fun updateHighlightOnCarouselItemSelected(
        mapController: PlaceReservationManager,
        lastFocusedItem: PointOfInterestItem?,
        selectedItem: PointOfInterestItem
    ): Result<Unit> {
        val selected = selectedItem.isSelected
        val selectedId = selectedItem.placeId

        return when {
            selected && lastFocusedItem == selectedItem -> {
                mapController.checkInPlace(selectedId)
            }

            selected && lastFocusedItem != selectedItem -> {
                mapController.reservePlace(selectedId)
            }

            !selected && lastFocusedItem == selectedItem -> {
                mapController.releasePlace(selectedId)
            }

            !selected && lastFocusedItem != selectedItem -> {
                mapController.cancelReservation(selectedId)
            }

            else -> {
                Result.failure(
                    IllegalStateException("Selected Item is in an unexpected state")
                )
            }
        }
    }

    /**
     * On a map click, this first flips the clicked place's highlight according to its current
     * selection, then resets the previously focused item if it differs. Example: clicked X is
     * unselected and last focused Y is selected, which gives checkInPlace(X) and then
     * cancelReservation(Y).
     */
    private suspend fun updateHighlightOnMapClickEvent(
        mapController: PlaceReservationManager,
        pointOfInterestItem: PointOfInterestItem,
        lastFocusedItem: PointOfInterestItem?
    ): Result<Unit> {
        val pointOfInterestId = pointOfInterestItem.placeId
        // Step 1: Update the highlight of the clicked item
        val updateResult = if (pointOfInterestItem.isSelected) {
            mapController.releasePlace(pointOfInterestId)
        } else {
            mapController.checkInPlace(pointOfInterestId)
        }

        // A failure in step 1 returns before step 2, so the previously focused item keeps its
        // highlight.
        if (updateResult.isFailure) {
            return Result.failure(updateResult.exceptionOrNull()!!)
        }

        // runCatching turns exceptions thrown by the step 2 calls into a failure instead of
        // letting them propagate.
        return runCatching {
            // Step 2: Reset the highlight of the previously focused item if it's not the same as the current one
            if (lastFocusedItem != null && lastFocusedItem != pointOfInterestItem) {
                if (lastFocusedItem.isSelected) {
                    mapController.cancelReservation(lastFocusedItem.placeId)
                } else {
                    mapController.reservePlace(lastFocusedItem.placeId)
                }
            }
        }
    }

    /**
     * Builds the full selection across floors. Previously selected items whose id no longer
     * matches any reservable item are kept first. Then comes every reservable item that was
     * selected before (matched by placeId) or that has an entry in the input values (matched by
     * id). All of these are marked selected. Example: previous selection {A selected, Z
     * selected}, reservable [A, B, C], input keys {C} gives [Z, A, C].
     */
    private fun mergeSelectedPointOfInterestItems(
        reservableItems: List<ReservableItem>,
        previouslySelectedPointOfInterests: List<PointOfInterestItem>,
        inputValuesAsMap: Map<String, String>
    ): List<PointOfInterestItem> {
        val unaccountedForItems = previouslySelectedPointOfInterests.filter { previous ->
            previous.isSelected && reservableItems.none { it.id == previous.id }
        }

        val reservableItemsFiltered = reservableItems
            .filter { reservable ->
                previouslySelectedPointOfInterests.find {
                    it.placeId == reservable.placeId
                }?.isSelected == true ||
                    inputValuesAsMap.containsKey(reservable.id)
            }
            .map {
                PointOfInterestItem(
                    id = it.id,
                    placeId = it.placeId,
                    floorId = it.floorId,
                    isSelected = true
                )
            }
        return unaccountedForItems + reservableItemsFiltered

    }

    /**
     * Only items on the given floor are kept, in response order. An item is selected if it was
     * selected before (by placeId) or if its id appears in the input values. Example: floor
     * F1, items [a@F1, b@F2, c@F1], input {c} gives [a unselected, c selected].
     */
    private fun buildPointOfInterestItemsForFloor(
        reservableItems: List<ReservableItem>,
        currentPointOfInterestItems: List<PointOfInterestItem>,
        inputValuesAsMap: Map<String, String>,
        currentFloor: String
    ): List<PointOfInterestItem> {
        return reservableItems.filter { it.floorId == currentFloor }
            .map { reservableItem ->
                val isSelected = currentPointOfInterestItems
                    .find { it.placeId == reservableItem.placeId }?.isSelected == true

                PointOfInterestItem(
                    id = reservableItem.id,
                    placeId = reservableItem.placeId,
                    floorId = reservableItem.floorId,
                    isSelected = isSelected || inputValuesAsMap.containsKey(reservableItem.id)
                )
            }
    }

    /**
     * Prefers the floor name from the response. Only when that name is empty does it ask the
     * controller for the current reservation's title, and a null reservation then throws from
     * checkNotNull.
     */
    private suspend fun getCurrentFloorName(
        reservableItemResponse: ReservableItemResponse,
        mapController: PlaceReservationManager
    ): String {
        return reservableItemResponse.floorName.let { floorName ->
            floorName.ifEmpty {
                checkNotNull(mapController.getCurrentReservation().getOrThrow()).title
            }
        }
    }

    /**
     * In accessibility mode, the first merged item is focused, and it may belong to another floor.
     * The controller gets its placeId, selection flag and screen dimensions, and the carousel
     * becomes Focused(0). An empty list, or the mode being off, gives None with no focused item.
     */
    private suspend fun handleAccessibilityModeForInitOrFloorSelected(
        mapController: PlaceReservationManager,
        screenDimensions: ScreenDimensions,
        isAccessibilityModeOn: Boolean,
        allPointOfInterestItems: List<PointOfInterestItem>
    ): Pair<CarouselState, PointOfInterestItem?> {
        return if (isAccessibilityModeOn) {
            val firstItem = allPointOfInterestItems.getOrNull(0)
            return if (firstItem == null) {
                CarouselState.None to null
            } else {
                mapController.updatePlaceSelection(
                    firstItem.placeId,
                    firstItem.isSelected,
                    screenDimensions
                ).getOrThrow()
                CarouselState.Focused(0) to firstItem
            }
        } else {
            CarouselState.None to null
        }
    }

    /**
     * With accessibility on, the current focus and carousel state are kept. Otherwise both are
     * cleared, and the old focused item's highlight is reset on the map.
     */
    private suspend fun handleCameraStateChanged(
        currentReadyState: State.ReadyState,
        mapController: PlaceReservationManager,
        accessibilityConfiguration: AccessibilityConfiguration
    ): Result<State.ReadyState> {
        val (carouselState, lastFocusedItem) = resolveFocusedItemState(
            currentReadyState,
            accessibilityConfiguration.isAccessibilityModeOn
        )
        if (!accessibilityConfiguration.isAccessibilityModeOn) {
            updateHighlightForCarouselClosed(mapController, currentReadyState.lastFocusedItem)
        }
        return Result.success(
            currentReadyState.update {
                this.lastFocusedItem = lastFocusedItem
                this.carouselState = carouselState
            }
        )
    }

    /**
     * Toggles one carousel item's selection. The per-floor list gets the toggled copy in place,
     * and the cross-floor selection gains or loses it. For single select, other highlights are
     * cleared. Then come, in order, the write to reservationData, the tapped item's highlight
     * update and the callback notification, each throwing on failure.
     */
    private suspend fun handleCarouselItemSelected(
        currentReadyState: State.ReadyState,
        reservationData: ReservationData,
        mapController: PlaceReservationManager,
        selectedPointOfInterestItem: PointOfInterestItem,
        input: Input,
        parameterScreenWritebackHandler: ParameterSelectionCallbacks,
        pointOfInterestUiModelFactory: PointOfInterestUiMapper
    ): Result<State.ReadyState> {
        // Both lists are copied, so the current state's lists are not mutated by the edits below.
        val allPointOfInterestItems = currentReadyState.currentFloorPointOfInterestItems.toMutableList()
        val currentSelectedPointOfInterests =
            currentReadyState.selectedPointOfInterestItems.toMutableList()
        // The toggle goes into a copy, because the original is still needed for indexOf and for
        // the highlight choice below.
        val selectedItem = selectedPointOfInterestItem.copy(
            isSelected = !selectedPointOfInterestItem.isSelected
        )

        if (selectedItem.isSelected) {
            // Single select, meaning multiSelect is not true (null included), drops earlier
            // selections before adding. Example: with selection [A], tapping B gives [B] when
            // multiSelect is false and [A, B] when it is true.
            if (input.attributes?.multiSelect != true) {
                currentSelectedPointOfInterests.clear()
            }
            currentSelectedPointOfInterests += selectedItem
        } else {
            // Removal matches by id, so every entry with that id is removed, whichever floor it
            // came from.
            currentSelectedPointOfInterests.removeIf { it.id == selectedItem.id }
        }

        val index = allPointOfInterestItems.indexOf(selectedPointOfInterestItem)
        // Replacement happens only when the untoggled item is found. A tapped item missing from
        // the current floor list leaves that list unchanged.
        if (allPointOfInterestItems.size > index && index != -1) {
            allPointOfInterestItems.removeAt(index)
            allPointOfInterestItems.add(index, selectedItem)
        }

        val updatedPointOfInterestItems =
            prepareAndResetHighlightOfAllPointOfInterestItemsIfSingleSelect(
                input,
                mapController,
                allPointOfInterestItems,
                selectedItem
            )

        reservationData.applyCarouselSelection(currentSelectedPointOfInterests).getOrThrow()
        // Passes the untoggled item, so the four-way highlight choice uses the state from before
        // the tap.
        updateHighlightOnCarouselItemSelected(
            mapController,
            currentReadyState.lastFocusedItem,
            selectedPointOfInterestItem
        ).getOrThrow()

        parameterScreenWritebackHandler.onPointOfInterestsSelected(
            input,
            currentSelectedPointOfInterests
        ).getOrThrow()

        // The returned state copies fields from currentReadyState, and readyState carries the
        // variant. When the last selection is removed, a Selected view becomes All so the carousel
        // does not show an empty filtered list.
        var readyState = currentReadyState
        val noneSelected = currentSelectedPointOfInterests.none { it.isSelected }

        // With nothing selected any more, the selected-only view falls back to showing all items
        if (noneSelected && readyState is State.ReadyState.Selected) {
            readyState = readyState.toAll()
        }

        // UI models use the possibly switched variant and the new selection.
        val pointOfInterestUiModels =
            pointOfInterestUiModelFactory.buildUiModel(
                readyState,
                currentSelectedPointOfInterests
            ).getOrThrow()

        // The toggled item is handed over together with the new lists, the UI models and the
        // variant chosen above.
        return Result.success(
            currentReadyState.update(
                StateSnapshotUpdater(
                    updatedPointOfInterestItems,
                    currentSelectedPointOfInterests,
                    selectedItem,
                    pointOfInterestUiModels,
                    readyState
                )
            )
        )
    }

    /**
     * Carousel scrolling only records the focused item and its position. No map highlight changes.
     */
    private fun handleCarouselFocusChanged(
        currentReadyState: State.ReadyState,
        focusedCarouselItem: PointOfInterestItem,
        focusedPosition: Int
    ): Result<State.ReadyState> {
        val readyState = currentReadyState.update {
            this.lastFocusedItem = focusedCarouselItem
            this.carouselState = CarouselState.Focused(focusedPosition)
        }

        return Result.success(readyState)
    }

    /**
     * Map controller initialization errors are passed on unchanged as the failure.
     */
    private fun handleErrorState(error: Throwable): Result<State.ReadyState> {
        return Result.failure(error)
    }

    /**
     * Accessibility mode keeps the existing carousel state and focus. Otherwise the result is None
     * with no focused item.
     */
    private fun resolveFocusedItemState(
        currentReadyState: State.ReadyState,
        isAccessibilityModeOn: Boolean
    ): Pair<CarouselState, PointOfInterestItem?> {
        return if (isAccessibilityModeOn) {
            currentReadyState.carouselState to currentReadyState.lastFocusedItem
        } else {
            CarouselState.None to null
        }
    }

    companion object
}
