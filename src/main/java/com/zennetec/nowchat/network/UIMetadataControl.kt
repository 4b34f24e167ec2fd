package com.zennetec.nowchat.network

/**
 * The UI metadata sent with a rich control reply: the kind of content, its label and whether an
 * answer is required.
 */
data class UIMetadataControl(
    val type: String?,
    val label: String?,
    val required: Boolean?,
)
