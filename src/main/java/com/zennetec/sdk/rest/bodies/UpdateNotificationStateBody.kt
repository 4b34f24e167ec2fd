/*
 * Request body that Gson serializes under the JSON keys mobileRequestIds and types.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class UpdateNotificationStateBody(
        @SerializedName("mobileRequestIds") val requestIds: List<String>,
        @SerializedName("types") val types: List<String>
)
