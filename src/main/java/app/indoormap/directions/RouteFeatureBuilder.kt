/*
 * Turns route, marker and place data into Mapbox GeoJSON FeatureCollections for map sources, with
 * each function building its collection from its arguments alone. Route lines are chosen per
 * segment by floor and campus and trimmed against the walked path. getConnectorSegments yields the
 * DirectionMarker list that a caller hands to buildAnnotationFeatures, which adds the start and
 * end pins. The remaining functions build a campus mask, look up features by sys_id, hide campus
 * and building points, and merge place styles into properties. applyStyles also edits the "order"
 * property of the collection it is given.
 */
package app.indoormap.directions

import app.map2.DirectionMarker
import app.map2.DirectionOptions
import app.map2.MarkerOptions
import app.indoormap.model.MapCoordinate
import app.indoormap.model.MapDirection
import app.indoormap.model.MapItem.Campus
import app.indoormap.model.MapItem.Floor
import app.indoormap.model.MapSegment
import app.indoormap.model.MapMarker as Marker
import app.privadex.PlaceStyle
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.geometry.LatLng
import com.zennetec.indoormap.data.model.CameraEntity
import com.zennetec.indoormap.data.model.CoordinateEntity
import indoormap.logic.MapFeatureResolver

/**
 * Pure feature factory. Produces GeoJSON FeatureCollections for map sources.
 *
 * - buildRouteFeatures: route LineStrings with trimming logic
 * - buildAnnotationFeatures: connector, start and end marker Point features
 * - buildMarkerFeatures: user-placed marker features
 */
object RouteFeatureBuilder {

  // ─── Route Features ────────────────────────────────────────────────────

  fun buildRouteFeatures(
    direction: MapDirection,
    campus: Campus,
    activeFloor: Floor?,
    bluedot: Floor?,
    donePathByRoute: Map<MapSegment, List<LatLng>>?
  ): FeatureCollection {
    val features = mutableListOf<Feature>()

    for (segment in direction.segments) {
      // A segment is drawn if it lies on the active floor, or if it lies on the campus and one of
      // three things holds: there is no blue-dot floor, the segment's next or previous floor is
      // the active floor (or there is no active floor), or the route has a single segment. For
      // example, a segment on floor 2 whose next floor is 3 is drawn while floor 3 is active, even
      // with a blue dot.
      if (isSegmentOnFloor(segment, activeFloor) || (isSegmentOnCampus(segment, campus)
          && (bluedot == null || isSegmentTouchingFloor(
          segment,
          activeFloor
        ) || direction.segments.size == 1))
      ) {
        // When a walked path exists for this segment, only the part not yet walked is drawn. If
        // the map holds the key with a null value, the segment is not drawn at all.
        if (donePathByRoute != null && donePathByRoute.containsKey(segment)) {
          val donePath = donePathByRoute[segment]
          if (donePath != null) {
            // Points are matched by exact LatLng equality. For a path A,B,C,D and a done path A,B,
            // the remaining points are C,D, and then B is put in front to give B,C,D, so the line
            // starts where the walked part ends.
            val remainingPath = segment.path.filter {
              !donePath.contains(LatLng(it.latitude, it.longitude))
            }.toMutableList()
            // Expects the done path to be non-empty, since its last point becomes the line's first
            // vertex.
            remainingPath.add(
              0,
              MapCoordinate(
                donePath[donePath.size - 1].latitude,
                donePath[donePath.size - 1].longitude,
                null,
              ),
            )
            // The floor is dropped because createRouteLine only reads latitude and longitude.
            val latLngs = remainingPath.map {
              MapCoordinate(it.latitude, it.longitude, null)
            }
            features.add(createRouteLine(latLngs))
          }
        } else {
          // Segments with no walked-path entry are drawn along their full path.
          features.add(createRouteLine(segment.path))
        }
      }
    }

    return FeatureCollection.fromFeatures(features)
  }

  // ─── Marker Features ──────────────────────────────────────────────────

  /**
   * Builds ALL marker Point features in a single FeatureCollection.
   * Connector indicators, start pin, end pin — each is a Point Feature.
   */
  fun buildAnnotationFeatures(
    connectorAnnotations: List<DirectionMarker>,
    direction: MapDirection,
    campus: Campus,
    activeFloor: Floor?,
    directionOptions: DirectionOptions?,
    getIconScale: (Float) -> Number,
  ): FeatureCollection {
    val features = mutableListOf<Feature>()

    // Connector indicator markers
    for (connector in connectorAnnotations) {
      // Each connector icon takes its name from the connector key. Its scale of 0.3 passes through
      // getIconScale, it is anchored bottom-left, and it is shifted by the shared ten-unit offset
      // pair.
      features.add(
        createMarkerFeature(
          Marker(
            uuid = connector.key,
            coordinates = connector.coordinates,
            markerOptions = MarkerOptions(
              iconName = connector.key,
              iconScale = 0.3f,
              iconAnchor = "bottom-left",
              iconOffset = MapStyleDefaults.tenOffsets,
            ),
          ),
          getIconScale,
        ),
      )
    }

    // Start marker
    val startFeature = createEndpointMarker(
      direction,
      campus,
      activeFloor,
      true,
      directionOptions?.startMarkerOptions,
      getIconScale,
    )
    // End marker
    val endFeature = createEndpointMarker(
      direction,
      campus,
      activeFloor,
      false,
      directionOptions?.endMarkerOptions,
      getIconScale,
    )

    // Start and end pins are left out when no segment on the active floor or campus carries the
    // matching start or end flag. Connectors always come before the pins in the collection.
    if (startFeature != null) features.add(startFeature)
    if (endFeature != null) features.add(endFeature)

    return FeatureCollection.fromFeatures(features)
  }

  /**
   * Emits one marker for each segment on the current floor that leaves through a connector to a
   * different floor and is not the route's end. The marker sits at the segment's last path point.
   */
  fun getConnectorSegments(
    segments: List<MapSegment>,
    currentFloor: Floor?,
  ): List<DirectionMarker> = buildList {
    for (segment in segments) {
      if (segment.nextFloor == null || segment.floor == null || segment.nextFloor.sysId == segment.floor.sysId ||
        segment.floor.sysId != currentFloor?.sysId ||
        segment.isEnd ||
        segment.nextConnector == null
      ) {
        continue
      }

      // The direction comes from comparing floor numbers. Going from floor 1 to floor 3 gives isUp
      // = true, and going from 3 to 1 gives false.
      val isUp = segment.floor.number < segment.nextFloor.number
      val coordinate = MapCoordinate(
        segment.path.last().latitude,
        segment.path.last().longitude,
        segment.floor,
      )

      val connector = DirectionMarker(coordinate, segment.nextFloor, isUp)
      add(connector)
    }
  }

  /**
   * Produces one feature per marker, in input order.
   */
  fun buildMarkerFeatures(
    mapMarkers: List<Marker>,
    getIconScale: (Float) -> Number,
  ): FeatureCollection = FeatureCollection.fromFeatures(
    mapMarkers.map { createMarkerFeature(it, getIconScale) },
  )

  // ─── Feature Factories ─────────────────────────────────────────────────

  private fun createRouteLine(path: List<MapCoordinate>): Feature = Feature.fromGeometry(
    LineString.fromLngLats(path.map { Point.fromLngLat(it.longitude, it.latitude) }),
  )

  /**
   * Flattens a marker and its options into the flat property names that the map's symbol layers
   * read, keyed by "_id" and "floor".
   */
  private fun createMarkerFeature(
    mapMarker: Marker,
    getIconScale: (Float) -> Number,
  ): Feature {
    val feature = Feature.fromGeometry(
      Point.fromLngLat(mapMarker.coordinates.longitude, mapMarker.coordinates.latitude),
    ).apply {
      addStringProperty("_id", mapMarker.uuid)
      addNumberProperty("floor", mapMarker.coordinates.floor?.number)
      addStringProperty("title", mapMarker.markerOptions?.title)
      addStringProperty("marker_title_color", mapMarker.markerOptions?.titleColor)
      addStringProperty("marker_anchor", mapMarker.markerOptions?.titleAnchor)
      // Offsets are written as a two-element JSON array only when exactly two values are given.
      // The ten-unit pair, for example, becomes [10.0, -10.0].
      mapMarker.markerOptions?.titleOffset?.takeIf { it.size == 2 }?.let {
        addProperty("marker_offset", JsonArray().apply { add(it[0]); add(it[1]) })
      }
      mapMarker.markerOptions?.iconOffset?.takeIf { it.size == 2 }?.let {
        addProperty("marker_icon_offset", JsonArray().apply { add(it[0]); add(it[1]) })
      }
      addNumberProperty("marker_font_size", mapMarker.markerOptions?.titleFontSize)
      addStringProperty("marker_icon_name", mapMarker.markerOptions?.iconName)
      // The icon scale is stored only when the options set one, and it is first mapped through
      // getIconScale.
      mapMarker.markerOptions?.iconScale?.let {
        addNumberProperty("marker_icon_scale", getIconScale(it))
      }
      addStringProperty("marker_icon_anchor", mapMarker.markerOptions?.iconAnchor)
    }
    return feature
  }

  // ─── Endpoint Markers ──────────────────────────────────────────────────

  private fun createEndpointMarker(
    mapDirection: MapDirection,
    activeCampus: Campus,
    activeFloor: Floor?,
    isStart: Boolean,
    markerOptions: MarkerOptions?,
    getIconScale: (Float) -> Number,
  ): Feature? {
    // Returns the first matching segment on the active floor or campus, in segment order. The
    // start pin uses the segment's first path point and the end pin its last. Both pins are tagged
    // with the active floor, not the segment's own floor.
    for (segment in mapDirection.segments) {
      val isOnFloor = segment.floor != null && activeFloor != null && segment.floor.sysId == activeFloor.sysId
      val isOnCampus = segment.campus != null && activeCampus.sysId == segment.campus.sysId

      if (isOnFloor || isOnCampus) {
        if (isStart && segment.isStart) {
          return createMarkerFeature(
            Marker(
              uuid = "startingMarker",
              coordinates = MapCoordinate(
                segment.path.first().latitude,
                segment.path.first().longitude,
                activeFloor,
              ),
              markerOptions = markerOptions,
            ),
            getIconScale,
          )
        }
        if (!isStart && segment.isEnd) {
          return createMarkerFeature(
            Marker(
              uuid = "endingMarker",
              coordinates = MapCoordinate(
                segment.path.last().latitude,
                segment.path.last().longitude,
                activeFloor,
              ),
              markerOptions = markerOptions,
            ),
            getIconScale,
          )
        }
      }
    }
    // No segment on this floor or campus carries the wanted flag.
    return null
  }

  // ─── Campus Mask ───────────────────────────────────────────────────────

  fun buildCampusMask(featureCollection: FeatureCollection, disableAround: String): FeatureCollection {
    // Looks for the first Campus feature whose sys_id equals disableAround and whose geometry is a
    // Polygon. The return inside forEach exits buildCampusMask itself, because forEach is inline.
    featureCollection.features()?.forEach { feature ->
      feature ?: return@forEach
      val properties = feature.properties() ?: return@forEach
      val objectType = properties.get("object_class")?.asString ?: return@forEach
      val sysId = properties.get("sys_id")?.asString ?: return@forEach
      val geometry = feature.geometry() ?: return@forEach

      if (objectType != "Campus" || sysId != disableAround || geometry !is Polygon) {
        return@forEach
      }

      // The mask is a whole-world rectangle with the campus's outer ring as a hole, so shading
      // covers everything outside the campus. Any inner rings of the campus polygon are not
      // copied.
      return FeatureCollection.fromFeature(
        Feature.fromGeometry(
          Polygon.fromLngLats(
            arrayOf(
              arrayOf(
                Point.fromLngLat(-180.0, 90.0),
                Point.fromLngLat(180.0, 90.0),
                Point.fromLngLat(180.0, -90.0),
                Point.fromLngLat(-180.0, -90.0),
                Point.fromLngLat(-180.0, 90.0),
              ).asList(),
              geometry.coordinates()[0],
            ).asList(),
          ),
        ),
      )
    }

    // No matching campus polygon yields an empty collection.
    return FeatureCollection.fromFeatures(listOf())
  }

  // ─── Feature Lookup ────────────────────────────────────────────────────

  fun findSelectedPlaceFeatures(
    campusFeatureCollection: FeatureCollection,
    buildingFeatureCollection: FeatureCollection,
    selectedPlaceId: String?,
  ): FeatureCollection {
    // All campus features with the id are returned. Building features are consulted only when no
    // campus feature matches.
    return if (selectedPlaceId != null) {
      var filteredFeatures = filterFeaturesBySysId(selectedPlaceId, campusFeatureCollection)
      if (filteredFeatures.isEmpty()) {
        // Fall back to building features when no campus feature matches
        filteredFeatures = filterFeaturesBySysId(selectedPlaceId, buildingFeatureCollection)
      }

      FeatureCollection.fromFeatures(filteredFeatures)
    } else {
      FeatureCollection.fromFeatures(listOf())
    }
  }

  /**
   * Returns the "entering_zoom" of the first feature whose sys_id equals featureId and that has
   * that property, and 16.0 otherwise. A null featureId matches features that lack a sys_id.
   */
  fun getEnteringZoom(collection: FeatureCollection?, featureId: String?): Double {
    collection?.features()?.forEach { feature ->
      val properties = feature?.properties()
      val sysId = properties?.get("sys_id")?.asString
      val enteringZoom = properties?.get("entering_zoom")?.asDouble
      if (sysId == featureId && enteringZoom != null) return enteringZoom
    }
    return 16.0
  }

  private fun filterFeaturesBySysId(
    sysId: String,
    featureCollection: FeatureCollection,
  ): List<Feature> = featureCollection.features()?.mapNotNull { feature ->
    feature ?: return@mapNotNull null
    val properties = feature.properties() ?: return@mapNotNull null
    // Features with a missing or JSON-null sys_id are dropped rather than compared.
    if (!properties.has("sys_id") || properties.get("sys_id").isJsonNull) return@mapNotNull null
    properties.get("sys_id").asString.takeIf { it == sysId }?.let { feature }
  } ?: listOf()

  /**
   * Only Point geometries produce a camera target. Lines and polygons give null.
   */
  fun toCameraEntity(feature: Feature, floor: Floor?): CameraEntity? = when (val geometry = feature.geometry()) {
    is Point -> CameraEntity(
      CoordinateEntity(geometry.latitude(), geometry.longitude(), floor?.let { with(Floor) { it.toEntity() } }),
    )
    else -> null
  }

  // ─── Style Application ─────────────────────────────────────────────────

  fun applyStyles(
    collection: FeatureCollection?,
    styles: Map<String, PlaceStyle>,
    getIconScale: (Float) -> Number,
  ): FeatureCollection {
    val features = collection?.features()
    val styledFeatures: MutableList<Feature> = mutableListOf()
    val gson = GsonBuilder().create()

    // Features without a sys_id pass through untouched.
    features?.forEach { feature ->
      var styledFeature = feature
      val properties = styledFeature.properties()
      val sysId = properties?.get("sys_id")?.asString

      if (sysId != null) {
        // A missing or JSON-null "order" counts as 0. It
        // also runs in place on the original properties, so the caller's collection is changed.
        val order = if (properties.get("order")?.isJsonNull == false) {
          properties.get("order").asInt
        } else {
          0
        }
        // An order of 5 becomes 10005, and a missing order becomes 10000.
        properties.addProperty("order", order + 10000)

        styles[sysId]?.let { placeStyle ->
          val internal = properties.deepCopy()
          val style = gson.toJsonTree(
            with(PlaceStyle) { placeStyle.toOptions() },
          ).asJsonObject
          // Style keys replace existing property values with the same name.
          internal.mergeStyle(style)

          // A style-supplied icon_scale is replaced by its value after mapping through
          // getIconScale.
          if (internal.has("icon_scale")) {
            internal.addProperty(
              "icon_scale",
              getIconScale(internal.get("icon_scale").asFloat),
            )
          }

          // The styled feature keeps the original geometry but carries the merged properties.
          styledFeature = Feature.fromGeometry(styledFeature.geometry(), internal)
        }
      }

      styledFeatures.add(styledFeature)
    }

    return FeatureCollection.fromFeatures(styledFeatures)
  }

  private fun JsonObject.mergeStyle(style: JsonObject): JsonObject = apply {
    // JsonObject.add replaces any existing member with the same key, so values from the style win.
    style.entrySet().forEach { this.add(it.key, it.value) }
  }

  // ─── Filter Helpers ────────────────────────────────────────────────────

  /**
   * Removes campus and building point features whose sys_id matches the hidden ids,
   * keeping all other features.
   *
   * @param mapPoi FeatureCollection to filter (or null)
   * @param hiddenCampus campus sys_id whose points should be hidden
   * @param hiddenBuilding building sys_id whose points should be hidden
   */
  fun hideFeatures(
    mapPoi: FeatureCollection?,
    hiddenCampus: String?,
    hiddenBuilding: String?,
  ): FeatureCollection = FeatureCollection.fromFeatures(
    buildList {
      // Only Point features are hidden. A campus or building polygon with the hidden id stays in
      // the collection.
      mapPoi?.features()?.forEach { feature ->
        val shouldHidePointX = (
          hiddenCampus != null &&
            MapFeatureResolver.isCampus(feature) &&
            MapFeatureResolver.getSysId(feature) == hiddenCampus &&
            feature.geometry() is Point
          )
        val shouldHidePointY = (
          hiddenBuilding != null &&
            MapFeatureResolver.isBuilding(feature) &&
            MapFeatureResolver.getSysId(feature) == hiddenBuilding &&
            feature.geometry() is Point
          )
        if (!shouldHidePointX && !shouldHidePointY) {
          add(feature)
        }
      }
    },
  )

  // ─── Filter Helpers ────────────────────────────────────────────────────

  private fun isSegmentOnCampus(segment: MapSegment, campus: Campus?): Boolean =
    segment.campus != null && campus != null && segment.campus.sysId == campus.sysId

  /**
   * False whenever either the segment's floor or the filter floor is null.
   */
  private fun isSegmentOnFloor(segment: MapSegment, floorForFiltering: Floor?): Boolean =
    segment.floor != null && floorForFiltering != null && segment.floor.sysId == floorForFiltering.sysId

  /**
   * Unlike the other helpers, this returns true when no floor is given. Otherwise it matches the
   * segment's next or previous floor, but not its own floor.
   */
  private fun isSegmentTouchingFloor(segment: MapSegment, floorForFiltering: Floor?): Boolean =
    (floorForFiltering == null) ||
      (segment.nextFloor != null && segment.nextFloor.sysId == floorForFiltering.sysId) ||
      (segment.previousFloor != null && segment.previousFloor.sysId == floorForFiltering.sysId)
}
