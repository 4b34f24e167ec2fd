/*
 * Entries of a chat list: one shared loading placeholder, or a text message with feedback-button
 * states and a refine action.
 */
package ui.chat

import app.ui.model.ListItem

sealed class ChatItem {
    data object LoadingItem : ChatItem()
    data class TextItem(
        val text: String,
        val id: String,
        val thumbsUpSelected: Boolean,
        val thumbsDownSelected: Boolean,
        val enableButtons: Boolean,
        val refineAction: ListItem,
    ) : ChatItem()
}
