package com.zennetec.nowchat.utilities

import com.squareup.moshi.JsonClass

/**
 * The body of a media upload response.
 */
@JsonClass(generateAdapter = true)
data class MediaUploadResponse(
    val result: Result,
)
