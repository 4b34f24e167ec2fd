/*
 * Builds the indoor map widget: it prepares Mapbox and its HTTP client, creates the map view, a
 * remote repository and a presenter, then joins them in a controller bound to the view lifecycle's
 * coroutine scope. Callers drive the map only through getMapController().
 */
package com.zennetec.indoormap

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.campusmap.IndoorMapPresenter
import app.indoormap.directions.UnitSystemResolver
import app.map.IndoorMapView2
import app.map2.MapRepository
import app.map2.MapViewOptions
import app.resids.MapController
import com.mapbox.mapboxsdk.Mapbox
import com.zennetec.indoormap.repository.IndoorMapState
import com.zennetec.indoormap.repository.Remote
import indoormap.logic.IndoorMapControllerImpl
import com.mapbox.mapboxsdk.module.http.HttpRequestUtil
import java.util.Locale

class IndoorMapView(
    context: Context,
    mapViewOptions: MapViewOptions,
    viewLifecycleOwner: LifecycleOwner,
    authCallback: MapRepository,
    savedStateProviderKey: String

) : FrameLayout(context) {

    private val controller: MapController

    fun getMapController() = controller

    init {

        if (!Mapbox.hasInstance())
            // Creates the Mapbox singleton only when none exists, so later views reuse it.
            Mapbox.getInstance(context, "")

        // Set before the map view is built, so Mapbox requests use the client built from the auth
        // callback and instance URL.
        HttpRequestUtil.setOkHttpClient(Remote.obtainClient(authCallback, mapViewOptions.instanceUrl))

        val mapView =
            IndoorMapView2(context, viewLifecycleOwner.lifecycle, savedStateProviderKey)

        val locale: Locale = context.resources.configuration.locales[0]
        // Resolved once from the first configured locale and passed to both repository and
        // controller, so both use the same units.
        val unitSystem = UnitSystemResolver.getUnitSystem(locale)
        val repository = Remote(
            instanceUrl = mapViewOptions.instanceUrl,
            authCallback = authCallback,
            density = context.resources.displayMetrics.density,
            unit = unitSystem,
        )

        val indoorMapState = IndoorMapState()
        val mapPresenter = IndoorMapPresenter(context, mapViewOptions, viewLifecycleOwner, mapView)
        controller = IndoorMapControllerImpl(
            view = mapPresenter,
            mapViewOptions = mapViewOptions,
            repository = repository,
            state = indoorMapState,
            scope = viewLifecycleOwner.lifecycleScope,
            unitSystem = unitSystem,
        )

        // Attaches the map view so it renders inside this FrameLayout.
        addView(mapView.getView())
    }
}
