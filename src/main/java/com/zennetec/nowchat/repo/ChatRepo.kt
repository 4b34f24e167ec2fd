/*
 * Defines how chat conversation items are stored and observed. LiveData streams expose the
 * conversation state, chat state, menu items and latest items, while the query methods read, save,
 * update or delete items by message id or limit. The repository is set up through
 * initializeChatRepo with the session, conversations and initial state.
 */
package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.InitialConversationState
import com.zennetec.nowchat.network.StartSessionInformation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

interface ChatRepo {
    val conversationStateLiveData: LiveData<ConversationState>
    val currentChatStateLiveData: LiveData<ChatState>
    val menuItemsLiveData: LiveData<StartSessionInformation>
    /**
     * As a Maybe, the avatar stream can complete without emitting a value.
     */
    val liveAgentAvatar: Maybe<String>
    val mostRecentMessageWithNewIdLiveData: LiveData<ConversationItem>
    /**
     * It is nullable, unlike the LiveData streams, so callers must handle a repository that holds
     * no items.
     */
    val mostRecentConversationItem: ConversationItem?
    val mostRecentConversationItemLiveData: LiveData<ConversationItem>
    val oldestConversationItem: ConversationItem?

    fun initializeChatRepo(sessionId: String?, conversations: List<Conversation>?, initialConversationId: String?, conversationState: InitialConversationState?)

    fun abandonUnrespondedInputControls(): Completable

    /**
     * It accepts a null id, unlike loadById, which requires one. Both may return null.
     */
    fun getConversationItem(messageId: String?): ConversationItem?

    fun loadById(messageId: String): ConversationItem?

    fun saveConversationItems(conversationItem: List<ConversationItem>, isHistory: Boolean)

    fun getAll(limit: Int): List<ConversationItem>

    fun getBeforeMessageId(messageId: String, limit: Int): List<ConversationItem>

    fun getAfterMessageId(messageId: String, limit: Int): List<ConversationItem>

    fun deleteAfterMessageId(messageId: String)

    fun updateConversationItem(conversationItem: ConversationItem)

    fun triggerRefreshUi()

    fun deleteEverything()
}
