package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * ContactSettings as read and written by ContactSettingsJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ContactSettings(
    val status: Boolean?,
    val email: ContactSettingsField?,
    val phone: ContactSettingsField?,
    val link: ContactSettingsField?,
    val text: ContactSettingsField?,
)
