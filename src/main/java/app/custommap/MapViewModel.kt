/*
 * Holds map screen state as LiveData for the UI: an enabled flag, the load state, the start
 * location, visibility, the current map and a title derived from it. Each setter posts with
 * postValue, so it can be called off the main thread, but observers see the new value only later.
 * Load-state changes also start or stop the route-calculation performance trace.
 */
package app.custommap

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import custommap2.PerformanceTraceTracker
import custommap2.SpaceLoadState
import app.res.R
import app.state.ThemeColors
import com.dalrorix.sdk.models.MPIData
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.zennetec.mobilesky.utils.toHexColorString

class MapViewModel(
    private val resources: Resources,
    private val customMapIconFactory: CustomMapIconFactory,
    private val customMapPerformanceTracker: PerformanceTraceTracker,
    private val themeColors: ThemeColors
) : ViewModel() {

    /**
     * Each private MutableLiveData is exposed read-only through the LiveData next to it.
     */
    private val _enabled = MutableLiveData(false)
    val enabled: LiveData<Boolean> = _enabled

    private val _state = MutableLiveData(SpaceLoadState.LOADING)
    val state: LiveData<SpaceLoadState> = _state

    private val _startLocation = MutableLiveData<MPINavigatable.MPINode?>(null)
    val startLocation: LiveData<MPINavigatable.MPINode?> = _startLocation

    private val _visible = MutableLiveData(false)
    val visible: LiveData<Boolean> = _visible

    /**
     * This has no initial value, so map and title stay unset until setMap is first called.
     */
    private val _map = MutableLiveData<MPIMap>()
    val map: LiveData<MPIMap> = _map

    var mpiData: MPIData? = null
        private set
    var currentQuery: String? = null
    /**
     * Recomputed on each map change; for example, a map named Level 2 gives the custom_map_title
     * string formatted with Level 2.
     */
    val title: LiveData<String> = map.map { mpiMap -> resources.getString(R.string.custom_map_title, mpiMap.name) }

    fun setMap(map: MPIMap) {
        _map.postValue(map)
    }

    fun setVisible(isVisible: Boolean) {
        _visible.postValue(isVisible)
    }

    fun showEditLocationPin(
        mapViewController: MapViewController,
        startLocation: MPINavigatable.MPINode?
    ) {
        // Returning before clearPins means a null start location leaves existing pins in place.
        if (startLocation == null) {
            timber.log.Timber.Forest.d("Start Location is null - skipping add edit location pin icon")
            return
        }
        mapViewController.clearPins()
        mapViewController.addStartPin(startLocation, customMapIconFactory.createDestinationMarkerHtml(themeColors.markerColor.toHexColorString()))
    }

    fun setStartLocation(mpiNode: MPINavigatable.MPINode) {
        _startLocation.postValue(mpiNode)
    }

    fun setEnabled(enable: Boolean) {
        _enabled.postValue(enable)
    }

    /**
     * showSuccess starts the route-calculation trace and showLoading stops it, each after posting
     * its state.
     */
    fun showSuccess() {
        _state.postValue(SpaceLoadState.SUCCESS)
        customMapPerformanceTracker.startRouteCalculation()
    }

    fun showLoading() {
        _state.postValue(SpaceLoadState.LOADING)
        customMapPerformanceTracker.stopRouteCalculation()
    }

    fun updateMpiData(mpiData: MPIData) {
        this.mpiData = mpiData
    }
}
