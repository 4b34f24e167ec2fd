package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * ContactMenuSettingsItem as read and written by ContactMenuSettingsItemJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ContactMenuSettingsItem(
    val displayDefaultIcon: Boolean?,
    val displayWaitTime: Boolean?,
    val icon: String?,
    val isIconSvg: Boolean?,
    val label: String?,
    val order: Int?,
    val type: ContactType?,
    val value: String?,
    val visible: Boolean? = null,
)
