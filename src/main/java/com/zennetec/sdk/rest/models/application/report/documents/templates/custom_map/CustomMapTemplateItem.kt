/*
 * Adds six nullable custom-map fields to SGVItem, maps them from JSON keys through Gson, and
 * reports its item type as CUSTOM_LOCATION. Equality and hashing combine the inherited state with
 * these six fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItemType
import org.parceler.Parcel
import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * CustomMapTemplateItem$$Parcelable parcels this class and reaches these properties by field name,
 * so renaming or adding one needs a matching change there.
 */
@Parcel
class CustomMapTemplateItem : SGVItem() {

    // ID of custom map
    @SerializedName("CustomMapId")
    var customMapId: String? = null

    // Text to place over the pin
    @SerializedName("PinText")
    var pinText: String? = null

    @SerializedName("PinColor")
    var pinColor: String? = null

    @SerializedName("CoordinateId")
    var coordinateId: String? = null

    @SerializedName("ProviderKey")
    var providerKey: String? = null

    @SerializedName("Details")
    var customMapDetails: CustomMapDetails? = null

    override fun getItemType(): SGVItemType = SGVItemType.CUSTOM_LOCATION

    /**
     * Compares the inherited item state through super.equals, then this class's fields, as
     * hashCode includes super.hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an instance of a subclass never equals a plain
        // CustomMapTemplateItem.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        // The earlier class check makes this cast always succeed.
        other as CustomMapTemplateItem

        if (customMapId != other.customMapId) return false
        if (pinText != other.pinText) return false
        if (pinColor != other.pinColor) return false
        if (coordinateId != other.coordinateId) return false
        if (providerKey != other.providerKey) return false
        // CustomMapDetails is a data class, so this compares the contents of its backingMap.
        if (customMapDetails != other.customMapDetails) return false

        return true
    }

    override fun hashCode(): Int =
        Objects.hash(
            super.hashCode(),
            customMapId,
            pinText,
            pinColor,
            coordinateId,
            providerKey,
            customMapDetails,
        )
}
