package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * ContextualActionControl as read and written by ContextualActionControlJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ContextualActionControl(
    val uiType: String?,
    val uiMetadata: UiMetadata,
)
