/*
 * Wraps a list of raw JSON data configurations, which Gson serializes under "dataConfigurations".
 */
package com.zennetec.sdk.rest.models.visualization

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class GetVisualizationDataRequestBody(
    @SerializedName("dataConfigurations")
    val dataConfigurations: List<JsonElement>
)
