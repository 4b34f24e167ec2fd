/*
 * Shows a venue map with a route to a destination polygon, and drives that route from the user's
 * location or a manually chosen start node. Two view models are taken from the parent fragment's
 * scope, so other fragments in that scope share their state. observeViewModel turns their LiveData
 * into map-view calls, the instruction list and bottom-sheet updates. The fragment also acts as
 * the MapViewController that the view models call back into for markers, journeys, focus and floor
 * changes. Everything that touches the map view goes through getBinding, which only works between
 * onCreateView and onDestroyView.
 */
package app.custommap

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.MainScreenBinding2
import logging.Logger2
import app.docviewer.DocumentBaseFragment
import app.docviewer.DocumentViewModel
import app.res.R
import app.res.ThemedDialogBuilderFactory
import app.safeargs.SafeArgsDaggerSupportFragment
import app.ui.Severity
import app.upload2.Result2
import app.upload2.isVisible
import app.util.ColorUtils2
import app.util.KeyboardUtils2
import app.util.showIfNotFinishing
import com.dalrorix.sdk.listeners.MPIMapViewListener
import com.dalrorix.sdk.models.MPIBlueDot
import com.dalrorix.sdk.models.MPIBlueDotPositionUpdate
import com.dalrorix.sdk.models.MPIBlueDotStateChange
import com.dalrorix.sdk.models.MPIData
import com.dalrorix.sdk.models.MPIDirections
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable.MPINode
import com.dalrorix.sdk.models.MPINavigatable.MPIPolygon
import com.dalrorix.sdk.models.MPIPosition
import com.dalrorix.sdk.models.MPIState
import com.dalrorix.sdk.models.MPIVenueResponse
import com.dalrorix.sdk.web.MPIOptions
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.toHexColorString
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.UrlModel
import custommap2.CustomLocation
import custommap2.CustomMapAccessibility
import custommap2.CustomMapViewState
import custommap2.NavigationInstruction
import custommap2.NavigationMapMode
import custommap2.SpaceLoadState
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.reactive.asPublisher
import timber.log.Timber

/**
 * The permission callbacks handle the location request codes. onStateChanged(SheetState2) receives
 * bottom-sheet changes. The MapViewController overrides are thin pass-throughs to the map view,
 * called from the view models.
 */
internal class VenueMapFragment : DocumentBaseFragment(), pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks, StateListener, MapViewController {

  /**
   * Set in onCreateView and cleared in onDestroyView. getBinding asserts that it is non-null.
   */
  private var binding: MainScreenBinding2? = null

  @Inject
  internal lateinit var analyticsTracker: ThemedDialogBuilderFactory

  /**
   * Backs toolbarView.itemList. It receives the NavigationInstruction list built in the
   * directionsSource observer.
   */
  @Inject
  internal lateinit var customMapTemplateAdapter: InstructionAdapter

  /**
   * Used by applyViewState and the mapLiveData2 observer to set content descriptions for the
   * current map mode.
   */
  @Inject
  internal lateinit var customMapAccessibility: CustomMapAccessibility

  /**
   * Attached each time loadingStateLive reports SUCCESS. applyViewState, updateRouteState and the
   * click handlers then drive its state.
   */
  @Inject
  internal lateinit var bottomSheetManager: BottomSheetController

  /**
   * Both view models are assigned in initViewModel. Reading either one earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var parentViewModel: CustomMapViewModel2
  private lateinit var viewModel: CustomMapViewModel

  override fun getViewModel(): DocumentViewModel = viewModel

  override fun getIdentifier(): String = AppseeAnalytics.ScreenType.CUSTOM_MAP.value

  override fun isTopLevel(): Boolean =
    false

  override fun createUrlModel(name: String?): UrlModel? = null

  /**
   * Returns null until the map view has loaded a map.
   */
  override fun getMapId(): String? = getBinding().mapView.currentMap?.id

  override fun getMap(): MPIMap? = getBinding().mapView.currentMap

  // Request codes: 5923 shows the current location, 5924 starts directions from the bottom sheet
  override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    // Progress is shown for any granted request code. onPermissionsDenied hides it.
    parentViewModel.setProgressVisible(true)
    if (requestCode == 5923) {
      Timber.d("location permission granted: show location on map")
      showCurrentLocation()
    }

    if (requestCode == 5924) {
      Timber.d("Location permissions granted: Updating bottom sheet buttons")
      // The location LiveData is converted to a reactive Publisher through a Flow, so the view
      // model can consume it together with the blue-dot subject.
      viewModel.startLocationTracking(
        NavigationAction.GetDirections,
        parentViewModel.locationLiveData.asFlow().asPublisher(),
        parentViewModel.blueDotSubject,
        this
      )
    }
  }

  override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    parentViewModel.setProgressVisible(false)
    // For 5923, a denial only shows the provider dialog when a rationale should be shown;
    // otherwise nothing happens.
    if (requestCode == 5923) {
      if (permissionHelper.shouldShowRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
        context?.run {
          this@VenueMapFragment.parentViewModel.showProviderDialog(
            this@VenueMapFragment,
            this
          ).showIfNotFinishing()
        }
      }
    }
    if (requestCode == 5924) {

      Timber.d("location permission denied: show \"choose a start location\" screen")

      // For 5924, the user always reaches the location picker: after the dialog's callback when a
      // rationale applies, or directly otherwise.
      if (permissionHelper.shouldShowRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
        context?.run {
          parentViewModel.showProviderDialog(this@VenueMapFragment, this) {
            openLocationPicker()
          }.showIfNotFinishing()
        }
      } else {
        openLocationPicker()
      }
    }
  }

  /**
   * All observers are bound to viewLifecycleOwner, so they stop delivering after onDestroyView,
   * when the binding is gone.
   */
  fun observeViewModel() {
    // The venue is shown only when the response has data and a destination polygon exists. Loading
    // starts on the polygon's map.
    parentViewModel.venueResponse.observe(
      viewLifecycleOwner,
      Observer { response: MPIVenueResponse ->

        if (response.data.isEmpty()) {
          Timber.d("MPIVenueResponse data is empty - cannot show venue")
          return@Observer
        }
        val polygon = parentViewModel.currentPolygon ?: return@Observer

        viewModel.onDirectionsLoading()

        getBinding().mapView.showVenue(
          response, MPIOptions.ShowVenue(
            firstMapId = polygon.map
          )
        ) { error ->
          Timber.d(error?.errorMessage)
          // The completion callback logs the error message and moves the parent map state to
          // Stopped.
          parentViewModel.setCustomMapState(MapState.Stopped)
        }
      }
    )

    parentViewModel.locationLiveData.observe(
      viewLifecycleOwner,
      Observer { location: CustomLocation ->
        Timber.i(location.toString())
        // Each location update is handed to the view model together with this fragment as the
        // controller.
        viewModel.updateCustomPosition(this, location)
      }
    )

    /********** Route States Observers ********/
    viewModel.directionsResultLive.observe(
      viewLifecycleOwner,
      Observer { result: Result2<MPIDirections> ->

        when (result) {
          is Result2.Success -> {
            // Passes the current snapshots of the blue dot, the manually selected node and the
            // map. Any of them may be null.
            viewModel.applyDirectionsUpdate(
              directions = result.value,
              mapViewController = this,
              blueDot = parentViewModel.blueDotSubject.value,
              manualSetStartLocation = parentViewModel.selectedNode.value,
              currentMap = parentViewModel.mapLiveData2.value
            )
          }

          is Result2.Failure -> {
            showRouteErrorSnackbar()
          }
        }
      }
    )

    // An emission with no path maps is ignored. Otherwise the instruction list is rebuilt from the
    // path maps on every emission.
    viewModel.directionsSource.observe(
      viewLifecycleOwner,
      Observer { mapDirections: CustomMapDirections ->

        if (mapDirections.currentPathMaps.isEmpty()) {
          return@Observer
        }

        mapDirections.directions?.let { directions ->
          val instructions = directions.instructions.map { instruction ->
            NavigationInstruction.createInstruction(
              requireContext().resources,
              instruction,
              mapDirections.currentPathMaps
            )
          }
          customMapTemplateAdapter.submitList(instructions)

          // The journey is redrawn only when the path changed. On the first emission
          // previousDirections is null, so null differs from the path and the journey is drawn.
          if (mapDirections.previousDirections?.path != directions.path) {
            viewModel.drawJourney(this, directions, documentCache.get(), requireContext())
          }
        }
      }
    )

    // Anything but SUCCESS is ignored. On SUCCESS the sheet is attached, and the latest mode is
    // reapplied because modeState may have emitted before the sheet existed.
    viewModel.loadingStateLive.observe(
      viewLifecycleOwner,
      Observer { state: SpaceLoadState ->

        if (state != SpaceLoadState.SUCCESS) {
          return@Observer
        }

        bottomSheetManager.attach(
          context = context,
          binding = getBinding().toolbarView,
          listener = this
        )
        getBinding().toolbarView.setLifecycleOwner(viewLifecycleOwner)

        applyViewState(viewModel.modeState.value)
      }
    )

    viewModel.modeState.observe(
      viewLifecycleOwner,
      Observer { m2: CustomMapViewState? ->
        applyViewState(m2)
      }
    )

    // A successful location zooms toward the destination from the blue dot. A failure shows the
    // location error snackbar.
    viewModel.customLocationResultLive.observe(
      viewLifecycleOwner,
      Observer { result: Result2<CustomLocation> ->
        when (result) {
          is Result2.Success -> {
            requestDirectionsFromBlueDot()
          }
          is Result2.Failure -> {
            showLocationErrorSnackbar()
          }
        }
      }
    )

    // Any error emission shows the retry dialog, whose OK button opens the location picker.
    viewModel.errorLive.observe(
      viewLifecycleOwner,
      Observer {
        showRetryDialog()
      }
    )

    // Moves accessibility focus to the next step once it is shown
    viewModel.instructionText.observe(
      viewLifecycleOwner,
      Observer { _: String? ->
        Flowable.just(getBinding().counterText.isVisible)
          .delay(200L, TimeUnit.MILLISECONDS)
          .repeat(5L)
          .filter { true }
          .take(1L)
          .subscribe(
            { getBinding().counterText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) },
            { Logger2.e(it) }
          )
      }
    )

    // If renderMobileView returns false, the map state stops. Otherwise the toolbar shows the
    // first item of the first group; when there are no groups or items, nothing is set.
    parentViewModel.customMapTemplate.observe(viewLifecycleOwner) { model ->
      if (!viewModel.renderMobileView(
          context = context,
          mobileView = getBinding().toolbarView.overlayFrame,
          themeColors = documentCache,
          customMapTemplateModel = model
        )
      ) {
        parentViewModel.setCustomMapState(MapState.Stopped)
        return@observe
      }

      getBinding().toolbarView.apply {
        model.groups.getOrNull(0)?.items?.getOrNull(0)?.let { item ->
          setItem(item)
        }
      }
    }

    // A map change updates both text views and the content descriptions for the current mode. Both
    // descriptions derive from the map name.
    parentViewModel.mapLiveData2.observe(
      viewLifecycleOwner,
      Observer { map: MPIMap ->
        val name = map.name
        getBinding().titleText.text = name
        getBinding().emptyText.text = name

        customMapAccessibility.applyMapModeAccessibility(
          customMapMode = viewModel.modeState.value?.customMapMode,
          binding = getBinding(),
          defaultFloorContentDescription = name,
          navigationFloorContentDescription = getString(R.string.accessibility_view_map, name)
        )
      }
    )

    // Choosing a start node switches the view model to the route overview. A null node is ignored.
    parentViewModel.selectedNode.observe(viewLifecycleOwner) {
      when (it) {
        null -> return@observe
        else -> viewModel.setRouteOverview()
      }
    }
  }

  /**
   * Waits for the bottom-sheet layout for the current orientation, then acts per mode. The
   * accessibility descriptions are reapplied afterwards for every mode, null included.
   */
  private fun applyViewState(viewState: CustomMapViewState?) {
    val orientation = context?.resources?.configuration?.orientation
    bottomSheetManager.awaitLayoutForState(orientation)
    Timber.d("Mode updated: $viewState")

    when (viewState?.customMapMode) {
      NavigationMapMode.ROUTE_OVERVIEW -> updateRouteState(viewState.accessibility)
      NavigationMapMode.DESTINATION_OVERVIEW -> {
        // The focus call runs in setMap's completion callback, so it happens after the switch to
        // the polygon's map.
        parentViewModel.currentPolygon?.run {
          setMap(this.map) {
            focusOn(MPIOptions.Focus(polygons = listOf(this)))
          }
        }
      }
      // Same route update as the overview, plus a collapsed bottom sheet.
      NavigationMapMode.NAVIGATION_STARTED -> {
        updateRouteState(viewState.accessibility)
        bottomSheetManager.collapse()
      }
      else -> {
        // No current state update
      }
    }

    // When the map name is null, the navigation description is null too.
    val mapAccessibility = parentViewModel.getMapName()?.let { getString(R.string.accessibility_view_map, it) }

    customMapAccessibility.applyMapModeAccessibility(
      customMapMode = viewState?.customMapMode,
      binding = getBinding(),
      defaultFloorContentDescription = parentViewModel.getMapName(),
      navigationFloorContentDescription = mapAccessibility
    )
  }

  /**
   * Requests directions to the current polygon, starting at the selected node or the
   * blue dot's nearest node, and updates the displayed route.
   */
  private fun updateRouteState(accessibility: Boolean) {
    // The return inside this inline run leaves updateRouteState itself. With no selected node and
    // no blue-dot nearest node, the bottom-sheet reset below is skipped. With no polygon, only the
    // reset runs.
    parentViewModel.currentPolygon?.run {
      val selectedNode = parentViewModel.selectedNode.value
      val nearestNode = selectedNode ?: parentViewModel.latestBlueDot?.nearestNode ?: return
      // Directions arrive asynchronously through postDirections, so updateRoute below still
      // receives the previously stored directions.
      navigateToPolygon(this, nearestNode, accessibility)

      viewModel.updateRoute(
        this@VenueMapFragment,
        parentViewModel.blueDotSubject.value,
        selectedNode,
        viewModel.directionsSource.value?.directions
      )

      // A start marker is shown only for a manually selected node, not for the blue dot.
      selectedNode?.let {
        viewModel.showStartNode(this@VenueMapFragment, it)
      }
    }
    bottomSheetManager.setToDefaultState(resources.configuration.orientation)
    bottomSheetManager.stateChangeEnabled = true
  }

  /**
   * Opens the location picker.
   * Triggered from the bottom sheet or when the location permission is denied.
   */
  private fun openLocationPicker() {
    // Only sets the parent map state to Idle; nothing else in this fragment opens a picker.
    parentViewModel.setCustomMapState(MapState.Idle)
  }

  private fun getBinding(): MainScreenBinding2 {
    // Throws NullPointerException if called before onCreateView or after onDestroyView.
    return binding!!
  }

  private fun setupRecyclerView() {
    getBinding().toolbarView.itemList.apply {
      layoutManager = LinearLayoutManager(this@VenueMapFragment.context)
      adapter = customMapTemplateAdapter
      isNestedScrollingEnabled = true
    }
  }

  private fun showCurrentLocation() {
    // avatarImage is visible in the default layout and invisible after showPinLayout. The visible
    // case tracks the user; otherwise the destination route is shown.
    if (getBinding().avatarImage.visibility == View.VISIBLE) {
      viewModel.startLocationTracking(
        locationAction = NavigationAction.CurrentLocation,
        publisher = parentViewModel.locationLiveData.asFlow().asPublisher(),
        subject = parentViewModel.blueDotSubject,
        mapViewController = this
      )
    } else {
      viewModel.showDestinationRoute(this, parentViewModel.currentPolygon)
    }
  }

  private fun requestDirectionsFromBlueDot() {
    // Zooms toward the destination and then picks the layout. Example: a nearest node on the same
    // map as the polygon calls clearMarkers; a different map shows the pin layout. If both the
    // blue dot and the polygon are null, null equals null and clearMarkers runs.
    val update = parentViewModel.blueDotSubject.value
    val polygon = parentViewModel.currentPolygon

    parentViewModel.zoomToDestination(this, update, polygon) {
      val node = update?.nearestNode
      val map = node?.map

      if (map == polygon?.map) {
        clearMarkers()
      } else {
        showPinLayout()
      }
    }
  }

  private fun showLocationErrorSnackbar() {
    // Themed with the cached document theme. Its action button has an empty handler.
    CustomSnackbar.fromResource(
      R.string.error_text_request_user_location,
      Severity.ERROR,
      documentCache.get()
    ).setActionText2(resources.getString(R.string.confirm_yes)) {
    }.setDuration(4)
      .setMarginsCompat(0, 0, 0, 0)
      .showOn(getBinding().frameContainer)
  }

  private fun showRouteErrorSnackbar() {
    CustomSnackbar.fromResource(
      R.string.error_text_starting_route,
      Severity.ERROR,
      documentCache.get()
    ).setActionText2(resources.getString(R.string.confirm_yes)) {
    }.setDuration(4)
      .setMarginsCompat(0, 0, 0, 0)
      .showOn(getBinding().frameContainer)
  }

  override fun onRedirectionConfirmed(functionId: String?, functionName: String?, acceptance: String?) {
  }

  /**
   * Moves one step through the route's map order. Example: with path maps [A, B, C] and current
   * map B, incrementing selects C. At C, index 3 is not below the size of 3, so nothing happens.
   */
  private fun switchFloor(isIncrementing: Boolean) {
    val map = getBinding().mapView.currentMap ?: return

    val directions = viewModel.directionsSource.value?.currentPathMaps ?: emptyList()

    val mapIndex = directions.indexOf(map)
    if (mapIndex == -1) {
      // Map is not part of the current path.
      return
    }
    // Find new map
    val nextIndex = if (isIncrementing) {
      mapIndex + 1
    } else {
      mapIndex - 1
    }
    // Stepping past either end is ignored rather than wrapping around.
    if (nextIndex < 0 || nextIndex >= directions.size) {
      return
    }

    setMap(directions[nextIndex].id)
  }

  /**
   * Hides avatarImage and shows separator. showCurrentLocation relies on this visibility to decide
   * between tracking and showing the route.
   */
  fun showPinLayout() {
    getBinding().apply {
      avatarImage.visibility = View.INVISIBLE
      separator.visibility = View.VISIBLE
    }
  }

  /**
   * requireParentFragment throws IllegalStateException when there is no parent fragment. Both view
   * models use the parent's scope and the inherited viewModelFactory.
   */
  fun initViewModel() {
    val parentFragment = requireParentFragment()
    parentViewModel = ViewModelProvider(parentFragment, viewModelFactory).get(CustomMapViewModel2::class.java)
    viewModel = ViewModelProvider(parentFragment, viewModelFactory).get(CustomMapViewModel::class.java)
  }

  override fun updatePosition(position: MPIPosition) {
    getBinding().mapView.updatePosition(position)
  }

  /**
   * The marker is centered on the node, and its returned value is kept in searchQuery so that
   * reset can remove it.
   */
  override fun addStartPin(startLocation: MPINode, pinHtml: String) {
    val query = getBinding().mapView.createMarker(
      node = startLocation,
      contentHtml = pinHtml,
      markerOptions = MPIOptions.Marker(
        anchor = MPIOptions.MARKER_ANCHOR.CENTER
      )
    )
    viewModel.searchQuery = query
    Timber.d("Added Grey Dot Pin Icon $query")
  }

  /**
   * Only restores avatarImage to visible and separator to invisible. No map marker is removed
   * here; reset does that.
   */
  override fun clearMarkers() {
    getBinding().apply {
      avatarImage.visibility = View.VISIBLE
      separator.visibility = View.INVISIBLE
    }
  }

  /**
   * Anchored at the top of the node. Its result is not kept, so reset does not remove this marker.
   */
  override fun addDestinationPin(destination: MPINode, pinHtml: String) {
    getBinding().mapView.createMarker(
      node = destination,
      contentHtml = pinHtml,
      markerOptions = MPIOptions.Marker(anchor = MPIOptions.MARKER_ANCHOR.TOP)
    )
    Timber.d("Added Destination Pin Icon")
  }

  override fun onStateChanged(state: SheetState2) {
    viewModel.setBottomSheetState(state)
  }

  /** Removes the grey start dot marker, if one was added. **/
  override fun reset() {
    // Removes only the marker that addStartPin stored. Nothing happens when none was stored.
    viewModel.searchQuery?.let { query ->
      getBinding().mapView.removeMarker(query)
      Timber.d("Removed Grey Dot Pin Icon $query")
    }
  }

  override fun setState(state: MPIState) {
    getBinding().mapView.blueDotManager.setState(state)
  }

  /**
   * Turns the blue dot on with a bearing, colored with the theme's accent color. It is called when
   * map data finishes loading.
   */
  override fun clearSelection() {
    getBinding().mapView.enableBlueDot(
      MPIOptions.BlueDot(
        showBearing = true,
        baseColor = documentCache.get().accentColor.toHexColorString()
      )
    )
  }

  override fun highlightPolygon(polygon: MPIPolygon, color: String, opacity: Double) {
    getBinding().mapView.setPolygonColor(polygon, color, opacity = opacity)
  }

  override fun focusOn(mpiFocus: MPIOptions.Focus) {
    getBinding().mapView.focusOn(mpiFocus)
  }

  override fun setMap(map: String, completionCallback: ((String?) -> Unit)?) {
    getBinding().mapView.setMap(map, completionCallback)
  }

  override fun drawJourney(directions: MPIDirections, options: MPIOptions.Journey) {
    getBinding().mapView.drawJourney(directions, options)
  }

  override fun clearJourney() {
    getBinding().mapView.clearJourney()
  }

  override fun onDismiss2() {
  }

  override fun disableBlueDot() {
    getBinding().mapView.blueDotManager.disable()
  }

  override fun navigateToPolygon(destination: MPIPolygon, nearestNode: MPINode, accessibility: Boolean) {
    // Directions are computed asynchronously. A null result is dropped, and a non-null one goes to
    // the view model, which emits it on directionsResultLive.
    getBinding().mapView.getDirections(destination, nearestNode, accessibility) { directions ->
      directions?.let { viewModel.postDirections(requireContext(), it) }
    }
  }

  private fun showRetryDialog() {
    // Does nothing when the fragment is detached.
    val context = context ?: return

    val dialog = AlertDialog.Builder(context).create()
    dialog.setTitle(R.string.error_title_retry_location)
    dialog.setMessage(context.getString(R.string.error_text_retry_location))
    dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.confirm_ok)) { d, _ ->
      d.dismiss()
      openLocationPicker()
    }
    dialog.showIfNotFinishing()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // A result for 5925 only shows the location when fine location permission is now held.
    super.onActivityResult(requestCode, resultCode, data)
    // 5925: returning from the location settings screen
    if (requestCode == 5925 &&
      permissionHelper.checkPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    ) {
      showCurrentLocation()
    }
  }

  /**
   * Inflates the layout, binds the view models and sets up the map listener.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The binding is created first, because observeViewModel and every step below go through
    // getBinding. The view models must exist before they are bound to the layout.
    binding = MainScreenBinding2.inflate(inflater, container, false)
    initViewModel()

    observeViewModel()

    getBinding().setToolbarState(parentViewModel)
    getBinding().setSearchState(viewModel)
    getBinding().setLifecycleOwner(viewLifecycleOwner)
    getBinding().screenTheme = documentCache.get()

    hideProgress()

    setupRecyclerView()

    // avatarImage and separator both request fine location with code 5923, which leads to
    // showCurrentLocation once granted.
    getBinding().avatarImage.setOnClickListener {
      val explain = getString(R.string.loc_primary_body_text)
      permissionHelper.requestPermissionsFromFragment(
        this,
        explain,
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
        5923
      )
    }
    getBinding().separator.setOnClickListener {
      val explain = getString(R.string.loc_primary_body_text)
      permissionHelper.requestPermissionsFromFragment(
        this,
        explain,
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
        5923
      )
    }
    // When showPicker is true, permission is requested with 5924. Otherwise the picker opens
    // directly. Selection is tracked in both cases.
    getBinding().toolbarView.secondaryButton.setOnClickListener {
      if (parentViewModel.showPicker.value == true) {
        val explain = getString(R.string.loc_primary_body_text)
        permissionHelper.requestPermissionsFromFragment(
          this,
          explain,
          arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
          5924
        )
      } else {
        openLocationPicker()
      }
      parentViewModel.trackMapSelected()
    }
    getBinding().logoImage.setOnClickListener {
      Timber.d("Back Button Clicked")
      parentViewModel.trackMapOpened()
      activity?.onBackPressedDispatcher?.onBackPressed()
    }
    getBinding().toolbarView.footerLayout.setOnClickListener {
      Timber.d("Edit Location Clicked")
      openLocationPicker()
    }
    getBinding().toolbarView.retryButton.setOnClickListener {
      Timber.d("View Steps Clicked")
      // Adjusts the bottom sheet for landscape or portrait.
      bottomSheetManager.updateStateForLandscape(KeyboardUtils2.isLandscape(context))
    }
    getBinding().toolbarView.actionButton.setOnClickListener {
      Timber.d("Start Directions Clicked")
      // trackMapReset runs only when the mode before the toggle was not NAVIGATION_STARTED, that
      // is, when navigation is about to start.
      if (viewModel.modeState.value?.customMapMode != NavigationMapMode.NAVIGATION_STARTED) {
        parentViewModel.trackMapReset()
      }
      viewModel.toggleNavigationMode(getBinding().mapView)
    }
    // secondaryButton moves forward and primaryButton moves back along the route's maps.
    getBinding().secondaryButton.setOnClickListener {
      Timber.d("Increment Floor Clicked")
      switchFloor(true)
    }
    getBinding().primaryButton.setOnClickListener {
      Timber.d("Decrement Floor Clicked")
      switchFloor(false)
    }
    getBinding().backButton.setOnClickListener {
      viewModel.toggleAccessibility()
    }

    getBinding().mapView.listener = object : MPIMapViewListener {
      override fun onBlueDotPositionUpdate(update: MPIBlueDotPositionUpdate) {
        Timber.d("onBlueDotPositionUpdate")
        // The subject is updated before the view model, so its value already holds this update
        // when onBlueDotUpdate runs.
        parentViewModel.blueDotSubject.onNext(update)
        viewModel.onBlueDotUpdate(
          mapViewController = this@VenueMapFragment, blueDotPositionUpdate = update, currentMap = parentViewModel.mapLiveData2.value,
          areBlueDotNearestNodesEqual = parentViewModel.isBlueDotStable, destinationPolygon = parentViewModel.currentPolygon
        )
      }

      override fun onBlueDotStateChange(stateChange: MPIBlueDotStateChange) {
        Timber.d("onBlueDotStateChange")
      }

      override fun onBlueDotUpdated(blueDot: MPIBlueDot) {
        Timber.d("onBlueDotUpdated")
      }

      override fun onDataLoaded(data: MPIData) {
        clearSelection()
        Timber.d("onDataLoaded")
      }

      // Marks loading done and places the destination pin. A non-null polygon is focused after
      // 1000 ms on the main looper.
      override fun onFirstMapLoaded() {
        Timber.d("onMapFirstLoaded")
        viewModel.onDirectionsLoaded()
        val polygon = parentViewModel.currentPolygon
        val pinColor = parentViewModel.currentItem?.pinColor
        viewModel.showDestinationPin(this@VenueMapFragment, polygon, pinColor, documentCache.get())

        polygon?.let {
          Handler(Looper.getMainLooper()).postDelayed({
            Timber.d("Focusing on destination")
            focusOn(MPIOptions.Focus(polygons = listOf(polygon)))
          }, 1000L)
        }
      }

      override fun onMapChanged(map: MPIMap) {
        // A map with an empty id stops the map state. Otherwise the map view's current map, not
        // the callback argument, is posted.
        if (map.id.isEmpty()) {
          parentViewModel.setCustomMapState(MapState.Stopped)
          return
        }
        val currentMap = getBinding().mapView.currentMap ?: return
        parentViewModel.postMap(currentMap)
        Timber.d("onMapChanged")

        // The path is redrawn on every map change except in the destination overview.
        if (viewModel.modeState.value?.customMapMode != NavigationMapMode.DESTINATION_OVERVIEW) {
          Timber.d("Zoom to show path")
          viewModel.drawPath(this@VenueMapFragment)
        }
      }

      override fun onNothingClicked() {
        Timber.d("onNothingClicked")
      }

      override fun onPolygonClicked(polygon: MPIPolygon) {
        Timber.d("onPolygonClicked")
      }

      override fun onStateChanged(state: MPIState) {
        Timber.d("onStateChanged $state")
        // Blue-dot state changes from the map view are forwarded to the view model.
        viewModel.setBlueDotState(state)
      }
    }

    return getBinding().root
  }

  private fun hideProgress() {
    if (context == null) {
      return
    }
    getBinding().filterSpinner.visibility = View.GONE
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Runs after super.onDestroyView but before the binding is unbound and released.
    getBinding().loadingView.visibility = View.GONE
    getBinding().unbind()
    binding = null
  }

  override fun onPause() {
    super.onPause()
    // Location updates follow the fragment lifecycle: paused in onPause and resumed in onResume.
    parentViewModel.pauseLocationUpdates()
  }

  override fun onResume() {
    super.onResume()
    parentViewModel.resumeLocationUpdates()
  }

  companion object {
    val tag: String = VenueMapFragment::class.java.simpleName

    /**
     * Stores the id, the wrapped parameter list and the context under fixed bundle keys in
     * safeArguments. The base fragment reads its arguments from there.
     */
    fun newInstance(
      documentId: String?,
      paramValues: List<ParamValue<*>>?,
      documentContext: String?
    ): Fragment {
      val fragment: SafeArgsDaggerSupportFragment = VenueMapFragment()
      val bundle = Bundle()
      bundle.putString("DOCUMENT_ID", documentId)
      bundle.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(paramValues))
      bundle.putString("DOCUMENT_CONTEXT", documentContext)
      fragment.safeArguments = bundle
      return fragment
    }
  }
}
