/*
 * Holds the status and errorMessage strings Gson reads from the object nested under result.
 */
package com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback

import com.google.gson.annotations.SerializedName

data class FeedbackResponseEntity(
        @SerializedName("status")
        val status: String,

        @SerializedName("errorMessage")
        val errorMessage: String,
)
