/*
 * Gson model wrapping an optional Template read from the JSON key Template.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("Template")
    val template: Template? = null
)
