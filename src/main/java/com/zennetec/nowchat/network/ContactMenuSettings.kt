package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * ContactMenuSettings as read and written by ContactMenuSettingsJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ContactMenuSettings(
    val display: Boolean?,
    val contactMenu: List<ContactMenuSettingsItem>,
)
