package com.zennetec.push

import com.squareup.moshi.JsonClass

/**
 * The visible part of a push payload's "aps" block; either text may be missing.
 */
@JsonClass(generateAdapter = true)
data class PushAlert(
    val title: String? = null,
    val body: String? = null,
)
