package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * SessionSettings as read and written by SessionSettingsJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class SessionSettings(
    val virtualAgentProfile: VirtualAgentProfile?,
    val contactSettings: ContactSettings?,
    val voiceEnabled: Boolean?,
    val textDirection: String?,
    val liveAgentEnabled: Boolean?,
)
