package com.zennetec.sdk.rest.bodies

import w8.c

/**
 * Sent as the request body with a single "email" key.
 */
data class GetSubdomainsLinkedToEmailBody(
    @c("email")
    val email: String
)
