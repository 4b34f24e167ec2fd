package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * InputControl as read and written by InputControlJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class InputControl(
    val uiType: String?,
    val uiMetadata: InputControlUiMetadata?,
)
