package com.zennetec.nowchat.utilities

import com.squareup.moshi.JsonClass

/**
 * The stored attachment as described by the upload response.
 */
@JsonClass(generateAdapter = true)
data class Result(
    val isImage: Boolean,
    val mediaUrl: String,
    val name: String,
    val state: String,
)
