package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

/**
 * The records of a preference after one of them was updated.
 */
data class UpdateIndividualNotificationPreferenceResponse(
    @SerializedName("records")
    val records: List<Record> = emptyList()
)
