/*
 * Draws the conversation history as a lazy list of up to three sections, each laid out by
 * ChatSection. ChatScreen collects the view model's history flow and composes nothing until that
 * flow holds a non-null value. The active conversation id is passed down so its row can be
 * highlighted, and every row tap goes to the same callback. Inside a section, the show-more button
 * is wired to the view model through ChatSectionShowMoreClick, which receives the
 * ConversationSection matched to the section by its title.
 */
package com.zennetec.nowchat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.models.ConversationInfo
import com.zennetec.nowchat.ui.models.ConversationsList
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel

/**
 * The conversation history: active conversations, updates and (when archived chats are on) the
 * closed ones. A tap on a conversation hands it to [onConversationItemSelect].
 */
@Composable
fun ChatScreen(
    chatAndroidViewModel: ChatAndroidViewModel,
    archivedMessageEnabled: Boolean,
    activeConversationID: String?,
    onConversationItemSelect: (ConversationInfo) -> Unit,
) {
    // Reading the flow through collectAsState recomposes this screen each time the view model
    // emits a new history value.
    val data by chatAndroidViewModel.conversationHistoryList.collectAsState()
    // While the value is null the function returns early, so not even an empty list is composed.
    val history = data ?: return
    // Turns a null active id into a String, because ChatSection takes a non-null id to compare
    // against each conversation.
    val currentConversationID = activeConversationID.orEmpty()
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Each section call returns a value that is then invoked with this item's scope. The
        // sections always appear in this order: active, then notifications, then closed when
        // enabled.
        item { ChatScreenActiveSection(history, chatAndroidViewModel, currentConversationID, onConversationItemSelect)(this) }
        item { ChatScreenNotificationSection(history, chatAndroidViewModel, currentConversationID, onConversationItemSelect)(this) }
        // When archived messages are off, the closed section is left out of the list rather than
        // hidden.
        if (archivedMessageEnabled) {
            item { ChatScreenClosedSection(history, chatAndroidViewModel, currentConversationID, onConversationItemSelect)(this) }
        }
    }
}

/**
 * One section of the history: its title and subtitle, its conversations and, while the server has
 * more, a "show more" button that loads the next page of this section.
 */
@Composable
fun ChatSection(
    conversations: ConversationsList,
    chatAndroidViewModel: ChatAndroidViewModel,
    currentConversationID: String,
    handleConversationClick: (ConversationInfo) -> Unit,
) {
    // This coroutine scope is cancelled when the section leaves the composition, and it is handed
    // to the show-more click handler.
    val coroutineScope = rememberCoroutineScope()
    // The flag survives recompositions and is passed to the show-more handler. It starts as false
    // for each new section instance.
    val showMore = remember { mutableStateOf(false) }
    // Matches the section's title against the titles of ConversationSection, ignoring case, so a
    // title that differs only in letter case still matches. With no match the show-more button is
    // never drawn, even when the server allows more.
    val sectionType = ConversationSection.values().firstOrNull { it.title.equals(conversations.title, ignoreCase = true) }
    Column(modifier = Modifier.fillMaxWidth().background(color(ChatSectionBackgroundColor))) {
        Text(
            conversations.title,
            color = color(ChatSectionTextPrimaryColor),
            fontWeight = FontWeight.Bold,
            fontSize = 17.sp,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
        )
        // The subtitle line is skipped when it is empty, so no blank line is left under the title.
        if (conversations.subTitle.isNotEmpty()) {
            Text(
                conversations.subTitle,
                color = color(ChatSectionTertiaryTextColor),
                fontSize = 13.sp,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
        // Draws one row and one divider per conversation, in list order. A row is highlighted when
        // its id equals the active conversation id.
        conversations.conversationBasicInfoList.forEach { conversation ->
            val isCurrent = conversation.id == currentConversationID
            // The background and clickable modifiers come before padding, so both the highlight
            // and the tap area cover the padded edges of the row.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (isCurrent) color(ChatSectionBrandBackgroundColor) else color(ChatSectionBackgroundColor))
                    .clickable { handleConversationClick(conversation) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                // The weight gives the text column whatever width the unread dot leaves. Long
                // labels are then cut to two lines with an ellipsis instead of pushing the dot off
                // the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        conversation.label.orEmpty(),
                        color = color(if (conversation.hasUnreadMessages) ConversationItemTextPrimaryColor else ConversationItemTextPrimaryColorAlt),
                        fontWeight = if (conversation.hasUnreadMessages) FontWeight.Bold else FontWeight.Normal,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // This extra line is shown only when the conversation's liveAgentActive flag
                    // is set.
                    if (conversation.liveAgentActive) {
                        Text(stringResource(R.string.live_agent), color = color(ChatScreenTertiaryTextColor), fontSize = 13.sp)
                    }
                }
                // An 8dp circle marks unread conversations; the same flag also bolds the label and
                // switches its colour.
                if (conversation.hasUnreadMessages) {
                    Box(modifier = Modifier.size(8.dp).background(color(ConversationItemAlertInfoTwoColor), CircleShape))
                }
            }
            Divider(color = color(ChatSectionSeparatorColor))
        }
        // The button needs both the server's enableShowMore flag and a matched section type,
        // because the click handler is built for that type.
        if (conversations.enableShowMore && sectionType != null) {
            TextButton(
                onClick = ChatSectionShowMoreClick(coroutineScope, showMore, sectionType, chatAndroidViewModel),
                modifier = Modifier.padding(horizontal = 8.dp),
            ) {
                Text(stringResource(R.string.show_more), color = color(ChatSectionPrimaryColor))
            }
        }
    }
}
