/*
 * Connects a parameter form's custom map input to a map presenter and three lists: a horizontal
 * carousel of spaces, a list of selected items and a floor switcher. The constructor builds the
 * presenter and hands it to the map view model. It finishes setup only when the current page
 * belongs to the active parameter document, and then registers observers, requests the map data
 * and wires the lists and touch handlers. Carousel taps and scroll stops are turned into polygon
 * highlight, focus or select calls and written back as the input's selection. Choosing a floor
 * resets the map and stores the floor as a reference-list value on the linked custom map input.
 */
package app.zalbebex

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.barcode.sync.ReferenceListItem
import app.databinding2.MapFragmentBinding
import app.databinding2.LayoutListBinding
import logging.AppLogger
import logging.Logger2
import app.res.R2
import app.snap.SectionSnapHelper
import app.util.ColorUtils2
import com.google.gson.JsonParser
import com.dalrorix.sdk.models.MPIVenueResponse
import com.dalrorix.sdk.web.MPIError
import com.dalrorix.sdk.web.MPIOptions
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import custommap2.SpaceLoadState

/**
 * Manages the lifecycle and behavior of a parameter Custom Map.
 * Handles input state, map events, carousel interactions,
 * selected items, and floor switching.
 */
class ParameterCustomMapManager(
    itemParameterCustomMapBinding: LayoutListBinding?,
    fragmentParameterCustomMapTemplateBinding: MapFragmentBinding?,
    private val parameterCustomMapViewModel: CustomMapViewModel,
    private val parameterViewModel: ParameterViewModel,
    private val parameterCustomMapCarouselAdapter: CarouselAdapter,
    private val selectedItemsAdapter: MapListAdapter,
    private val floorSwitcherAdapter: FloorSwitcherAdapter,
    private val input: Input?,
    private val lifecycleOwner: LifecycleOwner?,
    mapViewListenerFactory: MapEventListenerFactory,
    customMapViewManagerFactory: MapPresenterFactory
) : RecyclerView.OnScrollListener(),
    CarouselItemListener,
    FloorSwitcherAdapter.FloorSwitcherListener {

    /**
     * Last carousel position handled when scrolling stopped. It starts at NO_POSITION (-1), so the
     * first fully visible position of 0 or more is always handled, and repeated idle events at the
     * same position do not refocus the same polygon.
     */
    private var lastFirstVisiblePosition: Int = RecyclerView.NO_POSITION
    /**
     * Created in init and read only through safe calls, so every view operation silently does
     * nothing while it is null.
     */
    private var mapViewManager: ParameterCustomMapItemViews? = null
    /**
     * Assigned only in setupTouchAndClickListeners, which runs only when the page check in init
     * passes; the map touch listener checks isInitialized before using it.
     */
    private lateinit var gestureDetector: GestureDetector

    init {
        Logger2.verbose("Init ParameterCustomMapManager")

        // The presenter is created and passed to the view model whether or not the page check
        // below passes.
        mapViewManager = customMapViewManagerFactory.createPresenter(
            itemParameterCustomMapBinding = itemParameterCustomMapBinding,
            fragmentParameterCustomMapTemplateBinding = fragmentParameterCustomMapTemplateBinding,
            mapViewListener = mapViewListenerFactory.createEventListener(parameterCustomMapViewModel)
        )

        parameterCustomMapViewModel.setMapViewManager(mapViewManager)

        // With a null input, both template and currentPage stay null.
        val template = input?.let {
            parameterViewModel.parameterTemplate.value
        }

        val currentPage = input?.let {
            template?.getPageFromInput(it)
        }

        // When input is null, currentPage?.id is null, so this block runs only if
        // parameterDocumentId is also null.
        if (parameterViewModel.parameterDocumentId == currentPage?.id) {
            fragmentParameterCustomMapTemplateBinding?.progressView?.visibility = android.view.View.GONE
            parameterViewModel.onCustomMapReady()
            // Observers are registered before initRequestData starts loading, and the recyclers
            // are wired after both.
            observeLiveData()
            initRequestData()
            setupCarousel()
            setupSelectedItems()
            setupFloorSwitcher()
            setupTouchAndClickListeners()
        }
    }

    /**
     * Picks a map action for the tapped item. Because && binds tighter than ||, single-select mode
     * always highlights. Otherwise a selected item that is not the first fully visible card is
     * highlighted, a selected item that is that card is focused, and an unselected item is
     * selected. For example, in multi-select a selected item at index 2 while card 0 is visible
     * gets highlightPolygon.
     */
    override fun onItemChanged(item: CustomMapCarouselItem) {
        val polygonId = item.customMapTemplateItem?.coordinateId
        val polygon = parameterCustomMapViewModel.findPolygon(polygonId)

        if (polygon != null) {
            // NO_POSITION (-1) makes getOrNull return null, so a selected item then always counts
            // as not visible.
            val index = getFirstVisiblePosition()
            val list = parameterCustomMapViewModel.carouselItems.value
            val isSingleSelect = parameterCustomMapViewModel.getSingleSelectActive().value ?: false

            when {
                isSingleSelect || item.isSelected && list?.getOrNull(index) != item ->
                    parameterCustomMapViewModel.highlightPolygon(polygon)
                item.isSelected && list?.getOrNull(index) == item ->
                    parameterCustomMapViewModel.focusPolygon(polygon)
                else ->
                    parameterCustomMapViewModel.selectPolygon(polygon)
            }
            // Passes true, which leads to trackInputCancel, for single-select or already-selected
            // items, and false, which leads to trackInputSubmit, otherwise.
            updateSelectionState(isSingleSelect || item.isSelected)
        }

        input?.let {
            // The toggled list replaces the input's stored selection, keeping only entries that
            // carry a template item.
            val list = parameterCustomMapViewModel.toggleSelection(item, it)
            val sel = list.mapNotNull { obj -> obj.customMapTemplateItem }

            parameterViewModel.setCustomMapSelection(input to sel)
            parameterViewModel.onInputValuesChanged()
        }

        // Runs whether or not a polygon was found, so both adapters redraw the item in every case.
        refreshItemState(item)
    }

    override fun onFloorSelected(item: FloorSwitcherItem?, position: Int) {
        val oldSelection = parameterCustomMapViewModel.getFloorName().value

        // Skips the floor if its display value equals the current floor name; a null item and a
        // null current name also match and return here.
        if (oldSelection == item?.getReferenceListItem()?.item?.displayValue) return

        // The reset and the new value happen only when the linked custom map input exists;
        // clearMultiSelectFlag below runs either way.
        findCurrentCustomMapInput()?.also {
            parameterCustomMapViewModel.reset()
            parameterViewModel.clearCustomMapSelection()

            val id = item?.getReferenceListItem()?.item?.id
            // The id and display value are null when item is null.
            parameterViewModel.setInputValue(
                input = it,
                selection = ReferenceListSelection(
                    id,
                    item?.getReferenceListItem()?.item?.displayValue
                )
            )
        }

        parameterCustomMapViewModel.clearMultiSelectFlag()
    }

    /**
     * Reacts only when scrolling stops. It moves map focus to the first fully visible card, and if
     * that card's coordinate matches a polygon it also selects and focuses that polygon and
     * records the action.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // setupCarousel installs a LinearLayoutManager on the carousel, which this cast relies
            // on.
            val m = recyclerView.layoutManager as LinearLayoutManager
            val pos = m.findFirstCompletelyVisibleItemPosition()

            if (pos >= 0 && pos != lastFirstVisiblePosition) {
                lastFirstVisiblePosition = pos

                // Returns when the carousel list itself is null.
                val item = parameterCustomMapViewModel.carouselItems.value?.get(pos) ?: return

                parameterCustomMapViewModel.updateMapFocus(item)
                parameterCustomMapViewModel.restoreHighlight()

                val coordId = item.customMapTemplateItem?.coordinateId
                val polygon = parameterCustomMapViewModel.findPolygon(coordId)

                if (polygon != null) {
                    parameterCustomMapViewModel.setSelectedPolygon(polygon)
                    parameterCustomMapViewModel.focusPolygon(polygon)
                    parameterCustomMapViewModel.trackInputAction(input)
                }
            }
        }
    }

    /**
     * Finds the item by equality in both the carousel and the selected-items lists and redraws it
     * in each list that contains it; an index of -1 skips that adapter.
     */
    private fun refreshItemState(item: CustomMapCarouselItem) {
        parameterCustomMapViewModel.carouselItems.value
            ?.indexOfFirst { it == item }
            ?.takeIf { it > -1 }
            ?.let(parameterCustomMapCarouselAdapter::notifyItemChanged)

        parameterCustomMapViewModel.getSelectedItemsData().value
            ?.indexOfFirst { it == item }
            ?.takeIf { it > -1 }
            ?.let(selectedItemsAdapter::notifyItemChanged)
    }

    /**
     * Does nothing when the response has no data or the presenter lacks a map controller or
     * context. Otherwise it shows the venue on the floor chosen in the form, falling back to the
     * view model's selected map id, using the theme's secondary colour normalised by ColorUtils2.
     * Errors are only logged.
     */
    private fun showVenue(response: MPIVenueResponse) {
        if (response.data.isEmpty()) {
            AppLogger.d("MPIVenueResponse data is empty - cannot show venue")
            return
        }

        if (mapViewManager?.mapController == null || mapViewManager?.context == null) {
            AppLogger.d("Cannot retrieve MapView or Context - cannot show venue")
            return
        }

        val hex = mapViewManager?.context?.resources?.getString(R2.ColorIds.colorSecondary)
        val col = ColorUtils2.normalizeHexColor(hex)

        parameterCustomMapViewModel.showVenue(
            venueResponse = response,
            showVenueOptions = MPIOptions.ShowVenue(
                getSelectedDisplayName() ?: parameterCustomMapViewModel.getSelectedMapId(),
                true,
                col
            ),
            errorCallback = { mpiError: MPIError? ->
                Logger2.d(mpiError?.errorMessage)
            }
        )
    }


    /**
     * Runs each touch on the map through the gesture detector, while the listener returns false so
     * the event is not reported as consumed. A scroll gesture hides a visible floor switcher when
     * the presenter's hasContext() is false.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchAndClickListeners() {
        gestureDetector = GestureDetector(mapViewManager?.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    hideFloorSwitcherIfNeeded()
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }

                private fun hideFloorSwitcherIfNeeded() {
                    val hasContext = mapViewManager?.hasContext() ?: false
                    if (parameterCustomMapViewModel.getFloorSwitcherVisible().value == true && !hasContext) {
                        parameterCustomMapViewModel.restoreHighlight()
                        parameterCustomMapViewModel.hideFloorSwitcher()
                    }
                }
            }
        )
        mapViewManager?.run {
            mapController?.setTouchListener { _, ev ->
                if (ev != null && this@ParameterCustomMapManager::gestureDetector.isInitialized) {
                    gestureDetector.onTouchEvent(ev)
                }
                false
            }
            // Each presenter view is bound to one handler below: the image view, header, primary
            // and secondary buttons in that order.
            imageView?.setOnClickListener(::onResetClick)
            headerView?.setOnClickListener(::onSelectAllClick)
            primaryButton?.setOnClickListener(::onClearAllClick)
            secondaryButton?.setOnClickListener(::onDoneClick)
        }
    }

    /**
     * Switches the map to multi-select mode.
     */
    private fun onResetClick(view: android.view.View) {
        parameterCustomMapViewModel.showMultiSelect()
    }

    /**
     * Clears the multi-select flag and reopens the floor switcher when hasContext() is true.
     */
    private fun onSelectAllClick(view: android.view.View) {
        parameterCustomMapViewModel.clearMultiSelectFlag()
        val hasContext = mapViewManager?.hasContext() ?: false
        if (hasContext) {
            parameterCustomMapViewModel.showFloorSwitcher()
        }
    }

    /**
     * Restores the highlight, clears the single-select flag and reopens the floor switcher when
     * hasContext() is true.
     */
    private fun onClearAllClick(view: android.view.View) {
        parameterCustomMapViewModel.restoreHighlight()
        parameterCustomMapViewModel.clearSingleSelectFlag()
        val hasContext = mapViewManager?.hasContext() ?: false
        if (hasContext) {
            parameterCustomMapViewModel.showFloorSwitcher()
        }
    }

    /**
     * Switches to single-select mode and records the input as removed.
     */
    private fun onDoneClick(view: android.view.View) {
        parameterCustomMapViewModel.showSingleSelect()
        parameterCustomMapViewModel.trackInputRemoved(input)
    }

    private fun updateSelectionState(isSelected: Boolean) {
        if (isSelected) {
            parameterCustomMapViewModel.trackInputCancel(input)
        } else {
            parameterCustomMapViewModel.trackInputSubmit(input)
        }
    }

    /**
     * Returns NO_POSITION when the carousel or its LinearLayoutManager is absent or no card is
     * fully visible; any negative position is normalised to NO_POSITION.
     */
    private fun getFirstVisiblePosition(): Int {
        val lm = mapViewManager?.carouselRecycler?.layoutManager as? LinearLayoutManager
            ?: return RecyclerView.NO_POSITION
        val pos = lm.findFirstCompletelyVisibleItemPosition()
        return if (pos < 0) RecyclerView.NO_POSITION else pos
    }

    /**
     * Any exception while parsing the redirection's requestContext is logged, and the map then
     * loads with a null context. The status is set to loading before the request so the status
     * observer sees it first.
     */
    private fun initRequestData() {
        val context = try {
            val rr = parameterViewModel.redirection
            JsonParser.parseString(rr?.requestContext)
        } catch (e: Exception) {
            AppLogger.exception(e, "Error parsing requestContext")
            null
        }
        parameterCustomMapViewModel.setStatusLoading()
        parameterCustomMapViewModel.loadCustomMap(
            input = input,
            buttonId = parameterViewModel.templateSysId,
            parameterData = parameterViewModel.parameterTemplate.value?.parameterData,
            context = context,
            allInputs = parameterViewModel.inputs
        )
    }

    /**
     * Takes the id of the first entry in the input's customMapInputs and returns the form input
     * with that id. Because the last step uses let rather than ?.let, a null id still runs the
     * search and matches an input whose id is null.
     */
    private fun findCurrentCustomMapInput(): Input? =
        input?.attributes
            ?.customMapInputs
            ?.firstOrNull()
            ?.id
            .let { customMapId ->
                parameterViewModel.inputs?.firstOrNull { input -> input.id == customMapId }
            }

    /**
     * Yields a display value only when the stored value is a ReferenceListSelection; any other
     * value type gives null.
     */
    private fun getSelectedDisplayValue(): String? =
        findCurrentCustomMapInput()
            ?.let(parameterViewModel::getInputValue)
            ?.let { it as? ReferenceListSelection }
            ?.displayValue

    /**
     * Returns the displayName (mapId) for the currently selected floor.
     */
    private fun getSelectedDisplayName(): String? {
        val customMapInput = findCurrentCustomMapInput() ?: return null
        val template = parameterViewModel.parameterTemplate.value
        // Unlike getSelectedDisplayValue, this reads the value from the template's parameterData,
        // keyed by the input's name.
        val selection = template?.parameterData?.inputValues?.get(customMapInput.name)
        val selectedDisplayValue = (selection as? ReferenceListSelection)?.displayValue
        return parameterCustomMapViewModel.findMapIdByFloorName(selectedDisplayValue)
    }

    /**
     * Vertical list whose clicks arrive in onFloorSelected. The selected floor name is seeded from
     * the linked input's current value.
     */
    private fun setupFloorSwitcher() {
        mapViewManager?.floorSwitcherRecycler?.layoutManager =
            LinearLayoutManager(mapViewManager?.context)
        mapViewManager?.floorSwitcherRecycler?.adapter = floorSwitcherAdapter
        floorSwitcherAdapter.setListener(this)
        parameterCustomMapViewModel.clearMultiSelectFlag()
        parameterCustomMapViewModel.setSelectedFloorName(getSelectedDisplayValue())
    }

    private fun setupCarousel() {
        mapViewManager?.carouselRecycler?.let {
            // Snaps the horizontal carousel one card at a time, and registering this class as
            // scroll listener is what drives onScrollStateChanged.
            val snap = SectionSnapHelper(1)
            snap.attachToRecyclerView(it)
            it.layoutManager =
                LinearLayoutManager(mapViewManager?.context, RecyclerView.HORIZONTAL, false)

            parameterCustomMapCarouselAdapter.setListener(this)
            it.adapter = parameterCustomMapCarouselAdapter
            it.addOnScrollListener(this)
        }
        parameterCustomMapViewModel.hideFloorSwitcher()
    }

    /**
     * Registers no observers without a lifecycle owner. Status changes drive the floor list: any
     * state other than LOADING, including SUCCESS, marks the map loaded and requests the floor
     * reference list.
     */
    private fun observeLiveData() {
        if (lifecycleOwner == null) return

        parameterCustomMapViewModel.getVenueResponse().observe(lifecycleOwner) {
            it?.let(::showVenue)
        }

        parameterCustomMapViewModel.carouselItems.observe(lifecycleOwner) {
            // An empty list sets the no-spaces status and leaves the adapter's previous list in
            // place.
            if (it.isEmpty()) parameterCustomMapViewModel.setStatusNoSpaces()
            else parameterCustomMapCarouselAdapter.submitList(it)
        }

        parameterCustomMapViewModel.getSelectedItemsData().observe(lifecycleOwner) {
            // Every change to the selected items is also written back as the input's selection and
            // reported as an input change.
            selectedItemsAdapter.submitList(it.toMutableList())

            val customMapInput = input ?: return@observe
            val selectedItems = it?.mapNotNull { obj ->
                obj.customMapTemplateItem
            } ?: emptyList()

            parameterViewModel.setCustomMapSelection(customMapInput to selectedItems)
            parameterViewModel.onInputValuesChanged()
        }

        parameterCustomMapViewModel.getStatus().observe(lifecycleOwner) {
            if (it == SpaceLoadState.SUCCESS) {
                if (mapViewManager?.hasContext() == true) {
                    // The map is refreshed 500 ms after success, only when hasContext() is true.
                    Handler(Looper.getMainLooper()).postDelayed({
                        parameterCustomMapViewModel.refreshMap()
                    }, 500)
                }
                input?.let { input ->
                    val customMap = parameterViewModel.getInputValue(input)

                    // Restores the input's stored value as map selections.
                    parameterCustomMapViewModel.toSelections(customMap)
                        .let(parameterCustomMapViewModel::onSelectionChanged)
                }
            }

            if (it != SpaceLoadState.LOADING) {
                parameterViewModel.onCustomMapLoaded()
                val customMapInput = findCurrentCustomMapInput() ?: return@observe

                val data = parameterViewModel.loadReferenceList(
                    input = customMapInput,
                    query = null,
                    show = false,
                    sysParam = null
                )

                data?.observe(lifecycleOwner, object : Observer<PagedList<ReferenceListItem>> {
                    override fun onChanged(value: PagedList<ReferenceListItem>) {
                        // Empty pages keep the observer attached. The first non-empty list builds
                        // the floor items, marking the stored selection, then the observer removes
                        // itself, so each load fills the switcher once.
                        if (value.isEmpty()) return

                        val sel =
                            parameterViewModel.getInputValue(customMapInput) as? ReferenceListSelection

                        val list = parameterCustomMapViewModel.buildFloorItems(
                            sel,
                            value.toList()
                        )

                        floorSwitcherAdapter.submitList(list)
                        data.removeObserver(this)
                    }
                })
            }
        }

        parameterCustomMapViewModel.getSingleSelectActive().observe(lifecycleOwner) {
            // While single-select is active, the presenter's views are marked hidden from
            // accessibility.
            mapViewManager?.setAccessibilityHidden(it)
        }
    }

    /**
     * Vertical list whose item clicks come back to this class. The single-select flag is cleared
     * after setup.
     */
    private fun setupSelectedItems() {
        mapViewManager?.selectedItemsRecycler?.let {
            it.layoutManager = LinearLayoutManager(mapViewManager?.context)
            selectedItemsAdapter.setClickListener(this)
            it.adapter = selectedItemsAdapter
        }
        parameterCustomMapViewModel.clearSingleSelectFlag()
    }
}
