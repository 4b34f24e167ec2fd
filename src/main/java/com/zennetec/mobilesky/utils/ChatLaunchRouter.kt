/*
 * Prepares and launches chat sessions from chat action models. Server properties are read through
 * a provider on each call. A JSON record context is turned into routing data only when the server
 * version is not Vancouver or below. Start-session requests are tagged with the chat button's id
 * when mobile chat properties exist, and the launch is either a chat-button launch or a silent
 * one, depending on whether the channel is enabled.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zennetec.nowchat.network.StartSessionRequest
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel
import app.core2.ServerVersion
import app.core2.ServiceNowManager
import javax.inject.Provider

class ChatLaunchRouter(
    private val apiVersion: ServerVersion,
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>,
    private val chatLauncher: VirtualAgentLauncher,
    private val serviceNow: ServiceNowManager
) {
    private val recordIdKey: String = "RecordId"
    private val tableNameKey: String = "TableName"
    private val contextTypeKey: String = "ContextType"
    private val contextIdKey: String = "context_id"
    private val contextTableKey: String = "context_table"
    private val routeKey: String = "route"

    private fun withMobileChannel(
        chatActionModel: ChatActionModel,
        startSessionRequest: StartSessionRequest
    ): StartSessionRequest {
        // Without an action id, the request is returned unchanged. Otherwise the context map is
        // copied into a new mutable map, and a new request is built with copy, so the original
        // request's map is not written to.
        val chatActionId = chatActionModel.id ?: return startSessionRequest
        val requestContext = startSessionRequest.contextData.toMutableMap()
        requestContext["mobileChannelType"] = "chat_button"
        requestContext["mobileChannelId"] = chatActionId
        return startSessionRequest.copy(
            contextData = requestContext
        )
    }

    /**
     * Returns the field only when it is a JSON string primitive; numbers, booleans, objects,
     * arrays and missing fields all give null.
     */
    private fun getStringField(context: JsonObject, field: String): String? {
        val element = context.get(field)
        return if (element != null && element.isJsonPrimitive && element.asJsonPrimitive.isString) {
            element.asString
        } else {
            null
        }
    }

    private fun isChatEnabled(chatActionModel: ChatActionModel): Boolean {
        // The provider is queried on every call rather than holding one instance.
        val serverProps = serverPropertiesRepoProvider.get()
        return serverProps.isChatChannelEnabled(chatActionModel.id)
    }

    fun buildSessionContext(context: JsonElement?): Map<String, Any>? {
        // Example on a newer server: for
        // {"ContextType":"record","RecordId":"abc","TableName":"incident"} the result is
        // context_id=abc, context_table=incident, route=record. Missing or non-string ids are
        // simply left out. Older servers or non-record contexts give null.
        if (!apiVersion.isVancouverOrBelow() && isRecordContext(context)) {
            return HashMap<String, Any>().apply {
                if (context != null && context.isJsonObject) {
                    val contextObject = context.asJsonObject
                    getStringField(contextObject, recordIdKey)?.let {
                        put(contextIdKey, it)
                    }
                    getStringField(contextObject, tableNameKey)?.let {
                        put(contextTableKey, it)
                    }
                    put(
                        routeKey,
                        "record"
                    )
                }
            }
        }
        return null
    }

    fun createStartSessionRequest(chatActionModel: ChatActionModel): StartSessionRequest? {
        val startSessionRequest = serviceNow.startSessionRequest ?: return null
        return if (serverPropertiesRepoProvider.get().hasMobileChatProperties()) {
            withMobileChannel(chatActionModel, startSessionRequest)
        } else {
            startSessionRequest
        }
    }

    fun isRecordContext(context: JsonElement?): Boolean {
        if (context is JsonObject && context.has(contextTypeKey)) {
            // The comparison ignores case, so "record" and "RECORD" both count as a record
            // context.
            return context[contextTypeKey].asString.equals("RECORD", true)
        }
        return false
    }

    fun launchChat(context: Context, chatActionModel: ChatActionModel) {
        // Enabled channels go through the chat-button launch; otherwise the chat opens through
        // launchChatWithoutSearch.
        if (isChatEnabled(chatActionModel)) {
            chatLauncher.launchChatButton(context, chatActionModel.id)
        } else {
            chatLauncher.launchChatSilently(context, chatActionModel.id)
        }
    }
}
