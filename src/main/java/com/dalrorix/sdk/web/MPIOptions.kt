package com.dalrorix.sdk.web

import com.dalrorix.sdk.models.MPIHeader
import com.dalrorix.sdk.models.MPINavigatable
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encodeToString
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

/**
 * Serializable option types.
 */
@Serializable
open class MPIOptions {
    /**
     * Convenience method for serializing to JSON.
     * @return The object as a Json formatted string.
     */
    override fun toString(): String {
        // Json.encodeToString(this) serializes with the static type MPIOptions, not the runtime
        // subclass, so the nested option classes are not encoded this way; encode those directly.
        return Json.encodeToString(this)
    }

    /**
     * Defines options used on initialization of a map instance.
     * @property clientId Developer client ID.
     * @property clientSecret Developer client secret.
     * @property venue Name of venue slug.
     * @property perspective Name of venue perspective.
     * @property baseUrl Base SDK url.
     * @property noAuth Default false, attempts to load without authenticating.
     * @property firstMapId Which map to load first; serialized as "firstMap".
     * @property headers Request headers; not serialized.
     */
    @Serializable
    data class Init(
        val clientId: String = "",
        val clientSecret: String = "",
        val venue: String = "",
        val perspective: String? = "Website",
        val baseUrl: String = "",
        val noAuth: Boolean = false,
        @SerialName("firstMap") val firstMapId: String? = null,
        @Transient val headers: List<MPIHeader>? = null,
    )

    /**
     * Defines options used when showing a venue.
     * @property firstMapId Which map to load first.
     * @property labelAllLocationsOnInit Default true, label all POI's and areas on initial map show.
     * @property backgroundColor Global map background colour.
     * @property backgroundAlpha Map background transparency.
     */
    @Serializable
    data class ShowVenue(
        val firstMapId: String? = null,
        val labelAllLocationsOnInit: Boolean = true,
        val backgroundColor: String? = null,
        val backgroundAlpha: Double? = null,
    )

    /**
     * Every field defaults to null; leaving one null keeps the value it would have had anyway
     * rather than forcing false or an empty colour.
     */
    @Serializable
    data class BlueDot(
        val allowImplicitFloorLevel: Boolean? = null,
        val smoothing: Boolean? = null,
        val showBearing: Boolean? = null,
        val baseColor: String? = null,
    )

    @Serializable
    data class Focus(
        val nodes: List<MPINavigatable.MPINode>? = null,
        val polygons: List<MPINavigatable.MPIPolygon>? = null,
        val duration: Double? = null,
        val changeZoom: Boolean? = null,
        val minZoom: Double? = null,
        val tilt: Double? = null,
        val padding: FocusPadding? = null,
        val focusZoomFactor: Double? = null,
    ) {
        /**
         * Nodes with a null id are dropped, while polygon ids are passed through as they are, so
         * the node list can come out shorter than the input.
         */
        internal fun toInternalFocus(): InternalFocus {
            return InternalFocus(
                nodes?.mapNotNull { it.id },
                polygons?.map { it.id },
                duration,
                changeZoom,
                minZoom,
                tilt,
                padding,
                focusZoomFactor
            )
        }
    }

    /**
     * Same fields as Focus, but nodes and polygons are reduced to id strings, so only ids cross
     * into the JSON.
     */
    @Serializable
    data class InternalFocus(
        val nodes: List<String>? = null,
        val polygons: List<String>? = null,
        val duration: Double? = null,
        val changeZoom: Boolean? = null,
        val minZoom: Double? = null,
        val tilt: Double? = null,
        val padding: FocusPadding? = null,
        val focusZoomFactor: Double? = null,
    )

    /**
     * All four sides are required, with no defaults, so decoding fails if any side is missing.
     */
    @Serializable
    data class FocusPadding(
        val top: Double,
        val bottom: Double,
        val left: Double,
        val right: Double,
    )

    /**
     * Unlike the other option classes, most fields are var, so an instance can be changed after it
     * is built and before it is serialized.
     */
    @Serializable
    data class Path(
        val color: String? = null,
        var pulseColor: String? = null,
        var nearRadius: Double? = null,
        var farRadius: Double? = null,
        var drawDuration: Double? = null,
        var drawConnectionSegments: Boolean? = null,
        var pulseIterations: Double? = null,
        var connectionPathOptions: ConnectionPath? = null,
        var displayArrowsOnPath: Boolean? = null,
    )

    /**
     * Used as Path.connectionPathOptions and has the same kind of fields as Path, applied to
     * connection segments.
     */
    @Serializable
    data class ConnectionPath(
        val drawDuration: Double? = null,
        val nearRadius: Double? = null,
        val farRadius: Double? = null,
        val color: String? = null,
    )

    @Serializable
    data class Label(
        val text: String? = null,
        val shortText: String? = null,
        val textSize: Double? = null,
        val maxTextDivWidth: Double? = null,
        val minTextDivWidth: Double? = null,
        val textLines: Double? = null,
        val color: String? = null,
        val activeColor: String? = null,
        val inactiveColor: String? = null,
        val markerSize: Double? = null,
    )

    /**
     * The template strings are passed along unchanged inside the serialized options.
     */
    @Serializable
    data class Journey(
        val connectionTemplateString: String? = null,
        val destinationMarkerTemplateString: String? = null,
        val departureMarkerTemplateString: String? = null,
        val pathOptions: Path? = null,
        val polygonHighlightColor: String? = null,
    )

    /**
     * Defines where a marker will be anchored to; serialized as its ordinal.
     */
    @Serializable(with = MARKER_ANCHOR_SERIALIZER::class)
    enum class MARKER_ANCHOR {
        /**
         * The wire value is the ordinal, so reordering or inserting constants changes what every
         * stored or sent anchor means; append new ones at the end.
         */
        CENTER,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
    }

    object MARKER_ANCHOR_SERIALIZER : KSerializer<MARKER_ANCHOR> {
        override fun deserialize(decoder: Decoder): MARKER_ANCHOR {
            val i = decoder.decodeInt()
            // Ordinals outside 0..4 match no constant, so first() throws NoSuchElementException
            // rather than returning a default.
            return MARKER_ANCHOR.values().first { it.ordinal == i }
        }

        override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("MARKER_ANCHOR", PrimitiveKind.INT)

        override fun serialize(encoder: Encoder, obj: MARKER_ANCHOR) {
            encoder.encodeInt(obj.ordinal)
        }
    }

    /**
     * Defines how to display a marker on a map.
     * @property rank The rank of this marker.
     * @property anchor Which position on the marker to anchor the label to.
     * @property id A unique id to help keep track of this marker. This is automatically generated.
     */
    @Serializable
    data class Marker(
        val rank: Double? = null,
        val anchor: MARKER_ANCHOR? = null,
    ) {
        /**
         * Declared in the body rather than the constructor, so copy() and equals() ignore it: two
         * markers with equal fields compare equal yet carry different ids, and a copy gets a fresh
         * id.
         */
        internal val id = UUID.randomUUID().toString()
    }
}
