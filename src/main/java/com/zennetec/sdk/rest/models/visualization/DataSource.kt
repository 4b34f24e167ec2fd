/*
 * Describes a visualization's data source as a Gson-mapped model in which only uuid is optional,
 * defaulting to null. Through VisCustomProperties it can gather extra properties from a JSON
 * object, leaving out the keys named in propertiesToOmit, and hand them on to a target object.
 */
package com.zennetec.sdk.rest.models.visualization

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class DataSource(
    @SerializedName("uuid") val uuid: UUId? = null,
    @SerializedName("sourceType") val sourceType: String,
    @SerializedName("filterQuery") val filterQuery: String,
    @SerializedName("tableOrViewName") val tableOrViewName: String,
    @SerializedName("label") val label: String,
    @SerializedName("id") val id: String,
) : VisCustomProperties() {
    fun copyCustomProperties(source: JsonObject?, target: JsonObject) {
        super.setCustomProps(source, propertiesToOmit())
        super.copyCustomProperties(target)
    }

    companion object {
        /**
         * Same key as the SerializedName on the sourceType property.
         */
        const val SOURCE_TYPE_KEY = "sourceType"

        // Keys left out when collecting custom properties
        fun propertiesToOmit(): List<String> = listOf("id", "label", "sourceType", "dataCategories")
    }
}
