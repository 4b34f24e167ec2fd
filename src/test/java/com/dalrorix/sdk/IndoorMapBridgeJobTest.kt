/*
 * Drives the indoor-map view through a venue session, with the test acting as the web page on the
 * other end of the JavaScript bridge. Each step calls a public MPIMapView method. lastCommand then
 * reads what the view sent to the page, and pageSays replies through the interface the view
 * installed. Both idle the main looper, so the view's posted work has run before anything is
 * asserted. Replies carry the msgID of the command they answer. The listener set up before every
 * test records each callback as a short string, so the order of events can be checked as one list.
 */
package com.dalrorix.sdk

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import com.dalrorix.sdk.listeners.MPIMapViewListener
import com.dalrorix.sdk.models.MPIBlueDot
import com.dalrorix.sdk.models.MPIBlueDotPositionUpdate
import com.dalrorix.sdk.models.MPIBlueDotStateChange
import com.dalrorix.sdk.models.MPIData
import com.dalrorix.sdk.models.MPIDirections
import com.dalrorix.sdk.models.MPIHeader
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPIState
import com.dalrorix.sdk.models.MPIVenueResponse
import com.dalrorix.sdk.web.MPIError
import com.dalrorix.sdk.web.MPIOptions
import com.dalrorix.sdk.web.MPIWebInterface
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app shows a venue in the indoor-map view, the map page talks back over the JavaScript bridge, and
 * directions asked of the page come back and are drawn. The test plays the map page: it reads the commands the view
 * evaluates in the page and answers through the "Android" interface the view installs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IndoorMapBridgeJobTest {

    /**
     * A minimal venue: two maps in one group. Only m2, named First, holds polygon p1 and both
     * nodes, so every id lookup in the tests resolves against it.
     */
    private val venue = """{"maps":[{"id":"m1","name":"Ground","shortName":"G","group":"g1"},
        {"id":"m2","name":"First","shortName":"1","group":"g1"}],
        "polygons":[{"id":"p1","map":"m2","name":"Room 101"}],"locations":[],
        "nodes":[{"id":"n1","x":1.0,"y":2.0,"map":"m2"},{"id":"n2","x":5.0,"y":2.0,"map":"m2"}],
        "vortexes":[],"mapGroups":[{"id":"g1","name":"Main"}]}"""

    private lateinit var map: MPIMapView
    /**
     * Callbacks in arrival order, each as kind:detail; for example, onMapChanged for m2 adds
     * "map:First".
     */
    private val heard = mutableListOf<String>()

    @Before
    fun showMapView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        map = MPIMapView(activity)
        activity.setContentView(map)
        map.listener = object : MPIMapViewListener {
            override fun onBlueDotPositionUpdate(update: MPIBlueDotPositionUpdate) { heard += "blueDot:${update.nearestNode?.id}" }
            override fun onBlueDotStateChange(stateChange: MPIBlueDotStateChange) { heard += "blueDotState" }
            override fun onBlueDotUpdated(blueDot: MPIBlueDot) { heard += "blueDotUpdated" }
            override fun onDataLoaded(data: MPIData) { heard += "data:${data.maps.map { it.id }}" }
            override fun onFirstMapLoaded() { heard += "firstMap" }
            override fun onMapChanged(map: MPIMap) { heard += "map:${map.name}" }
            override fun onNothingClicked() { heard += "nothing" }
            override fun onPolygonClicked(polygon: MPINavigatable.MPIPolygon) { heard += "polygon:${polygon.name}" }
            override fun onStateChanged(state: MPIState) { heard += "state:$state" }
        }
    }

    /** The last command the view sent to the page: its name and its payload. */
    private fun lastCommand(): Pair<String, JSONObject> {
        // Evaluations that the view posts to the main thread run only when the paused looper is
        // idled; without this, an older command would be read.
        shadowOf(Looper.getMainLooper()).idle()
        val script = shadowOf(map).lastEvaluatedJavascript
        // The script has the form window.handleAndroidEvent(name, payload). Stripping the call and
        // wrapping its arguments in brackets lets JSONArray parse both, so ("showVenue", "{...}")
        // becomes a two-element array whose second element is read as an object.
        val args = JSONArray("[" + script.removePrefix("window.handleAndroidEvent(").removeSuffix(")") + "]")
        return args.getString(0) to JSONObject(args.getString(1))
    }

    /** The page calls the app through the interface the view installed. */
    private fun pageSays(event: String, payload: JSONObject) {
        (shadowOf(map).getJavascriptInterface("Android") as MPIWebInterface).handleEvent(event, payload.toString())
        // Listener and error callbacks that the view posts back to the main thread run here,
        // before the caller's assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun request(path: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("file://$path")
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun venueIsShownAndThePageEventsReachTheListener() {
        val errors = mutableListOf<MPIError>()
        map.showVenue(MPIVenueResponse(venue), MPIOptions.ShowVenue(firstMapId = "m2")) { errors += it }
        assertEquals("file:///android_asset/index.html", shadowOf(map).lastLoadedUrl)

        // The page fetches its venue from the view, then is told to show it on the first map asked for.
        val client = map.webViewClient
        // The view answers the page's /showVenue request with exactly the venue JSON it was given.
        assertEquals(venue, client.shouldInterceptRequest(map, request("/showVenue"))!!.data.reader().readText())
        client.onPageFinished(map, "file:///android_asset/index.html")
        // After the page reports that it has loaded, the last command is showVenue, carrying the
        // options and the venue format.
        val (name, show) = lastCommand()
        assertEquals("showVenue", name)
        val showData = JSONObject(show.getString("data"))
        assertEquals("m2", showData.getJSONObject("showVenueOptions").getString("firstMapId"))
        assertEquals("jsonstring", showData.getString("format"))

        // dataLoaded carries its data as a JSON string, not an object; maps are reported in venue
        // order, hence "data:[m1, m2]".
        pageSays("dataLoaded", JSONObject().put("data", JSONObject().put("venueData", JSONObject(venue)).toString()))
        pageSays("firstMapLoaded", JSONObject())
        // Map and polygon events name only ids, which the view looks up in the data just loaded:
        // m2 is heard as "map:First" and becomes currentMap, and p1 is heard as "polygon:Room
        // 101".
        pageSays("mapChanged", JSONObject().put("data", """{"mapId":"m2"}"""))
        pageSays("polygonClicked", JSONObject().put("data", """{"polygonId":"p1"}"""))
        // A polygon id absent from the venue reaches the listener as onNothingClicked.
        pageSays("polygonClicked", JSONObject().put("data", """{"polygonId":"elsewhere"}"""))
        pageSays("blueDotPositionUpdate", JSONObject().put("data", """{"update":{"nearestNode":{"id":"n1"}}}"""))
        assertEquals(listOf("data:[m1, m2]", "firstMap", "map:First", "polygon:Room 101", "nothing", "blueDot:n1"), heard)
        assertEquals("m2", map.currentMap!!.id)

        // The page answers the show command with an error: the app's error callback hears of it.
        assertEquals(listOf<MPIError>(), errors)
        // The reply is matched to the show command by its msgID, and its error field becomes
        // MPIError.SHOW_VENUE for the error callback.
        pageSays("showVenue", JSONObject().put("msgID", show.getString("msgID")).put("error", "no venue"))
        assertEquals(listOf(MPIError.SHOW_VENUE), errors)
    }

    @Test
    fun directionsAskedOfThePageComeBackAndAreDrawn() {
        // No venue is shown in this test; the directions command is built only from polygon and
        // node objects made from the same JSON.
        val data = MPIData.fromVenueResponse(MPIVenueResponse(venue))!!
        var directions: MPIDirections? = null
        // Target and origin go out as typed references: p1 as a Polygon and n1 as a Node,
        // alongside the accessible flag.
        map.getDirections(to = data.polygons[0], from = data.nodes[0], accessible = false) { directions = it }
        val (name, ask) = lastCommand()
        assertEquals("getDirections", name)
        val askData = JSONObject(ask.getString("data"))
        assertEquals("p1", askData.getJSONObject("to").getString("id"))
        assertEquals("Polygon", askData.getJSONObject("to").getString("type"))
        assertEquals("Node", askData.getJSONObject("from").getString("type"))
        assertEquals(false, askData.getBoolean("accessible"))

        // A reply under another message id is not this command's answer.
        pageSays("getDirections", JSONObject().put("msgID", "other").put("data", """{"payload":{"distance":1.0}}"""))
        // The callback fires only for a reply whose msgID matches the command's, so the stray
        // reply leaves directions null.
        assertNull(directions)
        // The matching reply's payload becomes the MPIDirections: distance 4.0, path n1 then n2,
        // and one instruction.
        pageSays("getDirections", JSONObject().put("msgID", ask.getString("msgID"))
            .put("data", """{"payload":{"distance":4.0,"path":[{"id":"n1"},{"id":"n2"}],"instructions":[{"instruction":"Go ahead","distance":4.0}]}}"""))
        assertEquals(listOf("n1", "n2"), directions!!.path.map { it.id })
        assertEquals("Go ahead", directions!!.instructions.single().instruction)

        // Drawing sends the received directions back to the page with the journey options, so the
        // distance of 4.0 reappears in the payload.
        map.drawJourney(directions!!, MPIOptions.Journey(polygonHighlightColor = "#ff0000"))
        val (drawName, draw) = lastCommand()
        assertEquals("drawJourney", drawName)
        val drawData = JSONObject(draw.getString("data"))
        assertEquals(4.0, drawData.getJSONObject("directions").getDouble("distance"), 0.0)
        assertEquals("#ff0000", drawData.getJSONObject("options").getString("polygonHighlightColor"))
    }

    /** The headers' values reach the page as written, quotes and backslashes too. */
    @Test
    fun aVenueLoadedByCredentialsSendsTheRequestHeadersInsideItsOptions() {
        // Headers are given as a list of name-value pairs but reach the page as one JSON object
        // keyed by header name.
        map.loadVenue(MPIOptions.Init(clientId = "client", venue = "campus",
            headers = listOf(MPIHeader("Authorization", "Bearer t"), MPIHeader("X-Site", "7 \"east\" \\ wing"))))
        map.webViewClient.onPageFinished(map, "file:///android_asset/index.html")
        val (name, load) = lastCommand()
        assertEquals("loadVenue", name)
        val options = JSONObject(load.getString("data")).getJSONObject("options")
        assertEquals("campus", options.getString("venue"))
        assertEquals("Bearer t", options.getJSONObject("headers").getString("Authorization"))
        assertEquals("7 \"east\" \\ wing", options.getJSONObject("headers").getString("X-Site"))
    }
}
