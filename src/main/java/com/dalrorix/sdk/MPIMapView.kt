/*
 * A WebView that hosts a bundled HTML map page and drives it over a JavaScript bridge. Each public
 * call becomes an event with a JSON payload that DalrorixController sends to the page, and events
 * the page raises come back through the "Android" interface, are decoded and go to the same
 * controller. A venue is shown in one of two ways: loadVenue hands the options over once the page
 * finishes loading, while showVenue serves the venue JSON itself by answering a request the page
 * makes. Both reload index.html and install their own webViewClient, so the most recent call
 * decides how page callbacks are handled.
 */
package com.dalrorix.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dalrorix.sdk.listeners.MPIMapViewListener
import com.dalrorix.sdk.managers.MPIBlueDotManager
import com.dalrorix.sdk.models.MPIData
import com.dalrorix.sdk.models.MPIDirections
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPIPosition
import com.dalrorix.sdk.models.MPITinyObject
import com.dalrorix.sdk.models.MPIVenueResponse
import com.dalrorix.sdk.web.BaseEvent
import com.dalrorix.sdk.web.BridgeEvent
import com.dalrorix.sdk.web.MPIError
import com.dalrorix.sdk.web.MPIEvent
import com.dalrorix.sdk.web.MPIOptions
import com.dalrorix.sdk.web.MPIPayload
import com.dalrorix.sdk.web.MPIWebData
import com.dalrorix.sdk.web.MPIWebInterface
import com.dalrorix.sdk.web.MPIWebViewMessage

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import kotlin.math.roundToInt

import java.io.ByteArrayInputStream

@SuppressLint("NewApi")
open class MPIMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        MPIMapViewInterface, WebView(context, attrs, defStyleAttr) {

    override var listener: MPIMapViewListener? = null
    /**
     * The manager is built with this view, so any calls it makes go through the same bridge.
     */
    override var blueDotManager = MPIBlueDotManager(mapView = this)

    /**
     * The getter is public, but only code in the same module can assign it.
     */
    override var currentMap: MPIMap? = null
        internal set
    override var venueData: MPIData? = null
        internal set

    var options: MPIOptions.Init? = null
    var showVenueOptions: MPIOptions.ShowVenue? = null
    /**
     * Set to false on every reload. Only the client installed by loadVenue sets it back to true.
     */
    var isPageLoaded = false

    /**
     * Carries every outgoing event and receives every decoded incoming one. It must exist before
     * the JavaScript interface below can forward messages to it.
     */
    internal val miController: DalrorixController

    init {
        this.settings.cacheMode = WebSettings.LOAD_DEFAULT
        this.settings.javaScriptEnabled = true
        this.settings.setGeolocationEnabled(true)
        this.settings.databaseEnabled = true
        this.settings.domStorageEnabled = true
        // The page is loaded from a file URL, so file access stays on. Access from file URLs to
        // other origins stays off.
        this.settings.allowFileAccessFromFileURLs = true
        this.settings.allowFileAccess = true
        this.settings.allowUniversalAccessFromFileURLs = false
        // This replaces the LOAD_DEFAULT mode set above. Together with clearCache in loadPage,
        // each load skips the HTTP cache.
        this.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // This is a static switch, so it turns off remote debugging for every WebView in the
        // process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false)
        this.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        setLayerType(View.LAYER_TYPE_HARDWARE, null)

        miController = DalrorixController(this@MPIMapView)
        // Page script sees this object as window.Android. Only methods marked @JavascriptInterface
        // can be called, and the WebView calls them on its own background thread rather than the
        // UI thread.
        this.addJavascriptInterface(object : MPIWebInterface {
            @JavascriptInterface
            override fun handleEvent(eventName:String, payload: String) {
                // BridgeEvent is searched before BaseEvent, so a name defined in both resolves to
                // the BridgeEvent entry. A name found in neither is dropped without any decoding.
                var possibleEvent: MPIEvent? = BridgeEvent.values().find { event -> event.eventName == eventName } ?: BaseEvent.values().find { event -> event.eventName == eventName }
                if(possibleEvent != null) {
                    // ignoreUnknownKeys lets the page send fields that MPIPayload does not declare
                    // without the decode failing.
                    val jsonSerialiser = Json { ignoreUnknownKeys = true }
                    val decodedPayload = jsonSerialiser.decodeFromString<MPIPayload>(payload)
                    miController.onMessageReceived(MPIWebViewMessage(possibleEvent, decodedPayload))
                }
            }
        }, "Android")
    }

    /**
     * If the string cannot be decoded into MPIVenueResponse, only MPIError.DECODE is reported and
     * no page load starts.
     */
    override fun showVenue(venueResponse: String, showVenueOptions:MPIOptions.ShowVenue?, errorCallback: ((error: MPIError) -> Unit)?) {
        val response = Json.safeDecodeFromString<MPIVenueResponse>(venueResponse)
        if(response != null) {
            showVenue(response, showVenueOptions, errorCallback)
        } else {
            errorCallback?.invoke(MPIError.DECODE)
        }
    }

    /**
     * The client is installed before loadPage so that it handles the callbacks for the page load
     * this method starts.
     */
    override fun showVenue(venueResponse: MPIVenueResponse, showVenueOptions:MPIOptions.ShowVenue?, errorCallback: ((error: MPIError) -> Unit)?) {
        this.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The script's completion callback is empty. The response text is stored in
                // window.venueData only when the status is 200.
                super.onPageStarted(view, url, favicon)
                // Fetches the venue JSON synchronously; the request is answered by shouldInterceptRequest
                evaluateJavascript("javascript:(function f() {                    \n                    var oReq = new XMLHttpRequest();\n                    oReq.open(\"GET\", window.location.origin + \"/showVenue\", false);\n                    oReq.send(null);\n                    \n                    if (oReq.status === 200) {\n                       window.venueData = oReq.responseText;\n                    }\n                })()\n                ") {}
            }

            override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
            ): WebResourceResponse? {
                // Only the path is compared, so a request to any origin whose path is "/showVenue"
                // gets the venue body. Every other request falls through to normal loading.
                val path = request?.url?.path
                if (path == "/showVenue") {
                    // A new stream is built on each call, so repeated requests each get the full
                    // body of venueResponse.data, encoded by toByteArray as UTF-8.
                    return WebResourceResponse(
                            "application/json",
                            "json",
                            ByteArrayInputStream(venueResponse.data.toByteArray())
                    )
                } else {
                    return super.shouldInterceptRequest(view, request)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // The payload carries only the options and the "jsonstring" format, not the venue
                // data itself. The callback reacts only to a non-null error and ignores the result
                // payload.
                miController.sendEvent(BaseEvent.SHOW_VENUE, MPIPayload(MPIWebData.ShowVenue(
                        showVenueOptions = showVenueOptions,
                        format = "jsonstring"
                ).toSafeString()), callback = { payload: String?, error: String? ->
                    if (error != null) {
                        errorCallback?.invoke(MPIError.SHOW_VENUE)
                    }
                })
            }
        }

        this.loadPage()
    }

    /**
     * clearCache(true) also deletes cached disk files before the bundled asset page is loaded
     * again.
     */
    private fun loadPage() {
        isPageLoaded = false
        this.clearCache(true)
        this.loadUrl("file:///android_asset/index.html")
    }

    override fun loadVenue (options: MPIOptions.Init,
                   showVenueOptions: MPIOptions.ShowVenue?,
                   errorCallback: ((error: MPIError) -> Unit)?) {
        // The page load is started first and the client is replaced afterwards. When it finishes,
        // that client marks the page loaded and sends LOAD_VENUE.
        this.loadPage()
        this.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                isPageLoaded = true

                // When showVenueOptions is null, a default MPIOptions.ShowVenue() is sent instead.
                miController.sendEvent(BaseEvent.LOAD_VENUE, MPIPayload(MPIWebData.Init(
                        showVenueOptions = showVenueOptions ?: MPIOptions.ShowVenue(),
                        options = options
                ).toString()), { payload: String?, error: String? ->
                    if (error != null) {
                        errorCallback?.invoke(MPIError.LOAD_VENUE)
                    }
                })
            }
        }
    }

    /**
     * Nothing reports back from this call; no callback is registered with the controller.
     */
    override fun enableBlueDot(options: MPIOptions.BlueDot) {
        miController.sendEvent(BaseEvent.ENABLE_BLUE_DOT, MPIPayload(MPIWebData.EnableBluedot(
                options = options
        ).toSafeString()))
    }

    override fun disableBlueDot() {
        miController.sendEvent(BaseEvent.DISABLE_BLUE_DOT)
    }

    /**
     * The colour string is passed to the page exactly as given.
     */
    internal fun setBackgroundColor(backgroundColor: String) {
        miController.sendEvent(BaseEvent.SET_BACKGROUND_COLOR, MPIPayload(MPIWebData.SetBackgroundColor(
                backgroundColor = backgroundColor
        ).toSafeString()))
    }

    override fun setMap(map: MPIMap, completionCallback: ((error: String?) -> Unit)?) {
        setMap(map.id, completionCallback)
    }

    /**
     * The completion callback receives only the controller's error value. The result payload is
     * dropped.
     */
    override fun setMap(mapId: String, completionCallback: ((error: String?) -> Unit)?) {
        miController.sendEvent(BaseEvent.SET_MAP, MPIPayload(MPIWebData.SetMap(
                mapId = mapId
        ).toSafeString()), callback = { payload: String?, error: String? ->
            completionCallback?.invoke(error)
        })
    }

    /**
     * Like the other object overloads in this class, this one forwards just the object's id to the
     * string version.
     */
    override fun addInteractivePolygon(polygon: MPINavigatable.MPIPolygon) {
        addInteractivePolygon(polygon.id)
    }

    override fun addInteractivePolygon(polygonId: String) {
        miController.sendEvent(BaseEvent.ADD_INTERACTIVE_POLYGON, MPIPayload(MPIWebData.PolygonId(
                polygonId = polygonId
        ).toSafeString()))
    }

    override fun labelPolygon(polygon: MPINavigatable.MPIPolygon, options: MPIOptions.Label) {
        labelPolygon(polygon.id, options)
    }

    override fun labelPolygon(polygonId: String, options: MPIOptions.Label) {
        miController.sendEvent(BaseEvent.LABEL_POLYGON, MPIPayload(MPIWebData.LabelPolygon(
                polygonId = polygonId,
                options = options
        ).toSafeString()))
    }

    override fun setPolygonColor(
            polygon: MPINavigatable.MPIPolygon,
            color: String,
            textColor: String?,
            opacity: Double
    ) {
        setPolygonColor(polygon.id, color, textColor, opacity)
    }

    override fun setPolygonColor(
            polygonId: String,
            color: String,
            textColor: String?,
            opacity: Double
    ) {
        // A null textColor is placed in the payload unchanged, alongside the colour and opacity.
        miController.sendEvent(BaseEvent.SET_POLYGON_COLOR, MPIPayload(MPIWebData.SetPolygon(
                polygonId = polygonId,
                color = color,
                textColor = textColor,
                opacity = opacity
        ).toSafeString()))
    }

    internal fun clearPolygonColor(polygonId: String) {
        // Reuses the same id-only payload as addInteractivePolygon.
        miController.sendEvent(BaseEvent.CLEAR_POLYGON_COLOR, MPIPayload(MPIWebData.PolygonId(
                polygonId = polygonId
        ).toSafeString()))
    }

    override fun clearAllPolygonColors(completionCallback: ((error: String?) -> Unit)?) {
        // Sends an empty MPIPayload, because the command needs no arguments.
        miController.sendEvent(BaseEvent.CLEAR_ALL_POLYGON_COLORS, MPIPayload(), callback = { payload, error ->
            completionCallback?.invoke(error)
        })
    }

    override fun getDirections(
            to: MPINavigatable,
            from: MPINavigatable,
            accessible: Boolean,
            directionsCallback: (MPIDirections?) -> Unit
    ) {
        // Both endpoints are reduced to their id and type before sending. In the reply, the error
        // argument is never examined.
        miController.sendEvent(BaseEvent.GET_DIRECTIONS, MPIPayload(MPIWebData.GetDirections(
                to = MPITinyObject(to.navigatableId, to.navigatableType),
                from = MPITinyObject(from.navigatableId, from.navigatableType),
                accessible = accessible
        ).toSafeString()), callback = { payloadJson: String?, error: String? ->
            val payload = Json { ignoreUnknownKeys = true }
                    .safeDecodeFromString<MPIWebData.GetDirectionsResult>(payloadJson ?: "")
            if(payload != null) {
                // A missing reply is decoded as "", which fails, so it ends up here only when a
                // GetDirectionsResult actually decoded. Whatever its payload field holds, even
                // null, is passed on.
                directionsCallback(payload.payload)
            } else {
                directionsCallback(null)
            }
        })
    }

    override fun drawPath(path: List<MPINavigatable.MPINode>, pathOptions: MPIOptions.Path?) {
        // mapNotNull drops nodes whose id is null. For example, three nodes with one null id send
        // two ids. A null pathOptions becomes a default MPIOptions.Path().
        miController.sendEvent(
            BaseEvent.DRAW_PATH,
            MPIPayload(
                MPIWebData.DrawPath(
                    path.mapNotNull { it.id },
                    pathOptions ?: MPIOptions.Path()
                ).toSafeString()
            )
        )
    }

    override fun clearJourney() {
        miController.sendEvent(BaseEvent.CLEAR_JOURNEY)
    }

    override fun drawJourney(directions: MPIDirections, options: MPIOptions.Journey?) {
        // Unlike drawPath, a null options value is sent as null instead of being replaced by a
        // default.
        miController.sendEvent(BaseEvent.DRAW_JOURNEY, MPIPayload(MPIWebData.DrawJourney(
                directions = directions,
                options = options
        ).toSafeString()))
    }

    override fun removeAllPaths(completionCallback: ((error: String?) -> Unit)?) {
        // No payload is given here, so the controller's default for that argument is used.
        miController.sendEvent(BaseEvent.REMOVE_ALL_PATHS, callback = { payload, error ->
            completionCallback?.invoke(error)
        })
    }

    override fun removeAllLabels() {
        miController.sendEvent(BaseEvent.REMOVE_ALL_LABELS, MPIPayload())
    }

    override fun createMarker(node:MPINavigatable.MPINode, contentHtml: String, markerOptions: MPIOptions.Marker): String {
        miController.sendEvent(BaseEvent.CREATE_MARKER, MPIPayload(MPIWebData.CreateMarker(
                node = node,
                contentHtml = contentHtml,
                options = markerOptions
        ).toSafeString()))

        // The id returned comes from the caller's own markerOptions, not from the page. It is
        // returned as soon as the event is sent, and it is the id that removeMarker expects.
        return markerOptions.id
    }

    override fun removeMarker(markerId: String) {
        miController.sendEvent(BaseEvent.REMOVE_MARKER, MPIPayload(MPIWebData.RemoveMarker(
                markerId = markerId
        ).toSafeString()))
    }

    override fun focusOn(focusOptions: MPIOptions.Focus) {
        // The public focus options are converted with toInternalFocus before they are serialised.
        miController.sendEvent(BaseEvent.FOCUS_ON, MPIPayload(MPIWebData.Focus(
                focusOptions = focusOptions.toInternalFocus()
        ).toSafeString()))
    }

    override fun updatePosition(position: MPIPosition) {
        // The position is sent as an OVERRIDE_LOCATION event.
        miController.sendEvent(BaseEvent.OVERRIDE_LOCATION, MPIPayload(MPIWebData.OverrideLocation(
                location = position
        ).toSafeString()))
    }

    override fun getNearestNodeByScreenCoordinates(
            x: Int,
            y: Int,
            map: MPIMap?,
            nearestNodeCallback: (MPINavigatable.MPINode?) -> Unit
    ) {
        // Screen pixels are converted to density-independent units before sending. A null map
        // value is passed through in the payload.
        miController.sendEvent(BaseEvent.GET_NEAREST_NODE_BY_SCREEN_COORDINATES, MPIPayload(MPIWebData.GetNearestNodeScreen(
                x = pxToDp(x),
                y = pxToDp(y),
                map = map
        ).toSafeString()), callback = { payloadJson: String?, error: String? ->
            val payload = Json { ignoreUnknownKeys = true }
                    .safeDecodeFromString<MPIWebData.GetNearestNodeScreenResult>(payloadJson ?: "{}")
            if(payload != null) {
                nearestNodeCallback(payload.payload)
            } else {
                nearestNodeCallback(null)
            }
        })
    }

    /**
     * The result is pixels divided by the display density, rounded to the nearest whole number.
     * For example, 300 px at density 2.625 gives 114.29, which becomes 114, and 3 px at density
     * 2.0 gives 1.5, which rounds up to 2.
     */
    private fun pxToDp(px:Int):Int {
        return (px / context.resources.displayMetrics.density).roundToInt()
    }
}
