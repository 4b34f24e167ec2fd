/*
 * Gson model for the CustomMapBundleUrl under the JSON "result" key, or null.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map

import com.google.gson.annotations.SerializedName

data class CustomMapTokenResponse(
    @SerializedName("result")
    val result: CustomMapBundleUrl?
)
