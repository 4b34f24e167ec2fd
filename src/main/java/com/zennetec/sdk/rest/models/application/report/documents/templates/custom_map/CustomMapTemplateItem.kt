package com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItemType
import org.parceler.Parcel
import com.google.gson.annotations.SerializedName as c
import java.util.Objects

@Parcel
class CustomMapTemplateItem : SGVItem() {

    // ID of custom map
    @c("CustomMapId")
    var customMapId: String? = null

    // Text to place over the pin
    @c("PinText")
    var pinText: String? = null

    @c("PinColor")
    var pinColor: String? = null

    @c("CoordinateId")
    var coordinateId: String? = null

    @c("ProviderKey")
    var providerKey: String? = null

    @c("Details")
    var customMapDetails: CustomMapDetails? = null

    override fun getItemType(): SGVItemType = SGVItemType.CUSTOM_LOCATION

    /**
     * Compares only this class's fields; super.equals is not consulted, while hashCode does
     * include super.hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomMapTemplateItem

        if (customMapId != other.customMapId) return false
        if (pinText != other.pinText) return false
        if (pinColor != other.pinColor) return false
        if (coordinateId != other.coordinateId) return false
        if (providerKey != other.providerKey) return false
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
