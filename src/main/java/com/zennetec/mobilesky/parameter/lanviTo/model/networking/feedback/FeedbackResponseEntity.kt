package com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback

import com.google.gson.annotations.SerializedName as c

/**
 * Outcome of a feedback request: a status string plus an error message.
 */
data class FeedbackResponseEntity(
        @c("status")
        val status: String,

        @c("errorMessage")
        val errorMessage: String,
)
