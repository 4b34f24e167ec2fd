/*
 * Calls the platform's session-start, branding and support-queue endpoints and adapts their
 * results. A session start first fetches cookies, then posts a request. That request's context map
 * is built from customer configuration, channel providers and device facts, and some keys are
 * stripped at the end. The session and branding calls run on the io scheduler inside Firebase
 * traces that stop however the call ends. A specific 400 response is turned into
 * AuthManager.InstancePluginNotInstalledException.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.ChatConfiguration
import com.zennetec.nowchat.FirebaseTrace
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.models.SupportQueueResult
import com.zennetec.nowchat.network.AuthManager
import com.zennetec.nowchat.network.BrandingSettings
import com.zennetec.nowchat.network.PlatformService
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.network.StartSessionRequest
import com.zennetec.nowchat.utilities.LocationUtils
import com.squareup.moshi.JsonAdapter
import javax.inject.Provider
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.TimeZone

/**
 * Accesses the platform endpoints of the instance: session start, branding settings and support queues.
 */
class PlatformRepo constructor(
    private val platformService: PlatformService,
    private val deviceId: String,
    private val nowChat: NowChat,
    private val errorJsonAdapter: JsonAdapter<Map<String, Any?>>,
    private val locationUtils: LocationUtils,
    private val baseUrlProvider: Provider<String>,
    private val nassEnabledProvider: Provider<Boolean>,
    private val nassChannelTypeProvider: Provider<String>,
    private val nassChannelIdProvider: Provider<String>
) {

    /**
     * onErrorComplete turns a failed cookie fetch into plain completion, so the session start
     * still goes ahead.
     */
    private fun fetchNecessaryCookies() = platformService.fetchNecessaryCookies(baseUrlProvider.get()).onErrorComplete()

    /**
     * Returns true only for an HTTP 400 whose JSON body has error.message equal, ignoring case, to
     * the resource text. For example, {"error":{"message":"requested uri does not represent any
     * resource"}} matches. A missing body, a non-map "error" or a non-string message yields false.
     */
    private fun isInstancePluginNotInstalledException(throwable: Throwable): Boolean {
        val httpException: HttpException = throwable as? HttpException ?: return false
        if(httpException.code() != 400) return false
        val errorBodyStr = httpException.response()?.errorBody()?.source() ?: return false
        val errorMap = errorJsonAdapter.fromJson(errorBodyStr)
        // walk down the nested maps, the last key holds the message text
        val keys = arrayOf("error", "message")
        // With keys error and message, the fold maps errorMap to errorMap["error"] as a map, then
        // reads "message" from it. Any non-map step gives null.
        val msg = keys.dropLast(1).fold(errorMap) { acc, key -> acc?.get(key) as? Map<String, Any?> }?.get(keys.last()) as? String
        if(msg.equals("Requested URI does not represent any resource", true)) return true
        return false
    }

    /**
     * The cookies set is really a list of context keys that buildContextData deletes last. Only
     * the first matching branch runs, so a conversationId outranks startNewConversation, which
     * outranks the nass flag. For example, with nass enabled and a customer search_text,
     * load_active_only is set to true and then removed again.
     */
    fun getStartSessionRequest(conversationId: String? = null, startNewConversation: Boolean = false): StartSessionRequest {
        val context = mutableMapOf<String,Any>()
        val cookies = mutableSetOf<String>()
        val contextFromCustomer = nowChat.nowChatCallback.provideChatConfiguration()?.contextData ?: emptyMap()
        context.putAll(contextFromCustomer)

        val channelId = nassChannelIdProvider.get()
        if(channelId.isNullOrEmpty().not())  context["mobileChannelId"] = channelId!!
        val channelType = nassChannelTypeProvider.get()
        if(channelType.isNullOrEmpty().not()) context["mobileChannelType"] = channelType!!
        when{
            conversationId.isNullOrEmpty().not() -> {
                context["conversation"] = conversationId!!
                cookies.add("search_text")
                cookies.add("load_active_only")

            }
            startNewConversation -> {
                cookies.add("search_text")
                cookies.add("load_active_only")
            }
            nassEnabledProvider.get() -> {
                context["load_active_only"] = true
                if(contextFromCustomer.containsKey("search_text")) cookies.add("load_active_only")
            }
        }

        return StartSessionRequest(
            deviceId = deviceId,
            requestTime = Date().time,
            contextData = buildContextData(context, cookies))
    }

    /**
     * Defaults come first, then skip_load_history, then additionalContext, which overrides any
     * default with the same key. Removals run last, so a removed key is absent even if the
     * customer supplied it.
     */
    private fun buildContextData(additionalContext: Map<String,Any?> = emptyMap(), removeContextKeys: Set<String> = emptySet()): Map<String, Any?> {
        val contextData = mutableMapOf<String, Any?>(
            "deviceTimeZone" to TimeZone.getDefault().displayName,
            "global_is_geolocation_permission_granted" to locationUtils.isLocationPermissionGranted(),
            "nds_active" to true)

        nowChat.nowChatCallback.provideChatConfiguration()?.let { chatConfiguration ->
            chatConfiguration.conversationOptions?.let {
                // skip_load_history is only added when conversationOptions is non-null, and then
                // it is true exactly when FORCE_NEW_CONVERSATION is listed.
                contextData["skip_load_history"] = it.contains(ChatConfiguration.ConversationOption.FORCE_NEW_CONVERSATION)
            }
        }

        // add data from customer
        additionalContext.forEach { (key, value) ->
            contextData[key] = value
        }

        // remove excluded context keys
        removeContextKeys.forEach { key ->
            contextData.remove(key)
        }

        return contextData
    }

    /**
     * The request, including its requestTime, is built when this method is called, not when the
     * Single is subscribed. Subscribing later reuses that same request.
     */
    fun fetchStartSession(conversationId: String? = null, startNewConversation : Boolean = false): Single<StartSessionInformation> = fetchNecessaryCookies()
        .andThen(platformService.startSession(getStartSessionRequest(conversationId, startNewConversation)))
        .doOnSubscribe {
            // The trace starts at subscription, and doFinally stops it on success, error or
            // disposal.
            NowChatLog.d("PlatformRepo: Fetching start session")
            nowChat.nowChatCallback.run {
                startFirebaseTracing(FirebaseTrace.CsSessionApi.traceName, emptyMap(), FirebaseTrace.CsSessionApi.isApi)
            }
        }
        .doFinally {
            nowChat.nowChatCallback.run {
                stopFirebaseTracing(FirebaseTrace.CsSessionApi.traceName, FirebaseTrace.CsSessionApi.isApi)
            }
        }
        .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        .onErrorResumeNext {
            // The mapping sits after the scheduler switch, so callers see the dedicated exception
            // for the plugin-missing 400 and the original error otherwise.
            if(isInstancePluginNotInstalledException(it))
                Single.error(AuthManager.InstancePluginNotInstalledException())
            else
                Single.error(it)
        }

    /**
     * The trace wraps the branding fetch the same way as the session call, but no observeOn is
     * applied here.
     */
    fun getBrandingSettings(): Single<BrandingSettings> = platformService
        .fetchBranding()
        .doOnSubscribe{
            nowChat.nowChatCallback.run {
                startFirebaseTracing(FirebaseTrace.SettingsApi.traceName, emptyMap(), FirebaseTrace.SettingsApi.isApi)
            }
        }
        .subscribeOn(Schedulers.io())
        .doFinally {
            nowChat.nowChatCallback.run {
                stopFirebaseTracing(FirebaseTrace.SettingsApi.traceName, FirebaseTrace.SettingsApi.isApi)
            }
        }

    /**
     * No scheduler or tracing is applied, unlike the other fetches. The raw result is converted by
     * SupportQueueResult.to.
     */
    fun getSupportQueue(conversationId: String, supportQueueId: String) = platformService
        .fetchSupportQueue(conversationId = conversationId, supportQueueId = supportQueueId).map { SupportQueueResult.to(it) }
}
