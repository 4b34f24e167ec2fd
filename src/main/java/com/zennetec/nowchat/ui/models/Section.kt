package com.zennetec.nowchat.ui.models

/**
 * A titled section of the conversation list.
 */
data class Section(
    val title: String,
    val subTitle: String,
    val isPinned: Boolean,
    val conversations: MutableList<Conversation>,
)

/**
 * One entry of a conversation list section.
 */
data class Conversation(
    val text: String,
)
