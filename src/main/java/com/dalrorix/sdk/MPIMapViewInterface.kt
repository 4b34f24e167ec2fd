package com.dalrorix.sdk

import com.dalrorix.sdk.listeners.MPIMapViewListener
import com.dalrorix.sdk.managers.MPIBlueDotManager
import com.dalrorix.sdk.models.MPIData
import com.dalrorix.sdk.models.MPIDirections
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPIPosition
import com.dalrorix.sdk.models.MPIVenueResponse
import com.dalrorix.sdk.web.MPIError
import com.dalrorix.sdk.web.MPIOptions

/**
 * Most operations come as overload pairs that take either an id string or the matching model
 * object. Results come back only through callbacks, most of them optional; createMarker is the
 * only member that returns a value, and that value may be null. In getDirections, to comes before
 * from, the reverse of the documented order, so named arguments guard against swapping the
 * endpoints. Each callback parameter is last, so a trailing lambda can be used.
 */
interface MPIMapViewInterface {
    var listener: MPIMapViewListener?
    val blueDotManager: MPIBlueDotManager
    val currentMap: MPIMap?
    val venueData: MPIData?

    /**
     * Load a new venue and its maps into the DalrorixMapView
     * @param options - options to initialize the DalrorixMapView.
     * @param showVenueOptions - options to configure the resulting DalrorixMap once it has been loaded.
     */
    fun loadVenue(
        options: MPIOptions.Init,
        showVenueOptions: MPIOptions.ShowVenue? = null,
        errorCallback: ((MPIError) -> Unit)? = null
    )

    /**
     * Display a map from a DalrorixVenue.
     *
     *
     * @param venueResponse - the venue to display.
     * @param showVenueOptions - options for how the map should be displayed on load
     */
    fun showVenue(
        venueResponse: MPIVenueResponse,
        showVenueOptions: MPIOptions.ShowVenue? = null,
        errorCallback: ((MPIError) -> Unit)? = null
    )

    /**
     * Display a map from a serialized DalrorixVenue.
     *
     * @param venueResponse - the serialized venue to display.
     * @param showVenueOptions - options for how the map should be displayed on load
     */
    fun showVenue(
        venueResponse: String,
        showVenueOptions: MPIOptions.ShowVenue? = null,
        errorCallback: ((MPIError) -> Unit)? = null
    )

    /**
     * Change the currently active floor to a new floor with a new mapId
     * @param map - the map to change to.
     */
    fun setMap(map: MPIMap, completionCallback: ((String?) -> Unit)? = null)

    /**
     * Change the currently active floor to a new floor with a new mapId
     * @param mapId - the mapId to change to.
     */
    fun setMap(mapId: String, completionCallback: ((String?) -> Unit)? = null)

    /**
     * Move the map's camera to show the focused areas.
     * @param focusOptions - options on what part of the map to focus on
     */
    fun focusOn(focusOptions: MPIOptions.Focus)

    /**
     * Retrieve directions between any two locations on the map
     * @param from - the coordinate corresponding to the user's starting point
     * @param to - the coordinate corresponding to the user's ending point
     */
    fun getDirections(
        to: MPINavigatable,
        from: MPINavigatable,
        accessible: Boolean = true,
        directionsCallback: (MPIDirections?) -> Unit
    )

    /**
     * x and y are integer screen coordinates and map defaults to null. The callback's node is
     * nullable, so callers must handle receiving no node.
     */
    fun getNearestNodeByScreenCoordinates(
        x: Int,
        y: Int,
        map: MPIMap? = null,
        nearestNodeCallback: (MPINavigatable.MPINode?) -> Unit
    )

    /**
     * Draws the specified portion of a directions object onto the map
     * @param directions - the directions retrieved from calling getDirections()
     * @param options - options on how the Journey should be drawn
     */
    fun drawJourney(directions: MPIDirections, options: MPIOptions.Journey? = null)

    /**
     * Removes the most recently drawn journey from the map
     */
    fun clearJourney()

    /**
     * Draws an Area or Space polygon with the provided color
     * @param polygonId - id of the polygon to color
     * @param color - a hex color of the new color for the polygon
     * @param textColor - a hex color for the label of the polygon
     * @param opacity - a number between 0 to 1, where 0 is completely transparent and 1 is full color.
     */

    fun setPolygonColor(
        polygonId: String,
        color: String,
        textColor: String? = null,
        opacity: Double = 1.0
    )

    /**
     * Draws an Area or Space polygon with the provided color. See [setPolygonColor(id: string, ...)] for more details
     * @param polygon - the polygon to color
     * @param color - a hex color of the new color for the polygon
     * @param textColor - a hex color for the label of the polygon
     * @param opacity - a number between 0 to 1, where 0 is completely transparent and 1 is full color.
     */
    fun setPolygonColor(
        polygon: MPINavigatable.MPIPolygon,
        color: String,
        textColor: String? = null,
        opacity: Double = 1.0
    )

    /**
     * Clears all Space and Area polygon colors
     */
    fun clearAllPolygonColors(completionCallback: ((String?) -> Unit)? = null)

    /**
     * Draws an icon at the desired location
     * @param node - the coordinate to place the icon
     * @param markerOptions - options about how the content for this marker should be displayed.
     */
    fun createMarker(
        node: MPINavigatable.MPINode,
        contentHtml: String,
        markerOptions: MPIOptions.Marker = MPIOptions.Marker()
    ): String?

    /**
     * Removes an icon with the provided ID
     * @param markerId - the id corresponding to the particular icon
     */
    fun removeMarker(markerId: String)

    /**
     * Draws a simple line with the given coordinate points
     * @param path - an array of coordinates corresponding to individual points on the path
     * @param pathOptions - options on how the path should be drawn
     */
    fun drawPath(path: List<MPINavigatable.MPINode>, pathOptions: MPIOptions.Path? = null)

    /**
     * Removes all simple lines added by calling drawPath()
     */
    fun removeAllPaths(completionCallback: ((String?) -> Unit)? = null)


    /**
     * Enable the blue dot feature.
     */
    fun enableBlueDot(options: MPIOptions.BlueDot = MPIOptions.BlueDot())

    /**
     * Disable the blue dot feature.
     */
    fun disableBlueDot()

    /**
     * Update the blue dot position
     * @param position - set a custom position
     */
    fun updatePosition(position: MPIPosition)

    /**
     * Add a Space polygon to the interactive polygons to select
     * @param polygonId - space (or space-type) id
     */
    fun addInteractivePolygon(polygonId: String)

    /**
     * Add a Space polygon to the interactive polygons to select
     * @param polygon - space (polygon) to add to interactive
     */
    fun addInteractivePolygon(polygon: MPINavigatable.MPIPolygon)

    /**
     * Label a Space or Area polygon by it's id
     * @param polygonId - space id or area id of the polygon to label
     * @param options - options for the label
     */
    fun labelPolygon(
        polygonId: String,
        options: MPIOptions.Label
    )

    /**
     * Label a Space or Area polygon by it's object
     * @param polygon - the polyon object to label
     * @param options - options for the label
     */
    fun labelPolygon(
        polygon: MPINavigatable.MPIPolygon,
        options: MPIOptions.Label
    )

    /**
     * Remove all the currently applied label
     */
    fun removeAllLabels()
}
