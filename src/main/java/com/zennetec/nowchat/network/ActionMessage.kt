package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * ActionMessage as read and written by ActionMessageJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ActionMessage(
    val actionMessageType: String,
) : ControlType()
