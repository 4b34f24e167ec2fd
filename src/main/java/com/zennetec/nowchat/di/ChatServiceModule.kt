/*
 * Provides what the chat service layer needs: the shared agent-state repository, session and
 * branding data read from DAOs, session identifiers, and a Moshi adapter for untyped JSON maps. It
 * also builds a map of system-message JSON templates loaded from assets. Each incoming-message
 * handler is exposed as IncomingMessageHandler under its own @Named key, so consumers can inject a
 * specific handler by key. Session data is read through Providers at injection time, so values
 * injected before a session starts can be null.
 */
package com.zennetec.nowchat.di

import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepositoryImpl
import com.zennetec.nowchat.network.BrandingSettings
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.network.SystemMessage
import com.zennetec.nowchat.network.handlers.AMBAckHandler
import com.zennetec.nowchat.network.handlers.ActionMessageHandler
import com.zennetec.nowchat.network.handlers.AuxiliaryMessageHandler
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler
import com.zennetec.nowchat.network.handlers.RichControlHandler
import com.zennetec.nowchat.network.handlers.SetTopActionHandler
import com.zennetec.nowchat.network.handlers.StreamingMessageHandler
import com.zennetec.nowchat.network.handlers.SystemErrorHandler
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler
import com.zennetec.nowchat.repo.BrandingSettingsDao
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.utilities.readFileToString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Named

/**
 * This module contains tne dependencies local to the Chat Service module.
 */
@Module
object ChatServiceModule {

    const val SESSION_ID = "sessionId"
    const val CONSUMER_ACCOUNT_ID = "consumerAccountId"
    const val GUEST_SESSION_ID = "guestSessionId"

    @Provides
    fun providesContext(application: Application): Context = application.applicationContext

    /**
     * The repository is scoped, so every emitter and observer in the component shares one state
     * subject.
     */
    @NowChatScope
    @Provides
    fun provideChatAgentStateRepository(): ChatAgentStateRepository = ChatAgentStateRepositoryImpl()

    /**
     * The DAO is queried on every injection, and the result is null whenever no session
     * information is stored.
     */
    @Provides
    fun provideSessionStartMessage(sessionInfoDao: SessionInformationDao): StartSessionInformation? {
        return sessionInfoDao.get()
    }

    @Provides
    fun provideBrandingSettings(brandingSettingsDao: BrandingSettingsDao): BrandingSettings? {
        return brandingSettingsDao.get()
    }

    /**
     * Provider.get() runs here each time the id is injected, so the id follows the session data
     * stored at that moment.
     */
    @Provides
    @Named(SESSION_ID)
    fun provideSessionId(startSessionResponse: Provider<StartSessionInformation>): String? {
        return startSessionResponse.get()?.sessionId
    }

    /**
     * Both the provider and its result are null-checked. A missing provider or missing session
     * gives null instead of throwing.
     */
    @Provides
    @Named(CONSUMER_ACCOUNT_ID)
    fun provideConsumerAccountId(startSessionResponse: Provider<StartSessionInformation>?): String? {
        return startSessionResponse?.get()?.consumerAccountId
    }

    @Provides
    @Named(GUEST_SESSION_ID)
    fun provideGuestSessionId(startSessionResponse: Provider<StartSessionInformation>?): String? {
        return startSessionResponse?.get()?.guestSessionIdentifier
    }

    /**
     * The adapter parses any JSON object into a Map<String, Any>. With Moshi's defaults, numbers
     * come back as Double and nested objects as maps.
     */
    @Provides
    fun provideMessageJsonAdapter(moshi: Moshi): JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java))

    /**
     * Loads the JSON template asset of every system message type.
     */
    @Provides
    fun provideMessageTemplateMap(
        assetManager: AssetManager,
        jsonAdapter: JsonAdapter<Map<String, Any>>,
    ): Map<MessageType, Map<String, Any>> {
        // A message type enters the map only if its controlType is a SystemMessage, it names a
        // template file, and that asset can be read and parsed. For example, a type whose template
        // asset is missing gives null and is left out. Read errors are caught by runCatching, but
        // fromJson runs outside it, so malformed JSON in an asset throws from this provider.
        return MessageType.values().mapNotNull { messageType ->
            val systemMessage = messageType.controlType as? SystemMessage
            val json = systemMessage?.templateFileName
                ?.let { jsonFileName -> runCatching { assetManager.readFileToString(jsonFileName) }.getOrNull() }
            json?.let { jsonAdapter.fromJson(it) }?.run { messageType to this }
        }.toMap()
    }

    @Provides
    @Named(Constants.MESSAGE_HANDLER_LIVE_AGENT_UUID)
    fun provideLiveAgentMessageHandler(liveAgentMessageHandler: LiveAgentMessageHandler): IncomingMessageHandler =
        liveAgentMessageHandler

    @Provides
    @Named(Constants.MESSAGE_HANDLER_STREAMING_UUID)
    fun provideStreamingMessageHandler(streamingMessageHandler: StreamingMessageHandler): IncomingMessageHandler =
        streamingMessageHandler

    @Provides
    @Named(Constants.MESSAGE_HANDLER_AMB_ACK_UUID)
    fun provideAMBReflectMessageHandler(ackHandler: AMBAckHandler): IncomingMessageHandler = ackHandler

    @Provides
    @Named(Constants.MESSAGE_HANDLER_RICH_CONTROL_UUID)
    fun provideRichControlMessageHandler(richControlHandler: RichControlHandler): IncomingMessageHandler =
        richControlHandler

    @Provides
    @Named(Constants.MESSAGE_HANDLER_ACTION_MESSAGE_UUID)
    fun provideActionMessageHandler(actionMessageHandler: ActionMessageHandler): IncomingMessageHandler =
        actionMessageHandler

    @Provides
    @Named(Constants.MESSAGE_HANDLER_SYSTEM_ERROR_UUID)
    fun provideSystemErrorHandler(systemErrorHandler: SystemErrorHandler): IncomingMessageHandler =
        systemErrorHandler

    @Provides
    @Named(Constants.MESSAGE_HANDLER_UNKNOWN_CONTROL_UUID)
    fun provideUnknownRichControlHandler(unknownRichControlHandler: UnknownRichControlHandler): IncomingMessageHandler =
        unknownRichControlHandler

    @Provides
    @Named(Constants.MESSAGE_HANDLER_SET_TOP_ACTION_UUID)
    fun provideSetTopActionHandler(setTopActionHandler: SetTopActionHandler): IncomingMessageHandler =
        setTopActionHandler

    @Provides
    @Named(Constants.MESSAGE_HANDLER_AUXILIARY_MESSAGE_UUID)
    fun provideAuxiliaryMessageHandler(auxiliaryMessageHandler: AuxiliaryMessageHandler): IncomingMessageHandler =
        auxiliaryMessageHandler

    /**
     * The binding is unscoped, so each injection gets a new Handler. Every one of them posts to
     * the main thread's looper.
     */
    @Provides
    fun provideMainThreadHandler(): Handler = Handler(Looper.getMainLooper())
}
