/*
 * Backs a map-based picker for a report parameter. It loads a template, turns its items into
 * carousel cards, and then fetches a map token and map file so the venue can be parsed into
 * MPIData. Screens observe LiveData for the loading state, the venue, selected items, the floor
 * switcher and the multi-select and single-select flags. User toggles go through toggleSelection
 * and updateSelection. Map polygons are recoloured through the map controller of the view manager.
 * Every map, scroll and dialog call does nothing until setMapViewManager has supplied a manager,
 * and every polygon lookup returns null until a venue load has set mapData.
 */
package app.zalbebex

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import app.attachment.UploadViewModel
import app.barcode.sync.CustomMapRepository
import app.barcode.sync.ReferenceListItem
import app.custommap.BraviMex
import app.custommap.MapFocusHelper
import app.databinding2.LayoutListBinding
import app.databinding2.MapFragmentBinding
import app.livedata.SingleEventLiveData2
import app.logging.Logger2
import app.res.R
import app.util.ColorUtils2
import app.util.showIfNotFinishing
import com.google.gson.JsonElement
import com.dalrorix.sdk.models.MPIData
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPIVenueResponse
import com.dalrorix.sdk.web.MPIError
import com.dalrorix.sdk.web.MPIOptions
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import custommap2.PerformanceTraceTracker
import custommap2.SpaceLoadState
import java.util.HashMap

/**
 * Receives the repository, the adapters, the focus helper, the colour resolver and the analytics
 * tracker through its constructor, and passes the three adapters on to every controller it
 * creates.
 */
class CustomMapViewModel(
    application: Application,
    private val repository: CustomMapRepository,
    private val performanceTracker: PerformanceTraceTracker,
    private val managerFactory: ParameterCustomMapFactory,
    private val carouselAdapter: CarouselAdapter,
    private val selectedItemsAdapter: MapListAdapter,
    private val floorSwitcherAdapter: FloorSwitcherAdapter,
    private val mapFocusHelper: MapFocusHelper,
    private val colorProvider: ThemeColorResolver,
    private val appseeTracker: BraviMex
) : UploadViewModel(application) {

    /**
     * Stays null until setMapViewManager is called. All UI work goes through safe calls on it, so
     * while it is null that work silently does nothing.
     */
    private var mapViewManager: ParameterCustomMapItemViews? = null
    /**
     * Holds the polygon drawn in the focused colour. focusFirstItem sets it; restoreHighlight
     * clears it after recolouring, and onSelectionChanged clears it when a value has no carousel
     * card.
     */
    private var selectedPolygon: MPINavigatable.MPIPolygon? = null

    private val loadingState = SingleEventLiveData2<SpaceLoadState>()
    /**
     * Repeated posts of the same SpaceLoadState reach observers only once.
     */
    private val loadingStateData = loadingState.distinctUntilChanged()

    /**
     * reset posts null here, so observers must accept a null venue.
     */
    private val venueResponseData = SingleEventLiveData2<MPIVenueResponse>()
    private val venueResponse: LiveData<MPIVenueResponse> = venueResponseData

    private val templateData = MutableLiveData<CustomMapTemplateModel>()
    private val template: LiveData<CustomMapTemplateModel> = templateData
    private val carouselItemsData = MutableLiveData<List<CustomMapCarouselItem>>()
    val carouselItems: LiveData<List<CustomMapCarouselItem>> = carouselItemsData

    /**
     * Starts as an empty list, so getSelectedItems never has to treat the initial value as
     * missing.
     */
    private val selectedItemsData = MutableLiveData<List<CustomMapCarouselItem>>(emptyList())
    val selectedItems: LiveData<List<CustomMapCarouselItem>> = selectedItemsData
    /**
     * Returns null while no manager or secondary button is available. It is recomputed only when
     * the selection changes, so a manager attached later shows no text until the next change; with
     * three selected items the format string receives 3.
     */
    private val selectedCountText: LiveData<String?> = selectedItems.map { items: List<CustomMapCarouselItem> ->
        val resources = mapViewManager?.secondaryButton?.resources ?: return@map null
        String.format(resources.getString(R.string.custom_map_selected_count_format), items.size)
    }

    private val floorSwitcherVisibleData = MutableLiveData<Boolean>()
    private val floorSwitcherVisible = floorSwitcherVisibleData.distinctUntilChanged()
    private val floorSwitcherItemsData = MutableLiveData<List<FloorSwitcherItem>>()
    /**
     * Is true whenever buildFloorItems has posted a non-empty list.
     */
    private val floorSwitcherItemsVisible: LiveData<Boolean> = floorSwitcherItemsData.map { it.isNotEmpty() }

    private val multiSelectVisibleData = MutableLiveData<Boolean>(false)
    private val multiSelectVisible = multiSelectVisibleData.distinctUntilChanged()

    private val selectedFloorNameData = MutableLiveData<String?>()
    private val floorName = selectedFloorNameData.distinctUntilChanged()

    private val singleSelectActiveData = MutableLiveData<Boolean>(false)
    /**
     * Not passed through distinctUntilChanged, so each post reaches observers even when the value
     * repeats.
     */
    private val singleSelectActive = singleSelectActiveData

    private var mapData: MPIData? = null
    /**
     * The first trackInputOpened call sends the map-open event and later calls send floor-switch
     * events; onInputSelected resets the flag.
     */
    private var hasSentInitialEvent = false

    /**
     * Keys the current selection by template item id. Items without an id are left out, and for
     * duplicate ids the last item wins.
     */
    private fun selectedItemsById(): HashMap<String, CustomMapCarouselItem> {
        val map = HashMap<String, CustomMapCarouselItem>()
        selectedItems.value?.forEach { item ->
            item.customMapTemplateItem?.id?.let { id -> map[id] = item }
        }
        return map
    }

    /**
     * Matches the focused polygon to a selected item by comparing each item's coordinateId with
     * the externalId of the polygon's first location.
     */
    private fun hasItemForPolygon(): Boolean {
        return selectedItems.value?.firstOrNull { item ->
            item.customMapTemplateItem?.coordinateId == selectedPolygon?.locations?.getOrNull(0)?.externalId
        } != null
    }

    /**
     * Removes from the current selection every entry whose template id equals the id of any passed
     * item, then posts the rest. It reads the current value, so changes still waiting in postValue
     * are not seen.
     */
    private fun addItemsToSelection(items: List<CustomMapCarouselItem>) {
        val updated = getSelectedItems()
            .toMutableList()
        items.forEach { item ->
            updated.removeAll { existing ->
                item.customMapTemplateItem?.id == existing.customMapTemplateItem?.id
            }
        }
        selectedItemsData.postValue(updated)
    }

    private fun resetInitialEvent() {
        hasSentInitialEvent = false
    }

    /**
     * In single-select mode it first recolours every previously selected item's polygon, using the
     * focused colour for the polygon in selectedPolygon and the available colour for the others,
     * and then starts from an empty list. For example, in multi-select with [A], toggling B on
     * gives [A, B], and toggling A off removes it by id. The list is returned at once, while
     * observers receive it later through postValue.
     */
    private fun updateSelection(item: CustomMapCarouselItem, isSingleSelect: Boolean): List<CustomMapCarouselItem> {
        val workingSelection = if (isSingleSelect) {
            selectedItems.value.orEmpty().forEach { existing ->
                val polygon = findPolygon(existing.customMapTemplateItem?.coordinateId)
                if (polygon != null){
                    if(selectedPolygon == polygon) {
                        focusPolygon(polygon)
                    } else {
                        highlightPolygon(polygon)
                    }
                }
            }
            mutableListOf()
        } else {
            selectedItems.value.orEmpty().toMutableList()
        }

        // Equality guards against adding the same card twice; a card that is not selected is
        // removed by id instead.
        if (item.isSelected && workingSelection.none { it == item }) {
            workingSelection.add(item)
        } else if (item.customMapTemplateItem != null) {
            workingSelection.removeAll { s: CustomMapCarouselItem -> s.customMapTemplateItem?.id == item.customMapTemplateItem?.id }
        }

        selectedItemsData.postValue(workingSelection)
        return workingSelection
    }


    /**
     * Reports a change when any selection value lacks a match among the selected items. It also
     * reports one when a matched item's customMapId differs from that of the first carousel card,
     * which is empty when there are no cards. An unmatched value yields a null id, which never
     * equals that non-null string. The method returns false whenever nothing is selected.
     */
    private fun hasCustomMapChange(
        selections: List<ReferenceListSelection>,
        selectedCarouselItemsMap: Map<String, CustomMapCarouselItem>
    ): Boolean {
        if (selectedCarouselItemsMap.isEmpty()) return false

        val selectedCustomMapId = carouselItems.value
            .orEmpty()
            .firstOrNull()
            ?.customMapTemplateItem
            ?.customMapId
            .orEmpty()

        return selections.any { selection ->
            val selected = selectedCarouselItemsMap[selection.value]?.customMapTemplateItem
            selectedCustomMapId != selected?.customMapId
        }
    }

    /**
     * Returns null when obj is not a List, otherwise only its String elements; null is what lets
     * toSelections fall back to splitting a string.
     */
    private fun toStringList(obj: Any?): List<String>? {
        return (obj as? List<*>)
            ?.mapNotNull { it as? String }
    }


    private fun clearSelectedItems() {
        selectedItemsData.postValue(emptyList())
    }

    /**
     * Every card gets the first item view of the template. A card is marked selected when some
     * selection value equals its id, and it joins the current selection unless an entry with the
     * same coordinateId is already there. The merged selection is posted and the full card list is
     * returned.
     */
    private fun buildCarouselItems(
        input: Input?,
        parameterData: ParameterData?,
        customMapTemplateModel: CustomMapTemplateModel?
    ): List<CustomMapCarouselItem> {
        if (customMapTemplateModel == null) return emptyList()

        val updatedSelection = selectedItems.value.orEmpty().toMutableList()
        val updatedItems = mutableListOf<CustomMapCarouselItem>()
        val itemViews = customMapTemplateModel.itemViews
        val selectedValues = toSelections(
            parameterData?.inputValues?.get(input?.name)
        )

        customMapTemplateModel.items.forEach { item ->
            val itemView = itemViews?.firstOrNull()
            val isSelected = selectedValues.any { selection ->
                selection.value == item?.id
            }

            val customMapItem = CustomMapCarouselItem(item, itemView, isSelected)
            updatedItems.add(customMapItem)

            val binding = customMapItem.customMapTemplateItem
            if (isSelected &&
                updatedSelection.any { it.customMapTemplateItem?.coordinateId == binding?.coordinateId } != true
            ) {
                updatedSelection.add(customMapItem)
            }
        }

        selectedItemsData.postValue(updatedSelection)
        return updatedItems
    }

    /**
     * Splits only String values, so "a,,b" gives ["a", "", "b"]; toSelections later drops the
     * empty piece.
     */
    private fun splitToStrings(obj: Any?): List<String> {
        val value = obj as? String
        return value?.split(",") ?: emptyList()
    }

    /**
     * Fails at once with Single.error when any of the three ids is null or empty, without starting
     * the trace. Otherwise it requests a token and then loads the map file with the token's result
     * on the io scheduler.
     */
    private fun requestVenue(
        customMapId: String?,
        providerId: String?,
        documentId: String?
    ): io.reactivex.rxjava3.core.Single<MPIVenueResponse> {
        
        if (customMapId.isNullOrEmpty() || providerId.isNullOrEmpty() || documentId.isNullOrEmpty()) {
            val exception = IllegalStateException("Missing customMapId, providerId, or documentId - cannot download map file")
            timber.log.Timber.Forest.d(exception.message.toString())
            return io.reactivex.rxjava3.core.Single.error(exception)
        }
        
        return repository.getCustomMapToken(customMapId, providerId, documentId)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .flatMap { customMapTokenResponse ->
                repository.loadCustomMapFile(customMapTokenResponse.result, documentId, customMapId)
            }
            .doOnSubscribe { performanceTracker.startMapLoad() }
    }

    private fun carouselItemsById(): HashMap<String, CustomMapCarouselItem> {
        val map = HashMap<String, CustomMapCarouselItem>()
        carouselItems.value?.forEach { item ->
            item.customMapTemplateItem?.id?.let { id -> map[id] = item }
        }
        return map
    }

    private fun getSelectedGroupTitle(): String {
        return templateData.value?.groups?.firstOrNull()?.title.orEmpty()
    }

    /**
     * Runs template fetch, card building and venue download as one Rx chain kept in disposables.
     * The chain has no observeOn, so every LiveData update here uses postValue, which accepts
     * calls from any thread.
     */
    fun loadCustomMap(
        input: Input?, buttonId: String?, parameterData: ParameterData?, context: JsonElement?, allInputs: List<Input>?
    ) {
        disposables.add(repository.getCustomMapTemplate(
            input, buttonId, parameterData, context, allInputs
        )
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .flatMap { customMapTemplateModel ->
                templateData.postValue(customMapTemplateModel)
                // Cards are posted before the venue request starts, so carousel and selection
                // state exist before the map is ready.
                carouselItemsData.postValue(buildCarouselItems(input, parameterData, customMapTemplateModel))
                val requestInfo = ParameterBundleUrlRequestInfo(parameterData, customMapTemplateModel)
                requestVenue(
                    requestInfo.customMapId, requestInfo.providerId, requestInfo.documentId
                )
            }
            .subscribe({ mpiVenueResponse: MPIVenueResponse ->
                performanceTracker.stopMapLoad()
                timber.log.Timber.Forest.d("Parsing MPIData from VenueResponse")
                // mapData is assigned before the venue is posted, so observers reacting to the
                // venue can already resolve polygons with findPolygon.
                mapData = MPIData.fromVenueResponse(mpiVenueResponse)
                venueResponseData.postValue(mpiVenueResponse)
                trackInputOpened(input)
            }) { throwable: Throwable ->
                setStatusError()
                performanceTracker.stopMapLoad()
                Logger2.logException(throwable, "Error downloading Map File")
            })

    }

    /**
     * Follows template, first group, first item and its customMapDetails floorId, then returns the
     * id of the map whose name equals that floorId. It returns null at the first missing link;
     * with floorId "L2", the map named "L2" supplies the id.
     */
    fun getSelectedMapId(): String? {
        val mapData = mapData ?: return null
        val maps = mapData.maps ?: return null
        val items = template.value ?: return null
        val groups = items.groups ?: return null
        val firstGroup = groups.firstOrNull() ?: return null
        val firstItem = firstGroup.items?.firstOrNull() ?: return null
        val customMapDetails = firstItem.customMapDetails ?: return null
        val floorId = customMapDetails.floorId ?: return null
        val map = maps.firstOrNull { it.name == floorId }
        return map?.id
    }

    fun getFloorName() = floorName

    /**
     * Returns the id of the first map whose name equals floorName, logs when several maps match,
     * and returns null before mapData is loaded.
     */
    fun findMapIdByFloorName(floorName: String?): String? {
        val mapData = mapData ?: return null
        val maps = mapData.maps ?: return null
        val matchingMaps = maps.filter { it.name == floorName }

        return if (matchingMaps.isEmpty()) {
            null
        } else {
            if (matchingMaps.count() > 1) {
                timber.log.Timber.Forest.d("More than one matching floor name - using first matched map id")
            }
            matchingMaps[0].id
        }
    }

    fun getStatus() = loadingStateData

    fun getVenueResponse() = venueResponse

    /**
     * Takes the first location whose externalId equals coordinateId and returns its first polygon.
     * It returns null before a venue is loaded or after reset.
     */
    fun findPolygon(coordinateId: String?): MPINavigatable.MPIPolygon? {
        val location = mapData?.locations?.firstOrNull { it.externalId == coordinateId }
        return location?.polygons?.getOrNull(0)
    }

    fun getSelectedCountText() = selectedCountText

    /**
     * Reads the current value only, so selections still queued by postValue are missing.
     */
    fun getSelectedItems() = selectedItems.value.orEmpty()

    fun getSelectedItemsData() = selectedItems

    fun hideFloorSwitcher() {
        floorSwitcherVisibleData.postValue(false)
    }

    fun clearMultiSelectFlag() {
        multiSelectVisibleData.postValue(false)
    }

    fun clearSingleSelectFlag() {
        singleSelectActiveData.postValue(false)
    }

    fun getFloorSwitcherVisible() = floorSwitcherVisible

    fun getMultiSelectVisible() = multiSelectVisible

    fun getSingleSelectActive() = singleSelectActive

    /**
     * Counts only inputs whose hidden flag is exactly false, so null inputs and inputs with a null
     * flag are ignored. It returns true only when exactly one input is visible and that input has
     * the given type; [visible EMAIL, hidden TEXT] checked for EMAIL gives true.
     */
    fun isSingleInputSection(section: Section?, inputType: InputType): Boolean {
        val numberOfInputs = section?.inputs ?: return false
        var hasEmail = 0
        var inputCount = 0
        numberOfInputs.forEach { input ->
            if (input?.hidden == false ) {
                inputCount++
                if (input.type == inputType) {
                    hasEmail++
                }
            }
        }
        return hasEmail == 1 && inputCount == 1
    }

    /**
     * Tracking before the reset means the close event is sent, and the next trackInputOpened
     * counts as a fresh open.
     */
    fun onInputSelected(it: Input?) {
        trackInputCompleted(it)
        resetInitialEvent()
    }

    fun setSelectedFloorName(value: String?) {
        selectedFloorNameData.postValue(value)
    }

    /**
     * Gives the focused polygon the selected colour when a selected item maps to it, otherwise the
     * available colour, and then drops the focus. Does nothing when no polygon is focused.
     */
    fun restoreHighlight() {
       selectedPolygon?.let {
           if(hasItemForPolygon()) {
               selectPolygon(it)
           } else {
               highlightPolygon(it)
           }
           selectedPolygon = null
       }
    }

    /**
     * Finds the card whose coordinateId matches the polygon's first location; indexOf returns -1
     * when no card matches, and then nothing happens. On a match it shows the floor switcher and
     * scrolls after a 300 ms delay, skipping the scroll when no recycler is available.
     */
    fun scrollToPolygon(mpiPolygon: MPINavigatable.MPIPolygon) {
        val items = carouselItemsData.value ?: return
        val cards = carouselItems.value
        val polygon = cards?.firstOrNull {
            it.customMapTemplateItem?.coordinateId == mpiPolygon.locations.firstOrNull()?.externalId
        }
        val position = items.indexOf(polygon)
        if (position > -1) {
            showFloorSwitcher()
            val recycler = mapViewManager?.carouselRecycler ?: return
            recycler.postDelayed({
                recycler.scrollToPositionSmooth(position)
            }, 300L)
        }
    }

    /**
     * Jumps straight to the position, then smooth-scrolls by one pixel.
     */
    private fun RecyclerView.scrollToPositionSmooth(position: Int) {
        this.scrollToPosition(position)
        this.smoothScrollBy(1, 0)
    }

    fun setMapViewManager(customMapViewManager: ParameterCustomMapItemViews?) {
        mapViewManager = customMapViewManager
    }

    fun setSelectedPolygon(polygon: MPINavigatable.MPIPolygon?) {
        selectedPolygon = polygon
    }

    fun trackInputAction(input: Input?) {
        // Like the other track methods, it forwards the input together with the title of the
        // template's first group, or an empty title.
        appseeTracker.trackReservableSpaceClick(input, getSelectedGroupTitle())
    }

    fun setStatusError() {
        loadingState.postValue(SpaceLoadState.ERROR)
    }

    fun trackInputCompleted(input: Input?) {
        appseeTracker.trackReservationMapClose(input, getSelectedGroupTitle())
    }

    fun setStatusLoading() {
        loadingState.postValue(SpaceLoadState.LOADING)
    }

    fun trackInputCancel(input: Input?) {
        appseeTracker.trackSpaceDeselect(input, getSelectedGroupTitle())
    }

    fun setStatusNoSpaces() {
        loadingState.postValue(SpaceLoadState.NO_SPACES_AVAILABLE)
    }

    fun trackInputOpened(input: Input?) {
        // A null input sends nothing and leaves hasSentInitialEvent unchanged.
        if (input == null) return
        if (!hasSentInitialEvent) {
            appseeTracker.trackMapForReservationOpen(input, getSelectedGroupTitle())
            hasSentInitialEvent = true
        } else {
            appseeTracker.trackFloorSwitch(input, getSelectedGroupTitle())
        }
    }

    fun setStatusSuccess() {
        loadingState.postValue(SpaceLoadState.SUCCESS)
    }

    /**
     * Items whose coordinateId has no polygon are logged and skipped; selectItems below does the
     * same with the selected colour.
     */
    fun highlightItems(items: List<CustomMapCarouselItem>) {
        items.forEach { item ->
            val polygon = findPolygon(item.customMapTemplateItem?.coordinateId)
            if (polygon == null) {
                timber.log.Timber.Forest.d("Cannot find polygon from coordinateId to highlight on MapView - skipping")
            } else {
                highlightPolygon(polygon)
            }
        }
    }

    fun trackInputSubmit(input: Input?) {
        appseeTracker.trackReservableSpaceSelect(input, getSelectedGroupTitle())
    }

    fun selectItems(items: List<CustomMapCarouselItem>) {
        items.forEach { item ->
            val polygon = findPolygon(item.customMapTemplateItem?.coordinateId)
            if (polygon == null) {
                timber.log.Timber.Forest.d("Cannot find polygon from coordinateId to highlight on MapView - skipping")
            } else {
                selectPolygon(polygon)
            }
        }
    }

    fun trackInputRemoved(input: Input?) {
        appseeTracker.trackViewSelectedSpaces(input, getSelectedGroupTitle())
    }

    /**
     * highlightPolygon, focusPolygon, selectPolygon and unselectPolygon make the same controller
     * call and differ only in the CustomMapColor resolved.
     */
    fun highlightPolygon(mpiPolygon: MPINavigatable.MPIPolygon) {
        val color = ColorUtils2.toHexString(colorProvider.resolveColor(CustomMapColor.Available))
        mapViewManager?.mapController?.highlightPolygon(mpiPolygon, color, 1.0)
    }

    fun focusPolygon(mpiPolygon: MPINavigatable.MPIPolygon) {
        val color = ColorUtils2.toHexString(colorProvider.resolveColor(CustomMapColor.Focused))
        mapViewManager?.mapController?.highlightPolygon(mpiPolygon, color, 1.0)
    }

    fun selectPolygon(mpiPolygon: MPINavigatable.MPIPolygon) {
        val color = ColorUtils2.toHexString(colorProvider.resolveColor(CustomMapColor.Selected))
        mapViewManager?.mapController?.highlightPolygon(mpiPolygon, color, 1.0)
    }

    /**
     * Returns early on an empty list, and clears the whole selection when hasCustomMapChange
     * reports a change. Past that check every value is a selected id. Values with no current
     * carousel card have their polygons recoloured as unselected and are dropped from the
     * selection, and the dialog is shown. For example, a selected value x whose card has gone
     * leads to x being removed and the dialog opening.
     */
    fun onSelectionChanged(selections: List<ReferenceListSelection>) {
        if (selections.isEmpty()) return
        var hasNonMatchedItem = false
        val selectedCarouselItemsMap = selectedItemsById()
        val carouselItemsMap = carouselItemsById()
        if (hasCustomMapChange(selections, selectedCarouselItemsMap)) {
            clearSelectedItems()
            return
        }
        val updated = mutableListOf<CustomMapCarouselItem>()
        selections.forEach { selection ->
            val value = selection.value
            // Clearing selectedPolygon keeps restoreHighlight from recolouring a polygon whose
            // card has left the carousel.
            if (!carouselItemsMap.containsKey(value)) {
                setSelectedPolygon(null)
                hasNonMatchedItem = true
                selectedCarouselItemsMap[value]?.let { updated.add(it) }
            }
        }
        updated.forEach { item ->
            val polygon = findPolygon(item.customMapTemplateItem?.coordinateId)
            if (polygon != null) {
                unselectPolygon(polygon)
            }
        }
        addItemsToSelection(updated)
        if (hasNonMatchedItem) {
            showDialog()
        }

    }

    fun unselectPolygon(mpiPolygon: MPINavigatable.MPIPolygon) {
        val color = ColorUtils2.toHexString(colorProvider.resolveColor(CustomMapColor.Unselected))
        mapViewManager?.mapController?.highlightPolygon(mpiPolygon, color, 1.0)
    }

    /**
     * After this, findPolygon and the map-id lookups return null until the next venue load.
     */
    fun reset() {
        mapData = null
        venueResponseData.postValue(null)
        loadingState.postValue(SpaceLoadState.LOADING)
    }

    /**
     * The floor switcher and multi-select panel exclude each other: showing one hides the other,
     * and showSingleSelect hides both.
     */
    fun showFloorSwitcher() {
        floorSwitcherVisibleData.postValue(true)
        clearMultiSelectFlag()
    }

    fun showMultiSelect() {
        multiSelectVisibleData.postValue(true)
        hideFloorSwitcher()
    }

    /**
     * Uses each raw string as both value and display value, and drops empty strings.
     */
    fun toSelections(inputValue: Any?): List<ReferenceListSelection> {
        val typedSelections = inputValue?.asReferenceListSelectionList()

        if(!typedSelections.isNullOrEmpty()) return typedSelections

        // Falls back to a plain string list, then to a comma-separated string
        val values = inputValue?.let { toStringList(it) } ?: inputValue?.let {
            splitToStrings(it)
        } ?: emptyList()
        return values.mapNotNull { value -> if(value.isNotEmpty()) ReferenceListSelection(value, value) else null}
    }

    fun showSingleSelect() {
        singleSelectActiveData.postValue(true)
        hideFloorSwitcher()
        clearMultiSelectFlag()
    }

    /**
     * Uses the item id as the value and the coordinateId as the display value.
     */
    fun toSelectionList(items: List<CustomMapTemplateItem>): List<ReferenceListSelection> {
        return items.map { item -> ReferenceListSelection(item.id, item.coordinateId) }
    }

    /**
     * Opens the dialog only when a manager and dialog exist and the dialog is not already showing.
     */
    fun showDialog() {
        mapViewManager?.let {
            val dialog = it.dialog
            if (dialog == null || dialog.isShowing) return else dialog.showIfNotFinishing()
        }
    }


    fun showVenue(venueResponse: MPIVenueResponse, showVenueOptions: MPIOptions.ShowVenue, errorCallback: ((MPIError) -> kotlin.Unit)?) {
        mapViewManager?.mapController?.showVenue(
            venueResponse,
            showVenueOptions,
            errorCallback
        )
    }

    /**
     * Marks an item current when its display value equals the floor input's or the current floor
     * name, so more than one item can be marked. Posting the list also drives
     * floorSwitcherItemsVisible.
     */
    fun buildFloorItems(floorInput: ReferenceListSelection?, items: List<ReferenceListItem>): List<FloorSwitcherItem> {
        val switcherItems = items.map { item ->
            FloorSwitcherItem(
                item,
                floorInput?.displayValue == item.item.displayValue || floorName.value == item.item.displayValue
            )
        }
        floorSwitcherItemsData.postValue(switcherItems)
        return switcherItems
    }

    /**
     * Builds a controller for the fragment layout: the list binding is null and the lifecycle
     * owner comes from the binding.
     */
    fun createCustomMapView(
        binding: MapFragmentBinding,
        parameterViewModel: ParameterViewModel,
        input: Input,
        mapViewListenerFactory: MapEventListenerFactory,
        customMapViewManagerFactory: MapPresenterFactory
    ): ParameterCustomMapManager {
        return managerFactory.createController(
            null, binding, this, parameterViewModel,
            carouselAdapter, selectedItemsAdapter, floorSwitcherAdapter, input,
            binding.lifecycleOwner, mapViewListenerFactory, customMapViewManagerFactory
        )
    }

    fun refreshMap() {
        showFloorSwitcher()
        focusFirstItem()
    }

    /**
     * The list-layout counterpart: the fragment binding is null and the caller supplies the
     * lifecycle owner.
     */
    fun createCustomMapViewFromBinding(
        binding: LayoutListBinding, parameterViewModel: ParameterViewModel,
        input: Input,
        lifecycleOwner: LifecycleOwner,
        mapViewListenerFactory: MapEventListenerFactory,
        customMapViewManagerFactory: MapPresenterFactory
    ): ParameterCustomMapManager {
        return managerFactory.createController(
            binding, null, this, parameterViewModel,
            carouselAdapter, selectedItemsAdapter, floorSwitcherAdapter, input,
            lifecycleOwner, mapViewListenerFactory, customMapViewManagerFactory
        )
    }

    /**
     * Single-select applies only when multiSelect is explicitly false, so missing attributes mean
     * multi-select. Without cards it returns an empty list and posts nothing. In single-select,
     * toggling A while B is selected gives A selected and B cleared, and the selection becomes
     * [A].
     */
    fun toggleSelection(item: CustomMapCarouselItem, input: Input): List<CustomMapCarouselItem> {
        val isSingleSelect = input.attributes?.multiSelect == false
        val updatedItem = item.copy(isSelected = !item.isSelected)
        val cards = carouselItems.value
        if (cards.isNullOrEmpty()) {
            timber.log.Timber.Forest.d("Returning empty list because there are no carousel items")
            return emptyList()
        }
        val updated = cards.map {
            when {
                isSingleSelect && it != item -> it.copy(isSelected = false)
                it == item -> updatedItem
                else -> it.copy()
            }
        }
        carouselItemsData.postValue(updated)

        val updatedSelections = updateSelection(updatedItem, isSingleSelect)
        // Deselecting the last item in single-select mode restores the focused polygon's available
        // colour, ends single-select and shows the floor switcher again when the manager has a
        // context.
        if (updatedSelections.isEmpty() && singleSelectActive.value == true) {
            selectedPolygon?.let {
                highlightPolygon(it)
            }
            clearSingleSelectFlag()
            if (mapViewManager?.hasContext() == true) {
                showFloorSwitcher()
            }
        }
        return updatedSelections
    }

    /**
     * Passes the polygon to the focus helper even when it is null; returns early only when there
     * is no map controller.
     */
    fun updateMapFocus(item: CustomMapCarouselItem) {
        val coordinateId = item.customMapTemplateItem?.coordinateId
        val polygon = findPolygon(coordinateId)
        val mapController = mapViewManager?.mapController ?: return
        mapFocusHelper.zoomToPolygon(
            mapController, polygon, mapViewManager?.mapController?.getMapId()
        )
    }

    fun getFloorSwitcherItemsVisible() = floorSwitcherItemsVisible

    /**
     * restoreHighlight runs before setSelectedPolygon because it clears selectedPolygon; in the
     * other order the new focus would be dropped at once. The zoom happens even when the first
     * card has no polygon, but focus is set only when one is found.
     */
    fun focusFirstItem() {
        val items = carouselItems.value
        if (items.isNullOrEmpty()) return
        val coordinateId = items[0].customMapTemplateItem?.coordinateId
        val polygon = findPolygon(coordinateId)

        val mapController = mapViewManager?.mapController ?: return
        mapFocusHelper.zoomToPolygon(mapController, polygon, mapViewManager?.mapController?.getMapId())
        restoreHighlight()
        if(polygon == null) return
        setSelectedPolygon(polygon)
        focusPolygon(polygon)
    }

}
