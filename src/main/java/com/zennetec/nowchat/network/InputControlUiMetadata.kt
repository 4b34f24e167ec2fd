package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * InputControlUiMetadata as read and written by InputControlUiMetadataJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class InputControlUiMetadata(
    val options: List<TopButtonConfig>?,
)
