package com.zennetec.sdk.rest.models.visualization

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * This class is used to serialize and deserialize data between Java and JSON in request and response.
 */
data class Metrics(
    @SerializedName(value = "dataSource")
    val dataSource: String,
    @SerializedName(value = "aggregateIndicator")
    var aggregateIndicator: String?,
    @SerializedName(value = "valueType")
    val valueType: String?,
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "aggregateField")
    val aggregateField: String,
    @SerializedName(value = "frequency")
    var frequency: String? = null,
    @SerializedName(value = "aggregateFunction")
    val aggregateFunction: String
) : VisCustomProperties() {
    /**
     * Takes the custom properties of [source], leaving out those listed in
     * [propertiesToOmit], and copies them into [target].
     */
    fun copyCustomProperties(source: JsonObject, target: JsonObject) {
        // The omit list must be set before the base copy runs, or identity fields would be copied
        // too.
        setCustomProps(source, Metrics.propertiesToOmit())
        super.copyCustomProperties(target)
    }

    companion object {
        fun propertiesToOmit(): List<String> {
            // Identity and layout fields stay per-metric and are never carried into the target.
            return listOf("id", "dataSource", "axisId", "label")
        }
    }
}
