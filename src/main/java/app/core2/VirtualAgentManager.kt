/*
 * Connects the NowChat chat SDK to the app: it builds a chat instance from the current
 * environment, opens the chat screen, and answers the SDK's callbacks with app policies, network
 * settings, headers, analytics and theme colors. onFlagChanged calls setupNowChat, which stores
 * the environment and builds nowChat; the launch methods then set mode and channel on that
 * instance and start ChatActivity. The inner ChatCallback serves later SDK requests from the
 * shared environment, searchContext and globalSearchArgs fields. Theme changes flow from the
 * repository through ThemeColorCollector into the live instance as hex strings. Instance switches
 * and failed token refreshes log the chat out.
 */
package app.core2

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import androidx.appcompat.app.AppCompatActivity

import app.browser.CollectionPolicy
import app.mobile.TransactionSourceHelper
import app.state.ThemeColors
import app.state.ActiveThemeColorsRepository
import app.trace.metadata.toAttributeKeyMap
import app.ui.SnackbarBuilder
import app.ui.Severity
import app.res.ResourceIds3

import torvivex.domain.DeviceRegistrationManager
import torvivex.domain.WebViewClientNetworkTokenHandler

import com.google.android.material.snackbar.Snackbar
import com.zennetec.nowchat.AuthToken
import com.zennetec.nowchat.ChatConfiguration
import com.zennetec.nowchat.FirebaseTrace
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatCallback
import com.zennetec.nowchat.NowChatEnvironmentData
import com.zennetec.nowchat.NowChatExitCode
import com.zennetec.nowchat.NowChatLogging
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.TraceAttribute
import com.zennetec.nowchat.TrackEvent
import com.zennetec.nowchat.TrackPropertyKeys
import com.zennetec.nowchat.UnreadMessageCountPoller
import com.zennetec.nowchat.di.NowChatComponentProvider
import com.zennetec.nowchat.network.StartSessionRequest
import com.zennetec.nowchat.ui.ChatActivity
import com.zennetec.sdk.auth.InstanceSwitchReason

import java.util.Timer

import javax.net.SocketFactory

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import kotlinx.coroutines.flow.FlowCollector

import okhttp3.ConnectionSpec

import logging.Logger

/**
 * Until setupNowChat has run, nowChat is null, so every nowChat?. call in this class does nothing
 * and the getters return null.
 */
class VirtualAgentManager(
    context: Context,
    private val serviceNow: ServiceNowManager,
    private val transactionSourceHelper: TransactionSourceHelper,
    private val performanceTracker: dagger.Lazy<TrackingEvents>,
    private val nowChatForegroundNotifier: EventTrigger,
    private val mamPolicies: CollectionPolicy,
    private val deviceRegistrationManager: DeviceRegistrationManager,
    private val webViewClientNetworkTokenHandler: WebViewClientNetworkTokenHandler,
    private val componentProvider: NowChatComponentProvider,
    private val activeThemeColorsRepository: ActiveThemeColorsRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val searchLauncher: SearchNavigator
) : InstanceSwitchListener {
    /**
     * The application context is kept because setupNowChat casts it to Application when building
     * the chat.
     */
    private val appContext = context.applicationContext

    /**
     * Message used when logging out after a failed token refresh.
     */
    private var title: String = context.getString(StringIds.logoutTitle)

    /**
     * The instance of [NowChat] we will initialize and provide to clients.
     */
    private var nowChat: NowChat? = null

    /**
     * The primary dependency provider we use to support runtime instance switching.
     *
     * @see AppComponent
     */
    private var environment: AppComponent? = null

    /**
     * A listener notified when the chat's network connection changes.
     */
    private var sessionListener: NetworkListener? = null

    /**
     * The scope in which to make suspending calls.
     */
    private val scope = CoroutineScope(coroutineDispatcher)

    /**
     * Holds search text, search type and any extra keys from setContextMap. launchChat,
     * trackAnalyticsEvent and provideChatConfiguration read it, setContextMap replaces it, and
     * getStartSessionRequest empties it.
     */
    private val searchContext = mutableMapOf<String, Any>()

    /**
     * If provided, this will contain the most recently used args for launching search.
     */
    private var globalSearchArgs: Bundle? = null

    /**
     * Initialize the VirtualAgentManager and register for events of interest.
     */
    init {
        // Registration happens before any chat exists; the chat instance is only created later,
        // when onFlagChanged reaches setupNowChat.
        serviceNow.addListener(this)
        /**
         * Collect and update when the ThemeColor changes.
         */
        scope.launch {
            // Colors emitted while nowChat is still null are dropped. This is harmless because
            // setupNowChat reads the repository's current colors when it builds the chat.
            activeThemeColorsRepository.themeColorsFlow
                .collect((ThemeColorCollector()))
        }
    }

    /**
     * One callback object is passed to every chat built in setupNowChat, so it always reads the
     * manager's current fields rather than a snapshot.
     */
    private val nowChatCallback = ChatCallback()

    /**
     * Channel type and id are passed through only when mobile chat properties exist; otherwise
     * both are cleared. For example, with no such properties, launching with type "x" and id "y"
     * leaves both null on the chat. The activity starts even when nowChat is null.
     */
    private fun launchChat(
        context: Context,
        isNassLlmModeEnabled: Boolean,
        channelType: String?,
        channelId: String?
    ) {
        // A missing propertiesComponent counts as having no chat properties.
        val hasChatProps: Boolean = serviceNow.propertiesComponent?.hasMobileChatProperties() == true
        nowChat?.isNassLlmModeEnabled = isNassLlmModeEnabled
        nowChat?.nassChannelType = if (hasChatProps) channelType else null
        nowChat?.nassChannelId = if (hasChatProps) channelId else null
        // Uses the callback held by nowChat. If nowChat is null, neither the launch event nor the
        // trace is recorded.
        nowChat?.nowChatCallback?.apply {
            // isNassLlmModeEnabled is set above before this call, so trackAnalyticsEvent labels
            // this launch "NASS LLM" in that mode.
            trackAnalyticsEvent(
                event = TrackEvent.VIRTUAL_AGENT_CHAT_LAUNCHED
            )
            // The response-time trace starts only for a search-driven launch, meaning LLM mode is
            // on and searchContext holds search text.
            if (isNassLlmModeEnabled && searchContext.containsKey(SEARCH_TEXT)) {
                startFirebaseTracing(
                    name = FirebaseTrace.VaResponseTimeFromSearch.traceName,
                    attributes = mapOf(TraceAttribute.ChatExperienceType.attributeName to "NASS"),
                    isApiTrace = FirebaseTrace.VaResponseTimeFromSearch.isApi,
                    isVisibleForDebugDrawer = true
                )
            }
        }
        ChatActivity.start(context)
    }

    /**
     * The args are stored after the launch and stay until the next global search launch.
     * launchChatWithoutSearch does not clear them, so performSearch can still use the previous
     * args.
     */
    fun launchGlobalSearch(context: Context, channelType: String?, channelId: String?, globalSearchArgs: Bundle?) {
        launchChat(context, true, channelType, channelId)
        this.globalSearchArgs = globalSearchArgs
    }

    fun launchChatWithoutSearch(context: Context, channelType: String?, channelId: String?) {
        launchChat(context, false, channelType, channelId)
    }

    /**
     * Masks off the alpha byte and prints six upper-case hex digits. For example, 0xFF336699
     * becomes 0x336699, which prints as "#336699", and 0 prints as "#000000".
     */
    fun Int.toHexColor(): String {
        return String.format("#%06X", 0xFFFFFF and this)
    }

    /**
     * Replaces the whole map rather than merging into it, so keys from an earlier call do not
     * survive.
     */
    fun setContextMap(contextMap: Map<String, Any>) {
        searchContext.clear()
        searchContext += contextMap
    }

    /**
     * The environment is stored first, so callbacks fired by the new chat see it. Calling this
     * again replaces nowChat without logging out the previous instance. Background blur is off
     * when propertiesComponent is null.
     */
    private fun setupNowChat(environment: AppComponent) {
        Logger.debug("Initializing VA with url " + environment.environmentURL)
        this.environment = environment
        val nowChatInput = NowChatEnvironmentData(
            environment.environmentURL,
            environment.getCookieStore(),
            environment.getOkHttpConfigurer(),
            serviceNow.propertiesComponent?.isSecurityBlurredInBackground == true,
            true
        )
        // The builder takes the current repository colors; later changes arrive through
        // ThemeColorCollector.
        val builder = NowChat.builder(
            appContext as Application,
            nowChatInput,
            nowChatCallback,
            componentProvider
        )
            .withDisableServerBranding(nowChatInput.disableServerBranding)
            .withThemeColors(activeThemeColorsRepository.themeColors.toThemeColors())
            .withIsBlurUiInBackground(nowChatInput.shouldBlurUiInBackground)
            .withLogger(LoggingAdapter())
        nowChat = builder.build()
    }

    private inner class ChatCallback : NowChatCallback {
        override fun didEndSessionWithId(sessionId: String) = Unit

        override fun loadUri(uri: Uri, context: Context) {
            // Hands the link to serviceNow; the result of canHandle is not passed back to the SDK.
            serviceNow.canHandle(uri, context)
        }

        override fun getToken(): AuthToken {
            // The token value is empty when there is no environment or no stored token.
            val refreshToken = environment?.authenticationManager?.refreshToken
            return AuthToken(AuthToken.Type.ACCESS, refreshToken ?: "", AuthToken.TokenType.OAuthAccess)
        }

        override fun authBecameInvalid() {
            Logger.error("authBecameInvalid")
            // If there is no environment or authentication manager, nothing subscribes, so the
            // chat is neither refreshed nor logged out. Each new token tells the chat it was
            // updated, and a refresh error goes to TokenRefreshErrorHandler.
            environment?.authenticationManager?.accessTokenObservable?.subscribe({ token ->
                nowChat?.onTokenUpdated()
            }, TokenRefreshErrorHandler())
        }

        override fun provideSocketFactory(): SocketFactory = serviceNow.socketFactory

        /**
         * Returns serviceNow.listeners as-is as the connection specs.
         */
        override fun provideConnectionSpec(): MutableList<ConnectionSpec>? = serviceNow.listeners

        override fun isFileCollectionBlocked(): Boolean = mamPolicies.isFileCollectionBlocked

        override fun onVisible() = nowChatForegroundNotifier.emit()

        override fun onWebViewInterceptRequest(request: WebResourceRequest?) {
            request?.let { webViewClientNetworkTokenHandler.onInterceptRequest(it) }
        }

        override fun onReceivedWebViewErrorResponse(errorResponse: WebResourceResponse?): Boolean =
            webViewClientNetworkTokenHandler.handleErrorResponse(errorResponse)

        override fun provideProgressView(context: Context): View =
            serviceNow.settings?.provideProgressView(context) ?: android.widget.ProgressBar(context)

        override fun isPhotoCollectionBlocked(): Boolean = mamPolicies.isPhotoCollectionBlocked

        override fun isGalleryCollectionBlocked(): Boolean = mamPolicies.isGalleryCollectionBlocked

        override fun shouldHonorDeviceTimeFormat(): Boolean =
            serviceNow.propertiesComponent?.isUseDeviceSettingsForDateTimeFormats ?: false

        override fun isLocationCollectionBlocked(): Boolean = mamPolicies.isLocationCollectionBlocked

        /**
         * Outbound data export is reported as blocked exactly when the tracking policy is blocked.
         */
        override fun isOutboundDataExportBlocked(): Boolean = mamPolicies.isTrackingBlocked

        override fun provideCustomHttpHeaders(): MutableMap<String, String> {
            // The API version is updated before the header value is read, so the source header
            // reflects the current environment info.
            transactionSourceHelper.updateApiVersion(serviceNow.environmentInfo, appContext)
            val httpHeaders = mutableMapOf(
                transactionSourceHelper.sourceHeaderName to transactionSourceHelper.headerValue
            )
            // runBlocking holds the calling thread until the device token call returns. When it
            // returns null, the token header is left out. With no environment, a null URL is
            // passed.
            runBlocking { deviceRegistrationManager.generateCachedDeviceNetworkToken(environment?.environmentURL) }?.let {
                httpHeaders["glide_tdn_tkn"] = it
            }
            return httpHeaders
        }

        override fun showSnackbar(
            rootView: View,
            message: String,
            duration: Int,
            style: Severity
        ): Boolean {
            // The snackbar takes the current theme colors. The method always returns true,
            // reporting to the SDK that it showed the message.
            SnackbarBuilder.createFromText(
                message,
                duration,
                style,
                activeThemeColorsRepository.themeColors
            ).setActionResource(ResourceIds3.snackbar_action) {
                this.dismissSnackbar(it)
            }.show(rootView)
            return true
        }

        private fun dismissSnackbar(snackbar: Snackbar) = Unit

        /**
         * With no session listener set, network changes are dropped.
         */
        override fun onNetworkConnected(timer: Timer) {
            sessionListener?.onNetworkConnected(timer)
        }

        override fun onNetworkDisconnected(timer: Timer, activity: AppCompatActivity) {
            sessionListener?.onNetworkDisconnected(timer, activity)
        }

        override fun provideChatConfiguration(): ChatConfiguration {
            // Analytics properties go in first and searchContext second, so a key present in both
            // takes the search value. For example, if both hold "source", the searchContext entry
            // wins.
            val config = mutableMapOf<String, Any>()
            environment?.getAnalyticsProperties()?.let { config.putAll(it) }
            config.putAll(searchContext)
            return ChatConfiguration(null, null, null, null, config)
        }

        override fun trackAnalyticsEvent(
            event: TrackEvent,
            properties: Map<TrackPropertyKeys, Any>?,
            addSearchInfo: Boolean
        ) {
            // The caller's map is copied so it is not modified; a null map becomes empty.
            val propertiesMutable = properties?.toMutableMap() ?: mutableMapOf()
            // Only search text and search type are copied, under the SEARCH_QUERY and SEARCH_TYPE
            // keys. They override the same keys already in properties.
            if (addSearchInfo) {
                val chatProperties = mutableMapOf<TrackPropertyKeys, Any>()
                searchContext[SEARCH_TEXT]?.let {
                    chatProperties[TrackPropertyKeys.SEARCH_QUERY] = it
                }
                searchContext[SEARCH_TYPE]?.let {
                    chatProperties[TrackPropertyKeys.SEARCH_TYPE] = it
                }
                propertiesMutable.putAll(chatProperties)
            }
            // Add type on the actual event
            if (event == TrackEvent.VIRTUAL_AGENT_CHAT_LAUNCHED) {
                // In LLM mode the type is "NASS LLM". Otherwise an existing String CHAT_TYPE is
                // kept; a missing or non-String value becomes an empty string, so the launch event
                // always carries the key.
                val chatType = if (nowChat?.isNassLlmModeEnabled == true) {
                    "NASS LLM"
                } else {
                    (propertiesMutable[TrackPropertyKeys.CHAT_TYPE] as? String)
                }

                propertiesMutable[TrackPropertyKeys.CHAT_TYPE] = chatType ?: ""
            }
            // Keys are turned into their keyString names before sending. With no environment, the
            // event is not sent.
            environment?.getAppseeAnalytics()?.trackEventWithScreen(
                event.eventString,
                propertiesMutable.mapKeys { entry -> entry.key.keyString }
            )
        }

        override fun startFirebaseTracing(
            name: String,
            attributes: Map<String, String>,
            isApiTrace: Boolean,
            isVisibleForDebugDrawer: Boolean
        ) {
            // The lazy tracker is resolved on the first trace call, not when the manager is built.
            performanceTracker.get().trackStart(
                name,
                attributes.toAttributeKeyMap(),
                isApiTrace,
                isVisibleForDebugDrawer
            )
        }

        override fun stopFirebaseTracing(
            name: String,
            isApiTrace: Boolean,
            isVisibleForDebugDrawer: Boolean
        ) {
            performanceTracker.get().trackStop(name, isApiTrace, isVisibleForDebugDrawer)
        }

        /**
         * Nothing to do when the chat exits.
         */
        override fun onExit(exitCode: NowChatExitCode) = Unit

        /**
         * Perform a search with the most recently used global search args.
         *
         * @param searchTerm to search for.
         * @return `true` if we were able to honor this request, `false` otherwise.
         */
        override fun performSearch(searchTerm: String, context: Context): Boolean {
            if (globalSearchArgs == null) {
                return false
            }
            searchLauncher.launchSearch(context, globalSearchArgs!!, searchTerm)
            return true
        }

        /**
         * Logs the failure and logs out when the token refresh fails.
         */
        private inner class TokenRefreshErrorHandler : io.reactivex.rxjava3.functions.Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                Logger.error("NowChat unable to refresh token - logging out")
                // The chat logs out first, then the app's active session ends with the stored
                // title message.
                nowChat?.logout()
                serviceNow.logoutActiveWithMessage(title)
            }
        }
    }

    override fun onSwitchStart(environment: AppComponent) = Unit

    /**
     * Logs the chat out when the active instance logged out or when the completed switch involves
     * the environment the chat was built with. The chat is not rebuilt here.
     */
    override fun onSwitchComplete(environment: AppComponent, instanceSwitchReason: InstanceSwitchReason) {
        if (
            instanceSwitchReason is InstanceSwitchReason.ActiveInstanceLogout ||
            environment == this.environment
        ) {
            nowChat?.logout()
        }
    }

    override fun onEvent() = Unit

    override fun onFlagChanged(isAuthorized: Boolean) {
        // Rebuilds the chat whenever the flag changes, whatever the value of isAuthorized. With no
        // current environment, the existing chat is kept.
        serviceNow.environment?.let { setupNowChat(it) }
    }

    /**
     * Clears the context map and returns the chat's StartSessionRequest.
     */
    fun getStartSessionRequest(): StartSessionRequest? {
        // The context is cleared even when nowChat is null and null is returned.
        setContextMap(emptyMap())
        return nowChat?.getStartSessionRequest()
    }

    fun getUnreadMessageCountPoller(): UnreadMessageCountPoller? = nowChat?.unreadMessageCountPoller

    fun getSessionListener(): NetworkListener? = sessionListener

    fun setSessionListener(sessionListener: NetworkListener?) {
        this.sessionListener = sessionListener
    }

    fun setStartSessionInformation(startSessionInformationString: String) {
        nowChat?.setStartSessionInformation(startSessionInformationString)
    }

    /**
     * Pushes each emitted color set into the running chat, converted through ThemeColorsAdapter.
     */
    private inner class ThemeColorCollector : FlowCollector<ThemeColors> {
        override suspend fun emit(value: ThemeColors) {
            nowChat?.setCustomThemeColors(value.toThemeColors())
        }
    }

    private fun ThemeColors.toThemeColors(): NowChatThemeColors = ThemeColorsAdapter(this)

    /**
     * Each getter reads the wrapped ThemeColors when it is accessed and formats the value as
     * "#RRGGBB" without alpha. screenHeaderText is read from screenHeaderTextColor.
     */
    private inner class ThemeColorsAdapter(private val themeColors: ThemeColors) : NowChatThemeColors {
        override val textActionable: String get() = themeColors.textActionable.toHexColor()
        override val separatorSecondary: String get() = themeColors.separatorSecondary.toHexColor()
        override val brandBackground: String get() = themeColors.brandBackground.toHexColor()
        override val destructive: String get() = themeColors.destructive.toHexColor()
        override val backgroundPrimaryActionable: String get() = themeColors.backgroundPrimaryActionable.toHexColor()
        override val textTertiary: String get() = themeColors.textTertiary.toHexColor()
        override val alertModerate3: String get() = themeColors.alertModerate3.toHexColor()
        override val highlightBlue: String get() = themeColors.highlightBlue.toHexColor()
        override val alertCritical0: String get() = themeColors.alertCritical0.toHexColor()
        override val textSecondary: String get() = themeColors.textSecondary.toHexColor()
        override val navigation: String get() = themeColors.navigation.toHexColor()
        override val backgroundSecondaryActionable: String get() = themeColors.backgroundSecondaryActionable.toHexColor()
        override val secondary: String get() = themeColors.secondary.toHexColor()
        override val alertInfoTwo: String get() = themeColors.alertInfoTwo.toHexColor()
        override val notification: String get() = themeColors.notification.toHexColor()
        override val brand: String get() = themeColors.brand.toHexColor()
        override val primary: String get() = themeColors.primary.toHexColor()
        override val alertCritical3: String get() = themeColors.alertCritical3.toHexColor()
        override val borderTertiary: String get() = themeColors.borderTertiary.toHexColor()
        override val screenHeaderText: String get() = themeColors.screenHeaderTextColor.toHexColor()
        override val alertInfoZero: String get() = themeColors.alertInfoZero.toHexColor()
        override val shadow: String get() = themeColors.shadow.toHexColor()
        override val backgroundTertiary: String get() = themeColors.backgroundTertiary.toHexColor()
        override val backgroundSecondary: String get() = themeColors.backgroundSecondary.toHexColor()
        override val highlightGray: String get() = themeColors.highlightGray.toHexColor()
        override val linkSecondary: String get() = themeColors.linkSecondary.toHexColor()
        override val textPrimary: String get() = themeColors.textPrimary.toHexColor()
        override val separatorTertiary: String get() = themeColors.separatorTertiary.toHexColor()
        override val linkPrimary: String get() = themeColors.linkPrimary.toHexColor()
        override val backgroundPrimary: String get() = themeColors.backgroundPrimary.toHexColor()
    }

    /**
     * Verbose and debug both go to Logger.debug, and fatal goes to Logger.error; every message
     * gets the default tag prepended.
     */
    private class LoggingAdapter : NowChatLogging {
        override fun verbose(message: String) {
            Logger.debug(prependDefaultTag(message))
        }

        override fun debug(message: String) {
            Logger.debug(prependDefaultTag(message))
        }

        override fun info(message: String) = Logger.info(prependDefaultTag(message))

        override fun fatal(message: String) = Logger.error(prependDefaultTag(message))

        override fun warn(message: String) = Logger.warn(prependDefaultTag(message))

        /**
         * The message is logged first, then the throwable, if present, is logged as an exception.
         */
        override fun error(message: String, throwable: Throwable?) =
            Logger.error(prependDefaultTag(message))
            .run { throwable?.let { Logger.exception(throwable) } ?: Unit }
    }

    companion object {
        /**
         * Keys into searchContext that are read by launchChat and trackAnalyticsEvent.
         */
        private const val SEARCH_TEXT = "search_text"
        private const val SEARCH_TYPE = "search_type"
    }
}
