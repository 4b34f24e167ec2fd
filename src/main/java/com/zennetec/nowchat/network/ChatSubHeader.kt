package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * ChatSubHeader as read and written by ChatSubHeaderJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ChatSubHeader(
    val error: Boolean,
    val message: String?,
    val type: String?,
)
