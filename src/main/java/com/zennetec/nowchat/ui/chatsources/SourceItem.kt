package com.zennetec.nowchat.ui.chatsources

/**
 * Represents an item in the sources bottom sheet.
 */
data class SourceItem(
    val label: String?,
    val url: String?,
    val iconUrl: String? = null // The URL for the icon image
)
