/*
 * One HTTP header as a Gson name/value pair, used in batch bodies.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class BatchHeader(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String,
)
