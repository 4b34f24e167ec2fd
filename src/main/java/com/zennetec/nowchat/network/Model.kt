package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * Model as read and written by ModelJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class Model(
    val name: String,
    val type: String,
)
