/*
 * One requested input: its id plus the record ids asked for; both are nullable.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class RequestedInputs(
    @SerializedName("InputId")
    val inputId: String? = null,
    @SerializedName("RecordIds")
    val recordIds: List<String>? = null,
)
