package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c

/**
 * Request body pairing mobile request ids with notification types; both lists are serialized under
 * the names given in the annotations.
 */
data class UpdateNotificationStateBody(
        @c("mobileRequestIds") val requestIds: List<String>,
        @c("types") val types: List<String>
)
