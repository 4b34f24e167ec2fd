/*
 * Builds and keeps a Mapbox layer stack for campuses and buildings, the places inside them,
 * swappable campus and building overlay layers, and a dimming overlay. Construction runs every
 * add/init step once on the given Style, and their order matters because each step inserts its
 * layers below or above layer ids that an earlier step created. Callers then push data through the
 * update methods. These either replace the GeoJSON on a source this class owns or pass the
 * collection to one of four helper renderers. setCampusLayers and setBuildingLayers swap the
 * configurable layers, slotting each one under a placeholder layer.
 */
package app.campusmap

import android.graphics.Color
import app.indoormap.directions.MapStyleDefaults
import app.indoormap.directions.TileUrlBuilder
import app.indoormap.model.GeojsonLayer
import app.indoormap.model.Layer2
import app.indoormap.model.RasterLayer as RasterLayer2
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.RasterLayer
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.style.sources.RasterSource
import com.mapbox.mapboxsdk.style.expressions.Expression

/**
 * Управляет слоями карты кампусов и зданий; часть слоёв отрисовывают отдельные классы.
 */
class CampusLayerManager(
    private val mapStyle: Style,
    private val tilesUrlBuilder: TileUrlBuilder,
    private val symbolIconPx: Float,
    private val iconPx: Float,
    private val mainColor: Color
) {
    // Источники данных GeoJSON
    private var campusesBuildingsSource: GeoJsonSource? = null
    /**
     * Like campusesBuildingsSource above, these are assigned only by the add* steps run from init;
     * the update methods write through ?. and so do nothing while a field is still null.
     */
    private var campusPlacesSource: GeoJsonSource? = null
    private var buildingPlacesSource: GeoJsonSource? = null
    private var disableSource: GeoJsonSource? = null

    // Специализированные рендереры
    private var overlayRenderer: DirectionLayers? = null
    /**
     * Assigned only by the init*Renderer methods. Each gets the same Style plus the icon size
     * and/or main color given to this class.
     */
    private var routeRenderer: DirectionMarkerLayer? = null
    private var fillRenderer: MarkerLayerController? = null
    private var gridRenderer: SelectedPlaceLayerController? = null

    // Идентификаторы добавленных слоёв кампусов и зданий
    private val campusLayerIds = ArrayList<String>()
    /**
     * Filled by setCampusLayers/setBuildingLayers with each layer's sysId. A raster layer and its
     * source both use the bare id, while a GeoJSON one adds "fill-" and "line-" prefixed layers,
     * so removal tries all of these forms.
     */
    private val buildingLayerIds = ArrayList<String>()

    /**
     * The order is required. Campus places anchor below buildings-symbol-layer, building places
     * anchor below campus-places-symbol-layer, and the placeholders anchor below
     * campus-places-fill-layer, so each of these anchors must already exist. The disable layers go
     * last so that addLayer puts them above everything added before them here.
     */
    init {
        addCampusesBuildings(mapStyle)
        addCampusPlaces(mapStyle)
        addBuildingPlaces(mapStyle)
        addBarrerLayers(mapStyle)
        initOverlayRenderer(mapStyle)
        initRouteRenderer(mapStyle)
        initFillRenderer(mapStyle)
        initGridRenderer(mapStyle)
        addDisableLayers(mapStyle)
    }

    /**
     * Draws one building layer just below the building placeholder. If the placeholder is missing,
     * or the layer is neither RasterLayer2 nor GeojsonLayer, nothing is added.
     */
    private fun applyBuildingBarrer(style: Style, layer: Layer2) {
        if (style.getLayer("building-barrer-layer") == null) return
        when (layer) {
            is RasterLayer2 -> addRasterLayer(style, layer, "building-barrer-layer")
            is GeojsonLayer -> addPolygonLayers(style, layer, "building-barrer-layer")
        }
    }

    /**
     * Same dispatch as applyBuildingBarrer but anchored below the campus placeholder, which sits
     * under the building one, so campus layers render beneath building layers.
     */
    private fun applyCampusBarrer(style: Style, layer: Layer2) {
        if (style.getLayer("campus-barrer-layer") == null) return
        when (layer) {
            is RasterLayer2 -> addRasterLayer(style, layer, "campus-barrer-layer")
            is GeojsonLayer -> addPolygonLayers(style, layer, "campus-barrer-layer")
        }
    }

    /**
     * Creates a source named by sysId plus a "fill-" and a "line-" layer, both taking their
     * colors, opacities, widths and zoom range from the GeojsonLayer model.
     */
    private fun addPolygonLayers(style: Style, layer: GeojsonLayer, above: String) {
        // An existing source with this sysId ends the call, so a duplicate sysId is drawn only
        // once. Without this check, addSource would get the same id twice.
        if (style.getSource(layer.sysId) != null) return

        val source = GeoJsonSource(layer.sysId)
        style.addSource(source)

        FillLayer("fill-${layer.sysId}", layer.sysId).apply {
            setProperties(PropertyFactory.fillColor(layer.fillColor), PropertyFactory.fillOpacity(layer.fillOpacity))
            setMinZoom(layer.minZoom)
            setMaxZoom(layer.maxZoom)
            // Restricting the fill to Polygon keeps points and lines out of the fill layer.
            setFilter(Expression.eq(Expression.geometryType(), "Polygon"))
            style.addLayerBelow(this, above)
        }

        // Has no geometry filter, so it strokes polygon outlines and any line features in the
        // collection.
        LineLayer("line-${layer.sysId}", layer.sysId).apply {
            setProperties(
                PropertyFactory.lineColor(layer.strokeColor),
                PropertyFactory.lineOpacity(layer.strokeOpacity),
                PropertyFactory.lineWidth(layer.strokeWidth)
            )
            setMinZoom(layer.minZoom)
            setMaxZoom(layer.maxZoom)
            // Both layers go directly below the same anchor, and the line is inserted second, so
            // it ends up above the fill.
            style.addLayerBelow(this, above)
        }
        // The data is attached only after both layers exist.
        source.setGeoJson(layer.featureCollection)
    }

    private fun addRasterLayer(style: Style, layer: RasterLayer2, above: String) {
        // The first argument is the TileJSON spec version, and the tile URL template comes from
        // tilesUrlBuilder using sysId and the layer version.
        val rasterTileSource = com.mapbox.mapboxsdk.style.sources.TileSet(
            "2.1.0",
            tilesUrlBuilder.tileUrl(layer.sysId, layer.version.toString())
        ).apply {
            // Argument order is west, south, east, north, which limits tile requests to this box.
            setBounds(
                layer.longitudeMin,
                layer.latitudeMin,
                layer.longitudeMax,
                layer.latitudeMax
            )
            // These bound the zoom levels at which tiles exist. The layer's own min/max zoom set
            // further down controls when it is drawn.
            setMaxZoom(layer.tilesMaxZoom)
            setMinZoom(layer.tilesMinZoom)
        }
        // 1024 is the tile size in pixels that the source expects from the server.
        style.addSource(
            RasterSource(
                layer.sysId,
                rasterTileSource,
                1024
            )
        )
        // Layer id and source id are both sysId, which is the bare form that
        // setCampusLayers/setBuildingLayers remove.
        style.addLayerBelow(RasterLayer(layer.sysId, layer.sysId).apply {
            setMaxZoom(layer.maxZoom)
            setMinZoom(layer.minZoom)
        }, above)
    }

    /**
     * Creates two empty symbol layers that act only as fixed insertion points. Campus-barrer-layer
     * goes directly under campus-places-fill-layer, and building-barrer-layer directly above it.
     * Campus layers added below the first one therefore stay under building layers, and both
     * groups stay under all campus place polygons.
     */
    private fun addBarrerLayers(style: Style) {
        GeoJsonSource("fake-source")
        val campusBarrerLayer = SymbolLayer("campus-barrer-layer", "fake-source")
        style.addLayerBelow(campusBarrerLayer, "campus-places-fill-layer")
        val buildingBarrerLayer = SymbolLayer("building-barrer-layer", "fake-source")
        style.addLayerAbove(buildingBarrerLayer, "campus-barrer-layer")
    }

    /**
     * Builds the building place stack, from top to bottom: symbols, outline, pattern, fill. The
     * pattern is inserted below the outline after the fill was, so it lands between fill and
     * outline. The whole stack sits just under the campus place symbols.
     */
    private fun addBuildingPlaces(style: Style) {
        buildingPlacesSource = GeoJsonSource("building-places-source")
        style.addSource(buildingPlacesSource!!)

        // 1. Markers
        val markersLayer = SymbolLayer("building-places-symbol-layer", "building-places-source")
        // Icon size uses the feature's icon_scale when present and otherwise symbolIconPx. Text
        // size is 0 below zoom 14 and 12 from zoom 14 on, so labels show only when zoomed in.
        markersLayer.setProperties(
            PropertyFactory.iconImage(Expression.get("icon_name")),
            PropertyFactory.symbolSortKey(Expression.get("order")),
            PropertyFactory.textField(Expression.get("title")),
            PropertyFactory.textFont(MapStyleDefaults.regularFonts),
            PropertyFactory.textHaloColor("white"),
            PropertyFactory.textHaloWidth(1f),
            PropertyFactory.textAnchor("left"),
            PropertyFactory.textOffset(MapStyleDefaults.unitOffsets),
            PropertyFactory.iconSize(Expression.coalesce(Expression.get("icon_scale"), Expression.literal(symbolIconPx))),
            PropertyFactory.textSize(Expression.step(Expression.zoom(), Expression.literal(0f), Expression.stop(14f, 12))),
            PropertyFactory.textOptional(true)
        )
        // Only Point features with a truthy marker_display, and inside their min_zoom..max_zoom
        // range (defaults 15..50), get a marker.
        markersLayer.setFilter(buildMarkerFilter())
        style.addLayerBelow(markersLayer, "campus-places-symbol-layer")

        // 2. Outline slot
        val borderLayer = LineLayer("building-places-line-layer", "building-places-source")
        // Width grows linearly with zoom from 0 at zoom 15 to the feature's stroke_width at zoom
        // 21. For example, with stroke_width 4 at zoom 18 it is 2.
        borderLayer.setProperties(
            PropertyFactory.lineColor(Expression.get("stroke_color")),
            PropertyFactory.lineOpacity(Expression.get("stroke_opacity")),
            PropertyFactory.lineWidth(Expression.interpolate(
                Expression.linear(),
                Expression.zoom(),
                Expression.stop(15f, 0.0),
                Expression.stop(21f, Expression.toNumber(Expression.get("stroke_width")))
            ))
        )
        borderLayer.setFilter(buildPolygonFilter())
        style.addLayerBelow(borderLayer, "building-places-symbol-layer")

        // 3. Filled polygon slot
        val polygonLayer = FillLayer("building-places-fill-layer", "building-places-source")
        // Fill and outline share the polygon filter, so a polygon shows or hides as a whole.
        polygonLayer.setFilter(buildPolygonFilter())
        polygonLayer.setProperties(PropertyFactory.fillColor(Expression.get("fill_color")), PropertyFactory.fillOpacity(Expression.get("fill_opacity")))
        style.addLayerBelow(polygonLayer, "building-places-line-layer")

        // 4. Pattern slot
        val patternLayer = FillLayer("building-places-pattern-layer", "building-places-source")
        // Only polygons that carry sdk_fill_pattern are matched. Its value names the image used as
        // the fill pattern.
        patternLayer.setFilter(buildPatternFilter())
        patternLayer.setProperties(PropertyFactory.fillPattern(Expression.get("sdk_fill_pattern")))
        style.addLayerBelow(patternLayer, "building-places-line-layer")
    }

    /**
     * Mirrors addBuildingPlaces with the campus source. Its symbol layer anchors below
     * buildings-symbol-layer, so addCampusesBuildings must run first.
     */
    private fun addCampusPlaces(style: Style) {
        campusPlacesSource = GeoJsonSource("campus-places-source")
        style.addSource(campusPlacesSource!!)

        // 1. Markers
        val markersLayer = SymbolLayer("campus-places-symbol-layer", "campus-places-source")
        markersLayer.setProperties(
            PropertyFactory.iconImage(Expression.get("icon_name")),
            PropertyFactory.symbolSortKey(Expression.get("order")),
            PropertyFactory.textField(Expression.get("title")),
            PropertyFactory.textFont(MapStyleDefaults.regularFonts),
            PropertyFactory.textHaloColor("white"),
            PropertyFactory.textHaloWidth(1f),
            PropertyFactory.textAnchor("left"),
            PropertyFactory.textOffset(MapStyleDefaults.unitOffsets),
            PropertyFactory.iconSize(Expression.coalesce(Expression.get("icon_scale"), Expression.literal(symbolIconPx))),
            PropertyFactory.textSize(Expression.step(Expression.zoom(), Expression.literal(0f), Expression.stop(14f, 12))),
            PropertyFactory.textOptional(true)
        )
        markersLayer.setFilter(buildMarkerFilter())
        style.addLayerBelow(markersLayer, "buildings-symbol-layer")

        // 2. Outline slot
        val borderLayer = LineLayer("campus-places-line-layer", "campus-places-source")
        borderLayer.setProperties(
            PropertyFactory.lineColor(Expression.get("stroke_color")),
            PropertyFactory.lineOpacity(Expression.get("stroke_opacity")),
            PropertyFactory.lineWidth(Expression.interpolate(
                Expression.linear(),
                Expression.zoom(),
                Expression.stop(15f, 0.0),
                Expression.stop(21f, Expression.toNumber(Expression.get("stroke_width")))
            ))
        )
        borderLayer.setFilter(buildPolygonFilter())
        style.addLayerBelow(borderLayer, "campus-places-symbol-layer")

        // 3. Filled polygon slot
        val polygonLayer = FillLayer("campus-places-fill-layer", "campus-places-source")
        polygonLayer.setFilter(buildPolygonFilter())
        polygonLayer.setProperties(PropertyFactory.fillColor(Expression.get("fill_color")), PropertyFactory.fillOpacity(Expression.get("fill_opacity")))
        style.addLayerBelow(polygonLayer, "campus-places-line-layer")

        // 4. Pattern slot
        val patternLayer = FillLayer("campus-places-pattern-layer", "campus-places-source")
        patternLayer.setFilter(buildPatternFilter())
        patternLayer.setProperties(PropertyFactory.fillPattern(Expression.get("sdk_fill_pattern")))
        style.addLayerBelow(patternLayer, "campus-places-line-layer")
    }

    /**
     * One source holds both campuses and buildings, told apart by object_class. Point features
     * become labeled icons, and polygon features go to fill layers.
     */
    private fun addCampusesBuildings(style: Style) {
        campusesBuildingsSource = GeoJsonSource("campuses-buildings-source")
        style.addSource(campusesBuildingsSource!!)

        // Campus labels
        val campusesSymbolLayer = SymbolLayer("campuses-symbol-layer", "campuses-buildings-source")
        campusesSymbolLayer.setProperties(
            PropertyFactory.iconImage(Expression.get("icon_name")),
            PropertyFactory.textField(Expression.get("title")),
            PropertyFactory.textFont(MapStyleDefaults.regularFonts),
            PropertyFactory.textHaloColor("white"),
            PropertyFactory.textHaloWidth(1f),
            PropertyFactory.textAnchor("left"),
            PropertyFactory.textOffset(MapStyleDefaults.unitOffsets),
            PropertyFactory.iconSize(Expression.coalesce(Expression.get("icon_scale"), Expression.literal(symbolIconPx))),
            PropertyFactory.textSize(Expression.step(Expression.zoom(), Expression.literal(0f), Expression.stop(14f, 12))),
            PropertyFactory.textOptional(true)
        )
        // The filter requires both a matching object_class and Point geometry. A Campus polygon
        // does not reach this layer.
        campusesSymbolLayer.setFilter(Expression.all(
            Expression.eq(Expression.get("object_class"), "Campus"),
            Expression.eq(Expression.geometryType(), "Point")
        ))

        // Building labels
        val buildingsSymbolLayer = SymbolLayer("buildings-symbol-layer", "campuses-buildings-source")
        buildingsSymbolLayer.setProperties(
            PropertyFactory.iconImage(Expression.get("icon_name")),
            PropertyFactory.textField(Expression.get("title")),
            PropertyFactory.textFont(MapStyleDefaults.regularFonts),
            PropertyFactory.textHaloColor("white"),
            PropertyFactory.textHaloWidth(1f),
            PropertyFactory.textAnchor("left"),
            PropertyFactory.textOffset(MapStyleDefaults.unitOffsets),
            PropertyFactory.iconSize(Expression.coalesce(Expression.get("icon_scale"), Expression.literal(symbolIconPx))),
            PropertyFactory.textSize(Expression.step(Expression.zoom(), Expression.literal(0f), Expression.stop(14f, 12))),
            PropertyFactory.textOptional(true)
        )
        buildingsSymbolLayer.setFilter(Expression.all(
            Expression.eq(Expression.get("object_class"), "Building"),
            Expression.eq(Expression.geometryType(), "Point")
        ))

        // Building polygon
        val buildingsPolygonLayer = FillLayer("buildings-polygon-layer", "campuses-buildings-source")
        // Fill opacity is 0, so these polygon layers exist in the style but paint nothing visible.
        buildingsPolygonLayer.setProperties(
            PropertyFactory.fillOpacity(Expression.literal(0.0)),
            PropertyFactory.fillColor(Expression.literal("#FFFFFF"))
        )
        buildingsPolygonLayer.setFilter(Expression.all(
            Expression.eq(Expression.get("object_class"), "Building"),
            Expression.eq(Expression.geometryType(), "Polygon")
        ))

        // Campus polygon
        val collectionsPolygonLayer = FillLayer("campuses-polygon-layer", "campuses-buildings-source")
        collectionsPolygonLayer.setProperties(
            PropertyFactory.fillOpacity(Expression.literal(0.0)),
            PropertyFactory.fillColor(Expression.literal("#FFFFFF"))
        )
        collectionsPolygonLayer.setFilter(Expression.all(
            Expression.eq(Expression.get("object_class"), "Campus"),
            Expression.eq(Expression.geometryType(), "Polygon")
        ))

        // Anchor to com.mapbox.annotations.points if it exists
        if (style.getLayer("com.mapbox.annotations.points") != null) {
            style.addLayerBelow(campusesSymbolLayer, "com.mapbox.annotations.points")
        } else {
            style.addLayer(campusesSymbolLayer)
        }
        // Stack from the top down is campuses-symbol, buildings-symbol, campuses-polygon,
        // buildings-polygon. Both polygon layers anchor under buildings-symbol-layer, and the one
        // added second lands higher.
        style.addLayerBelow(buildingsSymbolLayer, "campuses-symbol-layer")
        style.addLayerBelow(buildingsPolygonLayer, "buildings-symbol-layer")
        style.addLayerBelow(collectionsPolygonLayer, "buildings-symbol-layer")
    }

    private fun initOverlayRenderer(style: Style) {
        // The helper renderer classes are built with the shared Style. This one also gets
        // mainColor, and the next one gets iconPx.
        overlayRenderer = DirectionLayers(style, mainColor)
    }

    private fun initRouteRenderer(style: Style) {
        routeRenderer = DirectionMarkerLayer(style, iconPx)
    }

    /**
     * A dark overlay source. Its fill has no filter and 0.5 opacity, and its line layer strokes at
     * width 4 and full opacity.
     */
    private fun addDisableLayers(style: Style) {
        disableSource = GeoJsonSource("disable-source")
        style.addSource(disableSource!!)
        val disableFillLayer = FillLayer("disable-fill-layer", "disable-source")
        disableFillLayer.setProperties(
            PropertyFactory.fillColor(Expression.literal("#151920")),
            PropertyFactory.fillOpacity(Expression.literal(0.5))
        )
        val disableLineLayer = LineLayer("disable-line-layer", "disable-source")
        disableLineLayer.setProperties(
            PropertyFactory.lineColor(Expression.literal("#151920")),
            PropertyFactory.lineOpacity(Expression.literal(1.0)),
            PropertyFactory.lineWidth(Expression.literal(4.0))
        )
        // addLayer appends at the top of the style at this moment, above every layer added earlier
        // in init.
        style.addLayer(disableFillLayer)
        style.addLayer(disableLineLayer)
    }

    private fun initFillRenderer(style: Style) {
        // Like the route renderer, this one gets iconPx. The grid renderer below gets symbolIconPx
        // and mainColor instead.
        fillRenderer = MarkerLayerController(style, iconPx)
    }

    private fun initGridRenderer(style: Style) {
        gridRenderer = SelectedPlaceLayerController(style, symbolIconPx, mainColor)
    }

    /**
     * A polygon is shown when polygon_display is truthy and the zoom is within min-zoom..max-zoom,
     * defaulting to 15..50. For example, a polygon with no min-zoom is hidden at zoom 14 and shown
     * at 15.
     */
    private fun buildPolygonFilter() = Expression.all(
        Expression.eq(Expression.geometryType(), "Polygon"),
        Expression.toBool(Expression.get("polygon_display")),
        Expression.gte(Expression.zoom(), Expression.coalesce(Expression.get("min-zoom"), Expression.literal(15.0))),
        Expression.lte(Expression.zoom(), Expression.coalesce(Expression.get("max-zoom"), Expression.literal(50.0)))
    )

    /**
     * Same conditions as buildPolygonFilter, with sdk_fill_pattern also required.
     */
    private fun buildPatternFilter() = Expression.all(
        Expression.eq(Expression.geometryType(), "Polygon"),
        Expression.toBool(Expression.get("polygon_display")),
        Expression.gte(Expression.zoom(), Expression.coalesce(Expression.get("min-zoom"), Expression.literal(15.0))),
        Expression.lte(Expression.zoom(), Expression.coalesce(Expression.get("max-zoom"), Expression.literal(50.0))),
        Expression.has("sdk_fill_pattern")
    )

    /**
     * Reads min_zoom/max_zoom with underscores, while the polygon filters read min-zoom/max-zoom
     * with hyphens.
     */
    private fun buildMarkerFilter() = Expression.all(
        Expression.toBool(Expression.get("marker_display")),
        Expression.eq(Expression.geometryType(), "Point"),
        Expression.gte(Expression.zoom(), Expression.coalesce(Expression.get("min_zoom"), Expression.literal(15.0))),
        Expression.lte(Expression.zoom(), Expression.coalesce(Expression.get("max_zoom"), Expression.literal(50.0)))
    )

    // --- Campus/building layer management ---

    fun setCampusLayers(layers: List<Layer2>) {
        // Every form an id may have been drawn under is tried, and the getLayer/getSource checks
        // make missing ones no-ops. Layers go before their source because a source cannot be
        // removed while a layer still uses it.
        for (layerId in campusLayerIds) {
            mapStyle.getLayer(layerId)?.let { mapStyle.removeLayer(it) }
            mapStyle.getLayer("fill-$layerId")?.let { mapStyle.removeLayer(it) }
            mapStyle.getLayer("line-$layerId")?.let { mapStyle.removeLayer(it) }
            mapStyle.getSource(layerId)?.let { mapStyle.removeSource(it) }
        }
        // Sorted by descending order, and each one is inserted directly under the same
        // placeholder, so the last one inserted sits highest. For example, orders 3, 1, 2 are
        // added as 3, 2, 1, and the layer with order 1 ends on top.
        val sorted = layers.sortedWith(CampusLayerComparator())
        for (layer in sorted) {
            applyCampusBarrer(mapStyle, layer)
            // The id is recorded even when applyCampusBarrer added nothing, for example when the
            // placeholder is missing.
            campusLayerIds.add(layer.sysId)
        }
    }

    fun setBuildingLayers(layers: List<Layer2>) {
        for (layerId in buildingLayerIds) {
            mapStyle.getLayer(layerId)?.let { mapStyle.removeLayer(it) }
            mapStyle.getLayer("fill-$layerId")?.let { mapStyle.removeLayer(it) }
            mapStyle.getLayer("line-$layerId")?.let { mapStyle.removeLayer(it) }
            mapStyle.getSource(layerId)?.let { mapStyle.removeSource(it) }
        }
        val sorted = layers.sortedWith(BuildingLayerComparator())
        for (layer in sorted) {
            applyBuildingBarrer(mapStyle, layer)
            buildingLayerIds.add(layer.sysId)
        }
    }

    // --- Данные ---

    fun updateCampusPlaces(featureCollection: FeatureCollection) {
        // These replace the whole GeoJSON of their source, so features left out of the new
        // collection disappear.
        campusPlacesSource?.setGeoJson(featureCollection)
    }

    fun updateBuildingPlaces(featureCollection: FeatureCollection) {
        buildingPlacesSource?.setGeoJson(featureCollection)
    }

    fun updateCampuses(featureCollection: FeatureCollection) {
        campusesBuildingsSource?.setGeoJson(featureCollection)
    }

    fun updateOverlay(featureCollection: FeatureCollection) {
        // Unlike the source-backed updates, this calls mergeFeatures on the overlay renderer
        // rather than a replace.
        overlayRenderer?.mergeFeatures(featureCollection)
    }

    fun updateRoutes(featureCollection: FeatureCollection) {
        routeRenderer?.setFeatures(featureCollection)
    }

    fun updateDisable(featureCollection: FeatureCollection) {
        disableSource?.setGeoJson(featureCollection)
    }

    fun updateFill(featureCollection: FeatureCollection) {
        fillRenderer?.updateFeatures(featureCollection)
    }

    fun updateGrid(featureCollection: FeatureCollection) {
        gridRenderer?.updateFeatures(featureCollection)
    }

    // Sorts layers by descending order
    class CampusLayerComparator : Comparator<Layer2> {
        override fun compare(a: Layer2, b: Layer2): Int {
            // Arguments are swapped (b before a), so a higher order sorts first.
            return compareValues(b.order, a.order)
        }
    }

    // Sorts layers by descending order
    class BuildingLayerComparator : Comparator<Layer2> {
        override fun compare(a: Layer2, b: Layer2): Int {
            // Same descending rule as CampusLayerComparator, kept as its own class for building
            // layers.
            return compareValues(b.order, a.order)
        }
    }
}
