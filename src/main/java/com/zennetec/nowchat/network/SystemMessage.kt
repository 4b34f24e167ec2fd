package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * SystemMessage as read and written by SystemMessageJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class SystemMessage(
    val templateFileName: String,
) : ControlType()
