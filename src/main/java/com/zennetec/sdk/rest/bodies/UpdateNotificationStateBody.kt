package com.zennetec.sdk.rest.bodies

import w8.c

/**
 * Request body pairing mobile request ids with notification types; both lists are serialized under
 * the names given in the annotations.
 */
internal data class UpdateNotificationStateBody(
        @c("mobileRequestIds") val requestIds: List<String>,
        @c("types") val types: List<String>
)
