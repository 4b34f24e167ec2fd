/*
 * Shows a venue map in a child fragment where the user picks a start location node. It keeps that
 * choice in a view model scoped to this fragment, while reading and writing shared state in the
 * parent fragment's view model. onCreateView wires everything in a fixed order: view models,
 * LiveData observers, the floor list, tap handling and accessibility, then it loads the venue if
 * the parent already holds one. Map callbacks feed loaded data and the current map into the local
 * view model, whose LiveData drives the floor list, the header color and the list visibility. A
 * confirmed tap resolves the nearest node, pins it and focuses on it, and the header controls hand
 * a node back to the parent as a node state.
 */
package app.custommap

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.MapScreenBindingBase
import app.permission.PermissionHelper2
import app.res.AnimIds
import app.res.ColorIds
import app.res.ThemedDialogBuilderFactory
import app.state.ThemeColors
import app.util.ColorUtils2
import app.util.showIfNotFinishing
import com.dalrorix.sdk.listeners.MPIMapViewListener
import com.dalrorix.sdk.models.MPIBlueDot
import com.dalrorix.sdk.models.MPIBlueDotPositionUpdate
import com.dalrorix.sdk.models.MPIBlueDotStateChange
import com.dalrorix.sdk.models.MPIData
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPIPosition
import com.dalrorix.sdk.models.MPIState
import com.dalrorix.sdk.web.MPIOptions
import dagger.android.support.DaggerFragment
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as the map controller the local view model calls back into for pins, focus and map
 * switching, as the click listener of the floor list, and as the receiver of permission results.
 */
class EditLocationFragment : DaggerFragment(), MapViewController, FloorSwitcherAdapter.ItemClickListener,
    EasyPermissions.PermissionCallbacks {
    private lateinit var binding: MapScreenBindingBase
    /**
     * These public lateinit dependencies must be assigned before onCreateView, which reads all of
     * them; otherwise the first access throws UninitializedPropertyAccessException.
     */
    internal lateinit var floorSwitcherAdapter: FloorSwitcherAdapter
    lateinit var permissionHelper: PermissionHelper2
    lateinit var themeColorsLiveData: LiveData<ThemeColors>
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var mapHelper: ThemedDialogBuilderFactory

    private lateinit var parentViewModel: CustomMapViewModel2
    /**
     * Fragment-scoped state for this screen: the picked start node, the marker id, the current
     * map, loaded map data and the enabled and visible flags.
     */
    private lateinit var editLocationViewModel: MapViewModel
    /**
     * Created in setupGestures; the touch listener skips forwarding while it is still null.
     */
    private var gestureDetector: GestureDetector? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = MapScreenBindingBase.inflate(inflater, container, false)
        // View models must exist before the observers and data-binding setters below use them.
        initViewModel()
        observeViewModels()
        setupRecyclerView()
        setupGestures()
        setupAccessibility()
        // Without a lifecycle owner the bound LiveData values would not update the layout.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setStatusData(themeColorsLiveData)
        binding.setPanelViewModel(parentViewModel)
        binding.setMapViewModel(editLocationViewModel)
        // Null when the parent has no map yet; it is passed as the initial map of the venue.
        val currentMapId = parentViewModel.mapLiveData2.value?.id
        val venueResponse = parentViewModel.venueResponse.value
        // The venue is loaded only if the parent already holds a response, and no loading state is
        // shown otherwise.
        venueResponse?.let {
            editLocationViewModel.showLoading()
            val resources = requireContext().resources
            // The secondary color string is normalized into the hex form handed to the venue
            // options as the highlight color.
            val highlightColor = ColorUtils2.normalizeHexColor(resources?.getString(ColorIds.colorSecondary))
            val showVenue = MPIOptions.ShowVenue(
                currentMapId,
                true,
                highlightColor
            )
            binding.mapView.showVenue(it, showVenue)
        }
        binding.header.icon.setOnClickListener { view ->
            onNavigateFromParentClick(
                view
            )
        }
        binding.header.titleView.setOnClickListener { view ->
            onNavigateFromEditClick(
                view
            )
        }
        binding.actionButton.setOnClickListener { view -> onLocateClick(view) }
        binding.backButton.setOnClickListener { view ->
            onRequestLocationPermission(
                view
            )
        }
        binding.mapView.listener = object : MPIMapViewListener {
            override fun onBlueDotPositionUpdate(update: MPIBlueDotPositionUpdate) {}
            override fun onBlueDotStateChange(stateChange: MPIBlueDotStateChange) {}
            override fun onBlueDotUpdated(blueDot: MPIBlueDot) {}
            // Storing the data here lets the map observer build the floor list, because it returns
            // early while the data is null.
            override fun onDataLoaded(data: MPIData) {
                editLocationViewModel.updateMpiData(data)
            }

            // Ends the loading state started before showVenue. If the parent has a selected node,
            // it is pinned and focused as the initial start location; if not, the map simply stays
            // unpinned.
            override fun onFirstMapLoaded() {
                editLocationViewModel.showSuccess()
                val startLocation = parentViewModel.selectedNode.value ?: return

                editLocationViewModel.showEditLocationPin(this@EditLocationFragment, startLocation)
                focusOn(MPIOptions.Focus(listOf(startLocation)))
            }

            // Reads the view's current map rather than the callback argument, and does nothing if
            // the view reports none.
            override fun onMapChanged(map: MPIMap) {
                val mpiMap = binding.mapView.currentMap ?: return
                editLocationViewModel.setMap(mpiMap)
            }

            override fun onNothingClicked() {}
            override fun onPolygonClicked(polygon: MPINavigatable.MPIPolygon) {}
            override fun onStateChanged(state: MPIState) {}
        }
        return binding.root
    }

    private fun setupRecyclerView() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = floorSwitcherAdapter
        // The fragment itself receives floor taps through onItemClick.
        floorSwitcherAdapter.setItemClickListener(this)
    }

    private fun observeViewModels() {
        editLocationViewModel.visible.observe(
            viewLifecycleOwner
        ) { visible ->
            toggleRecyclerViewVisibility(
                visible
            )
        }
        // Each new map rebuilds the whole floor list so that the selected flag follows the map.
        // Map changes that arrive before data has loaded are dropped, and the list stays as it
        // was.
        editLocationViewModel.map.observe(
            viewLifecycleOwner
        ) { mapToSelect ->
            val mpiData = editLocationViewModel.mpiData ?: return@observe
            floorSwitcherAdapter.submitList(buildFloorItems(mpiData, mapToSelect))
        }
        // Dims the header title to 25% alpha while the edit is disabled; the tap handler enables
        // it once a node is picked. Nothing changes if the theme colors are not yet available.
        editLocationViewModel.enabled.observe(
            viewLifecycleOwner
        ) { enabled ->
            val themeColors = themeColorsLiveData.value ?: return@observe
            binding.header.titleView.setTextColor(
                if (enabled) themeColors.screenHeaderTextColor else ColorUtils2.withAlpha(
                    themeColors.screenHeaderTextColor,
                    0.25f
                )
            )
        }
        // Every parent location update is turned into a position with fixed extra values and a
        // "SUCCESS" status, then pushed to the map view.
        parentViewModel.locationLiveData.observe(
            viewLifecycleOwner
        ) { location ->
            timber.log.Timber.Forest.i(location.toString())
            val mpiFloor = MPIPosition.MPICoordinates(
                location.lat,
                location.longitude,
                3.0,
                location.floor
            )
            val mpiPosition = MPIPosition(
                25.0,
                mpiFloor,
                "SUCCESS",
                null
            )
            binding.mapView.updatePosition(mpiPosition)
        }
    }

    private fun initViewModel() {
        // The parent's view model is shared with the parent fragment, while the local one belongs
        // to this fragment only.
        parentViewModel = ViewModelProvider(requireParentFragment(), viewModelFactory).get(
            CustomMapViewModel2::class.java
        )
        editLocationViewModel =
            ViewModelProvider(this, viewModelFactory).get(MapViewModel::class.java)
    }

    /**
     * Sends the parent's originally selected node back, discarding the pick made here; the value
     * may be null.
     */
    private fun onNavigateFromParentClick(view: View?) {
        val selectedNode = parentViewModel.selectedNode.value
        parentViewModel.setCustomMapState(MapState.NodeState(selectedNode))
    }

    /**
     * Sends the node picked on this screen back to the parent; it is null if no tap has chosen
     * one.
     */
    private fun onNavigateFromEditClick(view: View?) {
        val startLocation = editLocationViewModel.startLocation.value
        parentViewModel.setCustomMapState(MapState.NodeState(startLocation))
    }

    /**
     * Orders the floors by ascending elevation and flags the one whose id matches the current map.
     * For example, maps with elevations 2, 0 and 1 and the current map at 1 give rows 0, 1
     * (selected) and 2.
     */
    private fun buildFloorItems(
        mpiData: MPIData,
        currentMap: MPIMap
    ): List<FloorSwitcherItem> {
        val mapsSortedByLevel = mpiData.maps.sortedWith(MapElevationComparator())
        return mapsSortedByLevel.map { map ->
            FloorSwitcherItem(map, isSelected = currentMap.id == map.id)
        }
    }

    private fun onLocateClick(view: View?) {
        editLocationViewModel.setVisible(true)
    }

    /**
     * The same request code is checked in onPermissionsGranted and onPermissionsDenied to
     * recognize this request.
     */
    private fun onRequestLocationPermission(view: View?) {
        val permissionRationale = getString(app.res.R.string.rationale_location_msg_custom_map)
        permissionHelper.requestPermissionsFromFragment(
            this,
            permissionRationale,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            5923
        )
    }

    private fun setupAccessibility() {
        // Traversal order for accessibility services: title, action button, back button, then the
        // map, whose descendants are hidden.
        binding.actionButton.setAccessibilityTraversalAfter(binding.header.titleView.id)
        binding.backButton.setAccessibilityTraversalAfter(
            binding.actionButton.id
        )
        binding.mapView.setAccessibilityTraversalAfter(binding.backButton.id)
        binding.mapView.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupGestures() {
        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // The lookup is asynchronous. On a hit it replaces the pin, records the node as
                // start location, enables the header and focuses on the node; a miss, where the
                // node is null, is ignored.
                override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                    val xCoordinate = event.x.toInt()
                    val yCoordinate = event.y.toInt()
                    timber.log.Timber.Forest.d(
                        "onSingleTapConfirmed (xCoordinate: " + xCoordinate + ", yCoordinate: " + yCoordinate
                    )
                    binding.mapView.getNearestNodeByScreenCoordinates(
                        xCoordinate,
                        yCoordinate
                    ) { node ->
                        if (node != null) {
                            editLocationViewModel.showEditLocationPin(this@EditLocationFragment, node)
                            editLocationViewModel.setStartLocation(node)
                            editLocationViewModel.setEnabled(true)
                            focusOn(MPIOptions.Focus(listOf(node)))
                        }
                    }
                    return false
                }
            }
        )
        // The listener returns false, so the map view still handles every touch itself for panning
        // and zooming; the detector only observes.
        binding.mapView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                gestureDetector?.let {
                    if (event != null) {
                        it.onTouchEvent(event)
                    }
                }
                return false
            }
        })
    }

    /**
     * Shows the floor list with a slide-in animation, or starts the slide-out animation and hides
     * the container.
     */
    private fun toggleRecyclerViewVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.container.visibility = View.VISIBLE
            val slideInAnimation = AnimationUtils.loadAnimation(
                context,
                AnimIds.slideIn
            )
            binding.container.startAnimation(slideInAnimation)
        } else {
            val slideOutAnimation = AnimationUtils.loadAnimation(
                context,
                AnimIds.slideOut
            )
            binding.container.startAnimation(slideOutAnimation)
            binding.container.visibility = View.GONE
        }
    }

    private fun showCurrentLocation() {
        // Zooms the parent's map logic to its latest blue dot and current polygon, using this
        // fragment as the controller.
        val blueDotUpdate = parentViewModel.latestBlueDot
        parentViewModel.zoomToDestination(this, blueDotUpdate, parentViewModel.currentPolygon)
    }

    /**
     * Switches the view to the tapped floor and stores it in the view model, which re-emits the
     * map and rebuilds the list with the new selection, then hides the list.
     */
    override fun onItemClick(item: FloorSwitcherItem, position: Int) {
        timber.log.Timber.Forest.d("onFloorSwitcherItemSelected, item: " + item + ", position: " + position)
        val mapIdToSelect = item.mpiMap.id
        setMap(mapIdToSelect)
        editLocationViewModel.setMap(item.mpiMap)
        editLocationViewModel.setVisible(false)
    }

    override fun setState(state: MPIState) {
        binding.mapView.blueDotManager.setState(state)
    }

    /**
     * Anchors the marker at the top, and keeps the id returned by createMarker so that clearPins
     * can remove this marker later.
     */
    override fun addStartPin(
        startLocation: MPINavigatable.MPINode,
        pinHtml: String
    ) {
        val marker = binding.mapView.createMarker(
            startLocation,
            pinHtml,
            MPIOptions.Marker(
                null,
                MPIOptions.MARKER_ANCHOR.TOP
            )
        )
        editLocationViewModel.currentQuery = marker
        timber.log.Timber.Forest.d("Added Edit Start Location Pin Icon $marker")
    }

    override fun disableBlueDot() {
        binding.mapView.blueDotManager.disable()
    }

    override fun focusOn(mpiFocus: MPIOptions.Focus) {
        binding.mapView.focusOn(mpiFocus)
    }

    override fun getMapId(): String? {
        return binding.mapView.currentMap?.id
    }

    override fun getMap(): MPIMap? {
        return binding.mapView.currentMap
    }

    /**
     * Re-enables the blue dot with fixed options rather than clearing any marker.
     */
    override fun clearSelection() {
        binding.mapView.enableBlueDot(
            MPIOptions.BlueDot(null, false, true)
        )
    }

    /**
     * Forwards the system result to the permission helper, with this fragment passed as the
     * callback receiver.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        permissionHelper.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    /**
     * The progress indicator is shown for any granted request code, but only this screen's code
     * triggers the current-location zoom.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        parentViewModel.setProgressVisible(true)
        if (requestCode == 5923) {
            timber.log.Timber.Forest.d("Location permission granted: show current location on edit map")
            showCurrentLocation()
        }
    }

    /**
     * A dialog is shown only when this screen's request was denied, a rationale should be shown
     * and the fragment is still attached to a context.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        parentViewModel.setProgressVisible(false)
        if (requestCode == 5923 && permissionHelper.shouldShowRationale(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && this.context != null
        ) {
            (
                parentViewModel.showProviderDialog(
                    this,
                    requireContext()
                )
            ).showIfNotFinishing()
        }
    }

    override fun clearMarkers() {
        binding.backButton.visibility = View.VISIBLE
    }

    /**
     * Does nothing if no pin has been added since the marker id was last stored.
     */
    override fun clearPins() {
        val queryToRemove: String = editLocationViewModel.currentQuery ?: return
        binding.mapView.removeMarker(queryToRemove)
        timber.log.Timber.Forest.d("Removed Edit Start Location Pin Icon $queryToRemove")
    }

    override fun setMap(map: String, completionCallback: ((String?) -> Unit)?) {
        binding.mapView.setMap(map, completionCallback)
    }

    companion object {
        private val tag = EditLocationFragment::class.java.simpleName
        fun getTag(): String = tag

        fun newInstance(): Fragment {
            return EditLocationFragment()
        }
    }

    /**
     * Compares maps by elevation only, so maps at the same elevation keep their original order
     * under the stable sortedWith.
     */
    private class MapElevationComparator() : Comparator<MPIMap> {
        override fun compare(o1: MPIMap, o2: MPIMap): Int {
            return compareValues(o1.elevation, o2.elevation)
        }
    }
}
