package app.campusmap

import android.graphics.Color
import app.indoormap.directions.MapStyleDefaults
import app.indoormap.directions.TileUrlBuilder
import app.indoormap.model.GeojsonLayer
import app.indoormap.model.Layer2
import app.indoormap.model.RasterLayer2
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style as z
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.RasterLayer
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory as c
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.style.sources.RasterSource
import com.mapbox.mapboxsdk.style.expressions.Expression as a_2

/**
 * Управляет слоями карты кампусов и зданий; часть слоёв отрисовывают отдельные классы.
 */
class CampusLayerManager(
    private val mapStyle: z,
    private val tilesUrlBuilder: TileUrlBuilder,
    private val symbolIconPx: Float,
    private val iconPx: Float,
    private val mainColor: Color
) {
    // Источники данных GeoJSON
    private var campusesBuildingsSource: GeoJsonSource? = null
    private var campusPlacesSource: GeoJsonSource? = null
    private var buildingPlacesSource: GeoJsonSource? = null
    private var disableSource: GeoJsonSource? = null

    // Специализированные рендереры
    private var overlayRenderer: CustomMapItemClickListener? = null
    private var routeRenderer: ScannerBase? = null
    private var fillRenderer: QrScannerViewModel? = null
    private var gridRenderer: ColorPicker? = null

    // Идентификаторы добавленных слоёв кампусов и зданий
    private val campusLayerIds = ArrayList<String>()
    private val buildingLayerIds = ArrayList<String>()

    /**
     * Order matters: each add anchors on layers added earlier. Campus places sit below
     * "buildings-symbol-layer", building places below "campus-places-symbol-layer", and the barrer
     * layers below "campus-places-fill-layer", so reordering these calls leaves anchors missing.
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

    private fun applyBuildingBarrer(style: z, layer: Layer2) {
        // Without the anchor layer nothing is added, keeping external layers from landing at an
        // arbitrary z-position.
        if (style.j("building-barrer-layer") == null) return
        when (layer) {
            is RasterLayer2 -> addRasterLayer(style, layer, "building-barrer-layer")
            is GeojsonLayer -> addPolygonLayers(style, layer, "building-barrer-layer")
        }
    }

    private fun applyCampusBarrer(style: z, layer: Layer2) {
        if (style.j("campus-barrer-layer") == null) return
        when (layer) {
            is RasterLayer2 -> addRasterLayer(style, layer, "campus-barrer-layer")
            is GeojsonLayer -> addPolygonLayers(style, layer, "campus-barrer-layer")
        }
    }

    private fun addPolygonLayers(style: z, layer: GeojsonLayer, above: String) {
        // A source already using this sysId means the layer exists; adding it again would
        // duplicate ids in the style.
        if (style.k(layer.sysId) != null) return

        val source = GeoJsonSource(layer.sysId)
        style.g(source)

        FillLayer("fill-${layer.sysId}", layer.sysId).apply {
            i(c.h(layer.fillColor), c.j(layer.fillOpacity))
            h(layer.minZoom)
            g(layer.maxZoom)
            // Only polygons fill; the line layer has no filter and outlines every geometry in the
            // collection.
            j(a_2.e(a_2.g(), "Polygon"))
            style.f(this, above)
        }

        LineLayer("line-${layer.sysId}", layer.sysId).apply {
            i(
                c.y(layer.strokeColor),
                c.C(layer.strokeOpacity),
                c.E(layer.strokeWidth)
            )
            h(layer.minZoom)
            g(layer.maxZoom)
            style.f(this, above)
        }
        // Data is set only after both layers exist, so the first render already uses their paint
        // and filters.
        source.b(layer.featureCollection)
    }

    private fun addRasterLayer(style: z, layer: RasterLayer2, above: String) {
        // Raster tiles are requested for this layer's sysId and version, limited to its bounds and
        // tile zoom range; display zoom is set separately on the layer below.
        val rasterTileSource = com.mapbox.mapboxsdk.style.sources.c(
            "2.1.0",
            tilesUrlBuilder.tileUrl(layer.sysId, layer.version.toString())
        ).apply {
            a(
                layer.longitudeMin,
                layer.latitudeMin,
                layer.longitudeMax,
                layer.latitudeMax
            )
            b(layer.tilesMaxZoom)
            c(layer.tilesMinZoom)
        }
        style.g(
            RasterSource(
                layer.sysId,
                rasterTileSource,
                1024
            )
        )
        style.f(RasterLayer(layer.sysId, layer.sysId).apply {
            g(layer.maxZoom)
            h(layer.minZoom)
        }, above)
    }

    private fun addBarrerLayers(style: z) {
        // Both barrer layers are empty symbol layers that serve only as z-order anchors; external
        // layers are inserted relative to them.
        GeoJsonSource("fake-source")
        val campusBarrerLayer = SymbolLayer("campus-barrer-layer", "fake-source")
        style.f(campusBarrerLayer, "campus-places-fill-layer")
        val buildingBarrerLayer = SymbolLayer("building-barrer-layer", "fake-source")
        // Placed above the campus barrer, so building layers stay drawn over campus layers.
        style.d(buildingBarrerLayer, "campus-barrer-layer")
    }

    private fun addBuildingPlaces(style: z) {
        buildingPlacesSource = GeoJsonSource("building-places-source")
        style.g(buildingPlacesSource!!)

        // 1. Markers
        val markersLayer = SymbolLayer("building-places-symbol-layer", "building-places-source")
        markersLayer.i(
            c.q(a_2.h("icon_name")),
            c.G(a_2.h("order")),
            c.N(a_2.h("title")),
            c.O(MapStyleDefaults.regularFonts),
            c.P("white"),
            c.Q(1f),
            c.J("left"),
            c.S(MapStyleDefaults.unitOffsets),
            c.v(a_2.c(a_2.h("icon_scale"), a_2.r(symbolIconPx))),
            c.V(a_2.A(a_2.I(), a_2.r(0f), a_2.C(14f, 12))),
            c.T(true)
        )
        markersLayer.j(buildMarkerFilter())
        style.f(markersLayer, "campus-places-symbol-layer")

        // 2. Outline slot
        val borderLayer = LineLayer("building-places-line-layer", "building-places-source")
        // Width grows from 0 at zoom 15 to the feature's "stroke_width" at zoom 21, so outlines
        // fade in while zooming.
        borderLayer.i(
            c.z(a_2.h("stroke_color")),
            c.D(a_2.h("stroke_opacity")),
            c.F(a_2.m(
                a_2.q(),
                a_2.I(),
                a_2.C(15f, 0.0),
                a_2.C(21f, a_2.G(a_2.h("stroke_width")))
            ))
        )
        borderLayer.j(buildPolygonFilter())
        style.f(borderLayer, "building-places-symbol-layer")

        // 3. Filled polygon slot
        val polygonLayer = FillLayer("building-places-fill-layer", "building-places-source")
        polygonLayer.j(buildPolygonFilter())
        polygonLayer.i(c.i(a_2.h("fill_color")), c.k(a_2.h("fill_opacity")))
        style.f(polygonLayer, "building-places-line-layer")

        // 4. Pattern slot
        val patternLayer = FillLayer("building-places-pattern-layer", "building-places-source")
        patternLayer.j(buildPatternFilter())
        patternLayer.i(c.l(a_2.h("sdk_fill_pattern")))
        // Also placed under the line layer, above the fill layer added just before, so patterns
        // draw over plain fills.
        style.f(patternLayer, "building-places-line-layer")
    }

    private fun addCampusPlaces(style: z) {
        campusPlacesSource = GeoJsonSource("campus-places-source")
        style.g(campusPlacesSource!!)

        // 1. Markers
        val markersLayer = SymbolLayer("campus-places-symbol-layer", "campus-places-source")
        markersLayer.i(
            c.q(a_2.h("icon_name")),
            c.G(a_2.h("order")),
            c.N(a_2.h("title")),
            c.O(MapStyleDefaults.regularFonts),
            c.P("white"),
            c.Q(1f),
            c.J("left"),
            c.S(MapStyleDefaults.unitOffsets),
            c.v(a_2.c(a_2.h("icon_scale"), a_2.r(symbolIconPx))),
            c.V(a_2.A(a_2.I(), a_2.r(0f), a_2.C(14f, 12))),
            c.T(true)
        )
        markersLayer.j(buildMarkerFilter())
        style.f(markersLayer, "buildings-symbol-layer")

        // 2. Outline slot
        val borderLayer = LineLayer("campus-places-line-layer", "campus-places-source")
        borderLayer.i(
            c.z(a_2.h("stroke_color")),
            c.D(a_2.h("stroke_opacity")),
            c.F(a_2.m(
                a_2.q(),
                a_2.I(),
                a_2.C(15f, 0.0),
                a_2.C(21f, a_2.G(a_2.h("stroke_width")))
            ))
        )
        borderLayer.j(buildPolygonFilter())
        style.f(borderLayer, "campus-places-symbol-layer")

        // 3. Filled polygon slot
        val polygonLayer = FillLayer("campus-places-fill-layer", "campus-places-source")
        polygonLayer.j(buildPolygonFilter())
        polygonLayer.i(c.i(a_2.h("fill_color")), c.k(a_2.h("fill_opacity")))
        style.f(polygonLayer, "campus-places-line-layer")

        // 4. Pattern slot
        val patternLayer = FillLayer("campus-places-pattern-layer", "campus-places-source")
        patternLayer.j(buildPatternFilter())
        patternLayer.i(c.l(a_2.h("sdk_fill_pattern")))
        style.f(patternLayer, "campus-places-line-layer")
    }

    private fun addCampusesBuildings(style: z) {
        campusesBuildingsSource = GeoJsonSource("campuses-buildings-source")
        style.g(campusesBuildingsSource!!)

        // Campus labels
        val campusesSymbolLayer = SymbolLayer("campuses-symbol-layer", "campuses-buildings-source")
        campusesSymbolLayer.i(
            c.q(a_2.h("icon_name")),
            c.N(a_2.h("title")),
            c.O(MapStyleDefaults.regularFonts),
            c.P("white"),
            c.Q(1f),
            c.J("left"),
            c.S(MapStyleDefaults.unitOffsets),
            c.v(a_2.c(a_2.h("icon_scale"), a_2.r(symbolIconPx))),
            c.V(a_2.A(a_2.I(), a_2.r(0f), a_2.C(14f, 12))),
            c.T(true)
        )
        campusesSymbolLayer.j(a_2.b(
            a_2.e(a_2.h("object_class"), "Campus"),
            a_2.e(a_2.g(), "Point")
        ))

        // Building labels
        val buildingsSymbolLayer = SymbolLayer("buildings-symbol-layer", "campuses-buildings-source")
        buildingsSymbolLayer.i(
            c.q(a_2.h("icon_name")),
            c.N(a_2.h("title")),
            c.O(MapStyleDefaults.regularFonts),
            c.P("white"),
            c.Q(1f),
            c.J("left"),
            c.S(MapStyleDefaults.unitOffsets),
            c.v(a_2.c(a_2.h("icon_scale"), a_2.r(symbolIconPx))),
            c.V(a_2.A(a_2.I(), a_2.r(0f), a_2.C(14f, 12))),
            c.T(true)
        )
        buildingsSymbolLayer.j(a_2.b(
            a_2.e(a_2.h("object_class"), "Building"),
            a_2.e(a_2.g(), "Point")
        ))

        // Building polygon
        val buildingsPolygonLayer = FillLayer("buildings-polygon-layer", "campuses-buildings-source")
        buildingsPolygonLayer.i(
            c.k(a_2.r(0.0)),
            c.i(a_2.t("#FFFFFF"))
        )
        buildingsPolygonLayer.j(a_2.b(
            a_2.e(a_2.h("object_class"), "Building"),
            a_2.e(a_2.g(), "Polygon")
        ))

        // Campus polygon
        val collectionsPolygonLayer = FillLayer("campuses-polygon-layer", "campuses-buildings-source")
        collectionsPolygonLayer.i(
            c.k(a_2.r(0.0)),
            c.i(a_2.t("#FFFFFF"))
        )
        collectionsPolygonLayer.j(a_2.b(
            a_2.e(a_2.h("object_class"), "Campus"),
            a_2.e(a_2.g(), "Polygon")
        ))

        // Anchor to com.mapbox.annotations.points if it exists
        if (style.j("com.mapbox.annotations.points") != null) {
            style.f(campusesSymbolLayer, "com.mapbox.annotations.points")
        } else {
            style.c(campusesSymbolLayer)
        }
        style.f(buildingsSymbolLayer, "campuses-symbol-layer")
        // Both polygon layers go directly under building labels; the campus polygon, added second,
        // ends above the building polygon. Both are white at opacity 0, so they are invisible and
        // only give features a hit area.
        style.f(buildingsPolygonLayer, "buildings-symbol-layer")
        style.f(collectionsPolygonLayer, "buildings-symbol-layer")
    }

    private fun initOverlayRenderer(style: z) {
        overlayRenderer = CustomMapItemClickListener(style, mainColor)
    }

    private fun initRouteRenderer(style: z) {
        routeRenderer = ScannerBase(style, iconPx)
    }

    /**
     * Added last, so the dimming fill and outline are on top of all layers added before.
     */
    private fun addDisableLayers(style: z) {
        disableSource = GeoJsonSource("disable-source")
        style.g(disableSource!!)
        val disableFillLayer = FillLayer("disable-fill-layer", "disable-source")
        disableFillLayer.i(
            c.i(a_2.t("#151920")),
            c.k(a_2.r(0.5))
        )
        val disableLineLayer = LineLayer("disable-line-layer", "disable-source")
        disableLineLayer.i(
            c.z(a_2.t("#151920")),
            c.D(a_2.r(1.0)),
            c.F(a_2.r(4.0))
        )
        style.c(disableFillLayer)
        style.c(disableLineLayer)
    }

    private fun initFillRenderer(style: z) {
        fillRenderer = QrScannerViewModel(style, iconPx)
    }

    private fun initGridRenderer(style: z) {
        gridRenderer = ColorPicker(style, symbolIconPx, mainColor)
    }

    /**
     * A feature shows while zoom ≥ "min-zoom" (default 15) and ≤ "max-zoom" (default 50), and
     * "polygon_display" is true. Example: no zoom keys shows from zoom 15 up.
     */
    private fun buildPolygonFilter() = a_2.b(
        a_2.e(a_2.g(), "Polygon"),
        a_2.F(a_2.h("polygon_display")),
        a_2.j(a_2.I(), a_2.c(a_2.h("min-zoom"), a_2.r(15.0))),
        a_2.v(a_2.I(), a_2.c(a_2.h("max-zoom"), a_2.r(50.0)))
    )

    private fun buildPatternFilter() = a_2.b(
        a_2.e(a_2.g(), "Polygon"),
        a_2.F(a_2.h("polygon_display")),
        a_2.j(a_2.I(), a_2.c(a_2.h("min-zoom"), a_2.r(15.0))),
        a_2.v(a_2.I(), a_2.c(a_2.h("max-zoom"), a_2.r(50.0))),
        a_2.k("sdk_fill_pattern")
    )

    /**
     * Uses "min_zoom"/"max_zoom" with underscores, unlike the hyphenated keys in the polygon
     * filters; both default to 15 and 50.
     */
    private fun buildMarkerFilter() = a_2.b(
        a_2.F(a_2.h("marker_display")),
        a_2.e(a_2.g(), "Point"),
        a_2.j(a_2.I(), a_2.c(a_2.h("min_zoom"), a_2.r(15.0))),
        a_2.v(a_2.I(), a_2.c(a_2.h("max_zoom"), a_2.r(50.0)))
    )

    // --- Campus/building layer management ---

    fun setCampusLayers(layers: List<Layer2>) {
        // Everything added last time is removed before adding again; ids are reused as layer id,
        // "fill-"/"line-" prefixed ids and source id, so each removal is looked up and skipped
        // when absent.
        for (layerId in campusLayerIds) {
            mapStyle.j(layerId)?.let { mapStyle.r(it) }
            mapStyle.j("fill-$layerId")?.let { mapStyle.r(it) }
            mapStyle.j("line-$layerId")?.let { mapStyle.r(it) }
            mapStyle.k(layerId)?.let { mapStyle.t(it) }
        }
        // Descending order with each layer placed directly under the same barrer anchor: a later
        // add lands just under the anchor and above earlier ones, so the lowest order ends on top.
        // Equal orders keep list order, as sortedWith is stable.
        val sorted = layers.sortedWith(CampusLayerComparator())
        for (layer in sorted) {
            applyCampusBarrer(mapStyle, layer)
            // The id is recorded even when the barrer anchor was missing and nothing was added;
            // the removal loop tolerates such ids.
            campusLayerIds.add(layer.sysId)
        }
    }

    fun setBuildingLayers(layers: List<Layer2>) {
        for (layerId in buildingLayerIds) {
            mapStyle.j(layerId)?.let { mapStyle.r(it) }
            mapStyle.j("fill-$layerId")?.let { mapStyle.r(it) }
            mapStyle.j("line-$layerId")?.let { mapStyle.r(it) }
            mapStyle.k(layerId)?.let { mapStyle.t(it) }
        }
        val sorted = layers.sortedWith(BuildingLayerComparator())
        for (layer in sorted) {
            applyBuildingBarrer(mapStyle, layer)
            buildingLayerIds.add(layer.sysId)
        }
    }

    // --- Данные ---

    fun updateCampusPlaces(featureCollection: FeatureCollection) {
        // Before the source is created the reference is null and the update is ignored.
        campusPlacesSource?.b(featureCollection)
    }

    fun updateBuildingPlaces(featureCollection: FeatureCollection) {
        buildingPlacesSource?.b(featureCollection)
    }

    fun updateCampuses(featureCollection: FeatureCollection) {
        campusesBuildingsSource?.b(featureCollection)
    }

    fun updateOverlay(featureCollection: FeatureCollection) {
        overlayRenderer?.a(featureCollection)
    }

    fun updateRoutes(featureCollection: FeatureCollection) {
        routeRenderer?.a(featureCollection)
    }

    fun updateDisable(featureCollection: FeatureCollection) {
        disableSource?.b(featureCollection)
    }

    fun updateFill(featureCollection: FeatureCollection) {
        fillRenderer?.a(featureCollection)
    }

    fun updateGrid(featureCollection: FeatureCollection) {
        gridRenderer?.a(featureCollection)
    }

    // Sorts layers by descending order
    class CampusLayerComparator : Comparator<Layer2> {
        override fun compare(a: Layer2, b: Layer2): Int {
            return compareValues(b.order, a.order)
        }
    }

    // Sorts layers by descending order
    class BuildingLayerComparator : Comparator<Layer2> {
        override fun compare(a: Layer2, b: Layer2): Int {
            return compareValues(b.order, a.order)
        }
    }
}
