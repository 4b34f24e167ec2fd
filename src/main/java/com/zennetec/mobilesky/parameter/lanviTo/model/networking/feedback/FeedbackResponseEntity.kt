package com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback

import w8.c

/**
 * Outcome of a feedback request: a status string plus an error message.
 */
data class FeedbackResponseEntity(
        @c("status")
        val status: String,

        @c("errorMessage")
        val errorMessage: String,
)
