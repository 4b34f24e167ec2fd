package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * BrandingSettingsContainer as read and written by BrandingSettingsContainerJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class BrandingSettingsContainer(
    val virtualAgentProfile: VirtualAgentProfile?,
    val contactMenuSettings: ContactMenuSettings?,
    val contactSettings: ContactSettings?,
    val brandingProperties: BrandingProperties?,
)
