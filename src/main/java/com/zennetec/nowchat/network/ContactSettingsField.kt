package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * ContactSettingsField as read and written by ContactSettingsFieldJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ContactSettingsField(
    val label: String?,
    val value: String?,
)
