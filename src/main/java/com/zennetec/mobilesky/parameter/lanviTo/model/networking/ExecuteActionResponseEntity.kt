package com.zennetec.mobilesky.parameter.lanviTo.model.networking

import com.google.gson.annotations.SerializedName as c

/**
 * Holds the poll id returned after an action is executed.
 */
data class ExecuteActionResponseEntity(
    @c("PollId") val pollId: String
)
