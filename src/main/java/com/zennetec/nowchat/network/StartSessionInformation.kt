package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * StartSessionInformation as read and written by StartSessionInformationJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class StartSessionInformation(
    val guestSessionIdentifier: String?,
    val sessionId: String?,
    val consumerId: String?,
    val consumerAccountId: String?,
    val conversationId: String?,
    val channelId: String?,
    val taskId: String?,
    val settings: SessionSettings,
    val messages: Messages? = null,
    val supportQueue: SupportQueue?,
    val liveAgentOnlyMode: Boolean?,
    val brandingSettings: BrandingSettingsContainer?,
    val contextualActionControl: ContextualActionControl?,
    val conversationState: InitialConversationState? = null,
    val singleton: Int = 0,
    val csrfToken: String?,
    val lastReadMessageId: String?,
    val syncReadStatusFrequency: Long = 0L,
    val modelType: ModelType = ModelType.UNKNOWN,
    val snapScanTimeout: Long = 0L,
    val auxiliaryChannelId: String? = null,
    val archivedChatEnabled: Boolean? = null,
) {
    /**
     * The form the session table stores (SessionInformationDao_Impl reads rows through it): every
     * column but [messages], which is not stored.
     */
    constructor(
        guestSessionIdentifier: String?,
        sessionId: String?,
        consumerId: String?,
        consumerAccountId: String?,
        conversationId: String?,
        channelId: String?,
        taskId: String?,
        settings: SessionSettings,
        supportQueue: SupportQueue?,
        liveAgentOnlyMode: Boolean?,
        brandingSettings: BrandingSettingsContainer?,
        contextualActionControl: ContextualActionControl?,
        conversationState: InitialConversationState?,
        singleton: Int,
        csrfToken: String?,
        lastReadMessageId: String?,
        syncReadStatusFrequency: Long,
        modelType: ModelType,
        snapScanTimeout: Long,
        auxiliaryChannelId: String?,
        archivedChatEnabled: Boolean?,
    ) : this(
        guestSessionIdentifier, sessionId, consumerId, consumerAccountId, conversationId, channelId, taskId, settings,
        null, supportQueue, liveAgentOnlyMode, brandingSettings, contextualActionControl, conversationState, singleton,
        csrfToken, lastReadMessageId, syncReadStatusFrequency, modelType, snapScanTimeout, auxiliaryChannelId, archivedChatEnabled,
    )

    /**
     * True when the session is answered by an LLM.
     */
    val isLlmModel: Boolean
        get() = modelType == ModelType.LLM
}
