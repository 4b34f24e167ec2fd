package com.zennetec.nowchat.ui.models

import java.io.Serializable

/**
 * One link of a multi-link message: its label, description, context tag and the action opened.
 */
data class MultiLinkItem(
    val context: String?,
    val action: String,
    val description: String?,
    val label: String,
) : Serializable
