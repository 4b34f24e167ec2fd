/*
 * Mutable snapshot of a chat session's connection, translation, sync, active-chat and spinner
 * state, with defaults describing a fresh session: no active chat, conversation sync completed,
 * history sync not complete, and lastUpdated at 0.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter at compile time. Fields missing from the JSON take the
 * constructor defaults, so ambState, which is non-null and has no default, must appear in the
 * input.
 */
@JsonClass(generateAdapter = true)
data class SessionContext(
    var systemTopicConversationId: String?,
    var ambState: AMBConnectionState,
    var networkConnectionState: NetworkConnectionState? = null,
    var dynamicTranslationState: DynamicTranslationState = DynamicTranslationState.INACTIVE,
    var dynamicTranslationMessage: String? = null,
    var conversationSyncState: SyncState = SyncState.COMPLETED,
    var historySyncState: SyncState = SyncState.NOT_COMPLETE,
    var isMediaUploadInProgress: Boolean = false,
    var currentChatState: ChatState = ChatState.NO_ACTIVE_CHAT,
    var currentTaskId: String? = null,
    var currentConversationId: String? = null,
    var lastSerialNumber: Int? = null,
    var lastReadSerialNumber: Int? = null,
    var sessionId: String? = null,
    var liveAgentAvatar: String? = null,
    var topButtons: TopButtons? = null,
    var lastUpdated: Long = 0,
    val singleton: Int = 0,
    var latencyResponse: LatencyResponse? = null,
    var spinnerState: SpinnerState = SpinnerState()
)
