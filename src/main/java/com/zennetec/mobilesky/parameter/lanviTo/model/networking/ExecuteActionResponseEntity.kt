/*
 * Maps the JSON key PollId to a single string property.
 */
package com.zennetec.mobilesky.parameter.lanviTo.model.networking

import com.google.gson.annotations.SerializedName

data class ExecuteActionResponseEntity(
    @SerializedName("PollId") val pollId: String
)
