/*
 * Defines the sealed family of JSON-serializable message payloads, each a plain data holder, keyed
 * to its variant by kotlinx.serialization. toSafeString turns any variant into JSON through
 * safeEncodeToString. Init alone overrides toString, building on that same encoding and then
 * splicing extra text into it.
 */
package com.dalrorix.sdk.web

import com.dalrorix.sdk.models.MPIBlueDot
import com.dalrorix.sdk.models.MPIBlueDotPositionUpdate
import com.dalrorix.sdk.models.MPIBlueDotStateChange
import com.dalrorix.sdk.models.MPIData
import com.dalrorix.sdk.models.MPIDirections
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPIPosition
import com.dalrorix.sdk.models.MPIState
import com.dalrorix.sdk.models.MPITinyObject
import com.dalrorix.sdk.safeEncodeToString
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive

@Serializable
sealed class MPIWebData {
    @Serializable
    data class SetMap(val mapId: String) : MPIWebData()

    /**
     * The header splice in toString assumes the encoded JSON ends by closing options and then the
     * outer object, so options must stay the last serialized property.
     */
    @Serializable
    data class Init(val showVenueOptions: MPIOptions.ShowVenue, val options: MPIOptions.Init) : MPIWebData() {
        // Reopens the encoded JSON to append the option headers as a "headers" object
        override fun toString(): String {
            // Worked example: encoding {"s":1,"options":{"x":2}} loses its final two braces,
            // leaving the options object open for the "headers" key appended here.
            var result = "${toSafeString()?.dropLast(2)}, \"headers\": { "

            // JsonPrimitive quotes and escapes each name and value, and every pair gets a trailing
            // comma, so header {k, v} adds "k": "v",.
            options.headers?.forEach { header ->
                result += "${JsonPrimitive(header.name)}: ${JsonPrimitive(header.value)},"
            }

            // dropLast(1) strips the last pair's comma, or the space after "{" when there are no
            // headers. The three braces then close headers, options and the outer object, giving
            // {"s":1,"options":{"x":2, "headers": { "k": "v"}}}.
            return "${result.dropLast(1)}}}}"
        }
    }

    @Serializable
    data class LabelPolygon(val polygonId: String, val options: MPIOptions.Label) : MPIWebData()

    @Serializable
    data class LabelAllLocations(val options: MPIOptions.Label) : MPIWebData()

    @Serializable
    data class DataLoaded(val venueData: MPIData) : MPIWebData()

    @Serializable
    data class PolygonClicked(val polygonId: String) : MPIWebData()

    @Serializable
    data class StateChanged(val state: MPIState) : MPIWebData()

    @Serializable
    data class SetBackgroundColor(val backgroundColor: String) : MPIWebData()

    @Serializable
    data class SetPolygon(val polygonId: String, val color: String, val textColor: String? = null, val opacity: Double = 1.0) : MPIWebData()

    @Serializable
    data class PolygonId(val polygonId: String) : MPIWebData()

    @Serializable
    data class EnableBluedot(val options: MPIOptions.BlueDot) : MPIWebData()

    @Serializable
    data class OnBlueDotStateChange(val stateChange: MPIBlueDotStateChange) : MPIWebData()

    @Serializable
    data class OnBlueDotPositionUpdate(val update: MPIBlueDotPositionUpdate) : MPIWebData()

    @Serializable
    data class OverrideLocation(val location: MPIPosition) : MPIWebData()

    @Serializable
    data class OnBlueDotUpdate(val update: MPIBlueDot) : MPIWebData()

    @Serializable
    data class GetDirections(val to: MPITinyObject, val from: MPITinyObject, val accessible: Boolean) : MPIWebData()

    @Serializable
    data class GetDirectionsResult(val payload: MPIDirections) : MPIWebData()

    @Serializable
    data class CreateMarker(val node: MPINavigatable.MPINode, val contentHtml: String, val options: MPIOptions.Marker) : MPIWebData()

    @Serializable
    data class RemoveMarker(val markerId: String) : MPIWebData()

    /**
     * A bare path list gets a default-constructed Path for its options.
     */
    @Serializable
    data class DrawPath(val path: List<String>, val pathOptions: MPIOptions.Path = MPIOptions.Path()) : MPIWebData()

    @Serializable
    data class DrawJourney(val directions: MPIDirections, val options: MPIOptions.Journey? = null) : MPIWebData()

    @Serializable
    data class Focus(val focusOptions: MPIOptions.InternalFocus) : MPIWebData()

    @Serializable
    data class Cookie(val cookie: String) : MPIWebData()

    @Serializable
    data class GetNearestNodeScreen(val x: Int, val y: Int, val map: MPIMap? = null) : MPIWebData()

    @Serializable
    data class GetNearestNodeScreenResult(val payload: MPINavigatable.MPINode) : MPIWebData()

    @Serializable
    data class ShowVenue(val showVenueOptions: MPIOptions.ShowVenue? = null, val format: String? = null) : MPIWebData()

    /**
     * Any Exception thrown while encoding is caught and reported on standard output, and the
     * caller receives null instead of the exception.
     */
    fun toSafeString(): String? {
        return try {
            Json.safeEncodeToString(this)
        } catch (e: Exception) {
            println("Failed to encode to string")
            null
        }
    }
}
