/*
 * Models the map entities a route can refer to (locations, nodes, polygons and vortexes) as a
 * sealed hierarchy, so code can match on all four cases. Locations and polygons decode compact
 * references from JSON into internal fields. Their full object lists are transient, start empty,
 * and can only be set by code in this module after decoding. Vortex types go through a custom
 * string serializer. The two properties at the end give every case a common id and type label.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Transient
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

sealed class MPINavigatable {

    @Serializable
    data class MPILocation(
        val id: String,
        val name: String? = null,
        val type: String? = null,
        val categories: List<String>,
        val description: String? = null,
        val sortOrder: Double? = null,
        val logo: MPIImage? = null,
        val phone: MPIPhone? = null,
        val social: MPISocial? = null,
        val color: MPIColor? = null,
        val shortName: String? = null,
        val detailsUrl: String? = null,
        val parent: String? = null,
        val tags: List<String>? = null,
        val externalId: String? = null,
        val picture: MPIPicture? = null,
        val states: List<MPILocationState>? = null,
        val operationalHours: List<MPIOpeningHours>? = null,
        val siblingGroups: List<MPISiblingGroup>? = null,
        val gallery: List<MPIGalleryImage>? = null
    ) : MPINavigatable() {
        /**
         * Never read from or written to JSON; it stays empty until code in this module assigns it.
         */
        @Transient
        var nodes: List<MPINode> = emptyList()
            internal set

        @Transient
        var polygons: List<MPIPolygon> = emptyList()
            internal set

        // Not exposed externally
        @SerialName("nodes")
        internal var _nodes: List<MPITinyNode> = emptyList()

        // Not exposed externally
        @SerialName("polygons")
        internal var _polygons: List<MPITinyObject> = emptyList()

        /**
         * Pairs a node id with a map id and is the element type of _nodes, the serialized form
         * behind nodes.
         */
        @Serializable
        data class MPITinyNode(
            val node: String,
            val map: String
        )
    }

    @Serializable
    data class MPINode(
        val id: String? = null,
        val x: Double? = null,
        val y: Double? = null,
        val map: String? = null,
        val externalId: String? = null,
        val accessible: Boolean? = null,
        val paths: List<MPIPathNode>? = null
    ) : MPINavigatable()

    @Serializable
    data class MPIVortex(
        val id: String,
        val name: String? = null,
        var type: MPIVortexType? = null
    ) : MPINavigatable()

    @Serializable(with = MPIVortexTypeSerializer::class)
    enum class MPIVortexType {
        STAIRS, ELEVATOR, ESCALATOR, DOOR, SLIDE, PORTAL, RAMP, OTHER
    }

    /**
     * Maps vortex types to and from plain strings rather than relying on the default enum
     * encoding.
     */
    object MPIVortexTypeSerializer : KSerializer<MPIVortexType> {
        override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("vortex", PrimitiveKind.STRING)

        // Unknown vortex types fall back to OTHER
        override fun deserialize(decoder: Decoder): MPIVortexType = try {
            // Upper-casing before valueOf lets "elevator" or "Elevator" both decode to ELEVATOR.
            decoder.decodeString().uppercase().let { MPIVortexType.valueOf(it) }
        } catch (e: Exception) {
            // valueOf throws for a name with no matching constant, so any unrecognized type ends
            // up here as OTHER; a failed decodeString is caught the same way.
            MPIVortexType.OTHER
        }

        // Written as the lower-case enum name
        override fun serialize(encoder: Encoder, obj: MPIVortexType) {
            // Read back through uppercase(), so any written value decodes to the same constant.
            return encoder.encodeString(obj.name.lowercase())
        }

    }

    @Serializable
    data class MPIPolygon(
        val id: String,
        val map: String,
        val layer: String? = null,
        val layerId: String? = null,
        val externalId: String? = null,
        val name: String? = null
    ) : MPINavigatable() {
        /**
         * Transient like MPILocation.nodes, so it is empty after decoding until module code sets
         * it.
         */
        @Transient
        var entrances: List<MPINode> = emptyList()
            internal set

        // Serialized under "entrances"; the resolved nodes are kept in entrances.
        @SerialName("entrances")
        internal var _entrances: List<MPITinyObject>? = null
            /**
             * Only this class can reassign it; it stays null when the JSON has no entrances,
             * unlike the location's reference lists, which default to empty.
             */
            private set

        /**
         * Transient and empty after decoding; only module code can fill it.
         */
        @Transient
        var locations = listOf<MPINavigatable.MPILocation>()
            internal set
    }

    /**
     * MPINode's id is nullable, so a node without one yields an empty string, while the other
     * cases return their required id.
     */
    internal val navigatableId: String
        get() {
            return when (this) {
                is MPILocation -> this.id
                is MPINode -> this.id ?: ""
                is MPIPolygon -> this.id
                is MPIVortex -> this.id
            }
        }

    /**
     * The when has no else branch, so adding a new subclass stops compilation here until it gets a
     * label.
     */
    internal val navigatableType: String
        get() {
            return when (this) {
                is MPIPolygon -> "Polygon"
                is MPILocation -> "Location"
                is MPINode -> "Node"
                is MPIVortex -> "Vortex"
            }
    }
}
