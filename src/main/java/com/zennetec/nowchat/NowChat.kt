package com.zennetec.nowchat

import android.app.Application
import com.zennetec.nowchat.di.NowChatComponentProvider
import com.zennetec.nowchat.helpers.NetworkChangeHandler
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.network.AuthManager
import com.zennetec.nowchat.network.ChatService
import com.zennetec.nowchat.network.MessageSyncMonitor
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.network.StartSessionRequest
import com.zennetec.nowchat.repo.ChatDatabase
import com.zennetec.nowchat.repo.StandardSearchResultRepo
import com.zennetec.nowchat.repo.StreamingMessageRepo
import com.squareup.moshi.Moshi
import app.browser.CookieStore2
import app.browser.OkHttpConfigurer
import dagger.Lazy
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * The chat SDK's entry point: built once by the host through [builder], it owns the chat object
 * graph and the session. The last instance built is kept in [nowChat].
 */
class NowChat private constructor(
    val application: Application,
    environmentData: NowChatEnvironmentData,
    val nowChatCallback: NowChatCallback,
    val logger: NowChatLogging?,
) {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var chatService: Lazy<ChatService>

    @Inject
    lateinit var authManager: Lazy<AuthManager>

    @Inject
    lateinit var networkChangeHandler: Lazy<NetworkChangeHandler>

    @Inject
    lateinit var chatDatabase: ChatDatabase

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var messageSyncMonitor: MessageSyncMonitor

    @Inject
    lateinit var unreadMessageCountPoller: UnreadMessageCountPoller

    @Inject
    lateinit var themeColorSupplier: ThemeColorSupplier

    @Inject
    lateinit var standardSearchResultRepo: Lazy<StandardSearchResultRepo>

    @Inject
    lateinit var streamingMessageRepo: Lazy<StreamingMessageRepo>

    val cookieDirector: CookieStore2 = environmentData.cookieDirector

    val mamOkHttpClientBuilderSetter: OkHttpConfigurer = environmentData.mamOkHttpClientBuilderSetter

    var isBlurUiInBackgroundEnabled: Boolean = environmentData.shouldBlurUiInBackground
        private set

    var isNassLlmModeEnabled: Boolean = false

    var nassChannelId: String? = null

    var nassChannelType: String? = null

    /**
     * The session information of the current session, or null before one is established.
     */
    val startSessionInformation: StartSessionInformation?
        get() = chatService.get().startSessionInformation

    /**
     * Takes session information handed over by the host as JSON; unreadable JSON is logged and
     * ignored.
     */
    fun setStartSessionInformation(startSessionInformationString: String) {
        val information = try {
            moshi.adapter(StartSessionInformation::class.java).fromJson(startSessionInformationString)
        } catch (e: Exception) {
            NowChatLog.e("Unable to read the start session information", e)
            null
        } ?: return
        chatService.get().startSessionInformation = information
    }

    fun getStartSessionRequest(): StartSessionRequest = chatService.get().getStartSessionRequest()

    fun setCustomThemeColors(themeColors: NowChatThemeColors) {
        themeColorSupplier.themeColors = themeColors
    }

    /**
     * Hands the host's current token to the chat and re-establishes the session with it.
     */
    fun establishUserSession(forceNewSession: Boolean = false, startNewConversation: Boolean = false): Completable =
        authManager.get().processUserToken(nowChatCallback.getToken())
            .andThen(chatService.get().establishUserSession(forceNewSession, startNewConversation))

    /**
     * Called by the host when its token was refreshed; the session is re-established with it.
     */
    fun onTokenUpdated() {
        establishUserSession(true)
            .subscribe({ NowChatLog.d("NowChat: session re-established with the updated token") },
                { NowChatLog.e("NowChat: unable to re-establish the session with the updated token", it) })
    }

    /**
     * Ends the chat session: the AMB connection is closed and the stored token removed.
     */
    fun logout() {
        chatService.get().disconnectFromAMB().onErrorComplete().subscribe()
        chatService.get().startSessionInformation = null
        authManager.get().logout()
    }

    class Builder internal constructor(
        private val application: Application,
        private val environmentData: NowChatEnvironmentData,
        val nowChatCallback: NowChatCallback,
        private val componentProvider: NowChatComponentProvider,
    ) {
        private var themeColors: NowChatThemeColors? = null
        private var logger: NowChatLogging? = null

        fun withDisableServerBranding(disableServerBranding: Boolean): Builder = apply {
            environmentData.disableServerBranding = disableServerBranding
        }

        fun withThemeColors(themeColors: NowChatThemeColors?): Builder = apply {
            this.themeColors = themeColors
        }

        fun withIsBlurUiInBackground(isBlurUiInBackground: Boolean): Builder = apply {
            environmentData.shouldBlurUiInBackground = isBlurUiInBackground
        }

        fun withLogger(logger: NowChatLogging): Builder = apply {
            this.logger = logger
        }

        /**
         * Builds the chat, fills it from a new object graph and makes it the current instance.
         */
        fun build(): NowChat {
            val chat = NowChat(application, environmentData, nowChatCallback, logger)
            val log = logger ?: object : NowChatLogging {
                override fun error(message: String, throwable: Throwable?) = Unit
                override fun debug(message: String) = Unit
                override fun info(message: String) = Unit
                override fun verbose(message: String) = Unit
                override fun warn(message: String) = Unit
                override fun fatal(message: String) = Unit
            }
            componentProvider.provideComponent(
                application,
                environmentData.baseUrl,
                environmentData.disableServerBranding,
                log,
                chat
            ).inject(chat)
            themeColors?.let { chat.setCustomThemeColors(it) }
            nowChat = chat
            return chat
        }
    }

    companion object {
        /**
         * The instance built last, or null before the host built one.
         */
        @JvmStatic
        var nowChat: NowChat? = null
            private set

        @JvmStatic
        fun builder(
            application: Application,
            environmentData: NowChatEnvironmentData,
            nowChatCallback: NowChatCallback,
            componentProvider: NowChatComponentProvider,
        ): Builder = Builder(application, environmentData, nowChatCallback, componentProvider)

        @JvmStatic
        fun isInitialized(): Boolean = nowChat != null

        /**
         * The injector of the current instance's object graph, or null before one was built.
         */
        @JvmStatic
        fun getInjector(): AndroidInjector<Any>? = nowChat?.androidInjector
    }
}
