package com.zennetec.mobilesky.parameter.lanviTo.model.networking

import w8.c

/**
 * Holds the poll id returned after an action is executed.
 */
internal data class ExecuteActionResponseEntity(
    @c("PollId") val pollId: String
)
