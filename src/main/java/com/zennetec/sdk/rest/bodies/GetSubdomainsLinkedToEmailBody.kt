package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c

/**
 * Sent as the request body with a single "email" key.
 */
data class GetSubdomainsLinkedToEmailBody(
    @c("email")
    val email: String
)
