/*
 * Turns a user's answer stored in a ConversationItem into a ChatMessage and posts it to the
 * current channel through PlatformService, recording its delivery status in ChatRepo.
 * publishResponse is the entry point. It may first start a Firebase trace for LLM sessions, then
 * chooses the live-agent or virtual-agent builder according to isLiveAgentItem. The virtual-agent
 * path takes the map produced by toResponse and writes the device type, input mode and decoded
 * answer under its richControl entry. Both paths decode the stored responseData JSON with Moshi
 * Option adapters. Status moves to PENDING on subscribe, then to FAILED or DELIVERED_OR_NA.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.utilities.getNestedValue
import com.zennetec.nowchat.FirebaseTrace
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.TraceAttribute
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.DeviceType
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.repo.ResponseType
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.viewmodeltransformers.TransformerUtils
import com.zennetec.nowchat.utilities.TAG
import com.zennetec.nowchat.utilities.isMultiSelect
import com.zennetec.nowchat.utilities.retryIfAuthTokenExpired
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.reflect.ParameterizedType

class ChatMessagePublisher(
    private val platformService: PlatformService,
    private val moshi: Moshi,
    private val chatRepo: ChatRepo,
    private val channelId: javax.inject.Provider<String?>,
    private val sessionIdProvider: javax.inject.Provider<String?>,
    private val nowChat: dagger.Lazy<NowChat>,
    private val chatService: ChatService
) {
    /**
     * Uses Option<Any?> so that the decoded value keeps whatever JSON type it had. This type and
     * the list type below are built once and reused on every call.
     */
    private val genericOptionType: ParameterizedType =
        Types.newParameterizedType(Option::class.java, Any::class.java)
    private val listGenericOptionType: ParameterizedType =
        Types.newParameterizedType(List::class.java, genericOptionType)

    /**
     * Returns null when the item's data is not a mutable map. Otherwise the response map is
     * enriched by addResponseValue before it is converted.
     */
    private fun buildVirtualAgentChatMessage(conversationItem: ConversationItem): ChatMessage? {
        NowChatLog.d("$TAG buildVirtualAgentChatMessage: sessionId=${sessionIdProvider.get()}")
        val data = conversationItem.data as? MutableMap<String, Any?>
        return data?.let {
            val response = it.toResponse(sessionIdProvider.get(), conversationItem.responseDataMessageId.orEmpty())
            val responseMap = response.addResponseValue(conversationItem)
            responseMap.toChatMessage()
        }
    }

    /**
     * Mutates the receiver and also returns it. It always sets deviceType, copies inputMode into
     * richControl and clears richControl.value, then fills in the answer according to the item
     * type.
     */
    private fun MutableMap<String, Any?>.addResponseValue(conversationItem: ConversationItem): MutableMap<String, Any?> {
        // Add the device type to the response
        this["deviceType"] = DeviceType.ANDROID.stringValue.orEmpty()
        (this.getNestedValue<Any?>(*arrayOf("richControl")) as? MutableMap<String, Any?>)
            ?.let {
                // add inputMode into the richControl
                NowChatLog.d("AMBPublisher: Adding inputMode : ${conversationItem.inputMode} to the richControl")
                it["inputMode"] = conversationItem.inputMode
            }
        (this.getNestedValue<Any?>(*arrayOf("richControl")) as? MutableMap<String, Any?>)
            ?.set("value", null)
        // A "load more" request bumps the paging index and ignores responseData. For example, a
        // uiMetadata index decoded as 2.0 is sent as the Int 3.
        if (conversationItem.type == MessageType.MULTI_PART_CONTROL_MESSAGE) {
            (this.getNestedValue<Any?>(
                *arrayOf(
                    "richControl",
                    "uiMetadata"
                )
            ) as? MutableMap<String, Any?>)?.let {
                (it["index"] as? Double)?.let { index ->
                    it["index"] = index.toInt() + 1
                }
            }
            (this.getNestedValue<Any?>(*arrayOf("richControl")) as? MutableMap<String, Any?>)
                ?.set("value", "load more")
            return this
        }
        // Without responseData the map keeps only the device type, the input mode and the cleared
        // value.
        conversationItem.responseData?.let { raw ->
            var cantAnswer = false
            conversationItem.data?.let { map ->
                cantAnswer = map.getNestedValue<Any?>(
                    *arrayOf(
                        "richControl",
                        "cantAnswer"
                    )
                ) as? Boolean ?: false
            }

            // A multi-select list picker stores a JSON array of options, so the value becomes the
            // list of their values. When cantAnswer is set, the data is decoded as a single option
            // instead.
            val value = if (conversationItem.type == MessageType.LIST_PICKER_CONTROL_MESSAGE
                && conversationItem.isMultiSelect()
                && !cantAnswer
            ) {
                moshi.adapter<List<Option<Any?>>>(listGenericOptionType).fromJson(raw)
                    ?.map { option -> option.value }
            } else {
                moshi.adapter<Option<Any?>>(genericOptionType).fromJson(raw)
                    ?.value
            }
            // Moshi parses any number as Double, so convert it back to a Long
            val finalValue = if (value is Double) {
                // A fraction is truncated here, so 42.0 becomes 42 and 3.7 becomes 3.
                value.toLong()
            } else value

            // NLU responses carry the answer as search text instead of value
            var key = "value"
            // For NLU responses the answer is written to richControl.searchText rather than value.
            if (conversationItem.responseType == ResponseType.NLU) {
                (this.getNestedValue<Any?>(
                    *arrayOf("richControl")
                ) as? MutableMap<String, Any?>)
                    ?.set("value", null)
                key = "searchText"
            }
            // A skipped item sends null under the chosen key. A null decoded value leaves the key
            // as it was.
            if (TransformerUtils.isSkipped(conversationItem)) {
                (this.getNestedValue<Any?>(
                    *arrayOf("richControl")
                ) as? MutableMap<String, Any?>)
                    ?.set(key, null)
            } else {
                finalValue?.let {
                    (this.getNestedValue<Any?>(
                        *arrayOf("richControl")
                    ) as? MutableMap<String, Any?>)
                        ?.set(key, finalValue)
                }
            }
        }
        return this
    }

    /**
     * Builds the live-agent message. It returns null whenever conversationId, the session id or
     * taskId is missing.
     */
    private fun buildLiveAgentChatMessage(conversationItem: ConversationItem): ChatMessage? {
        val optionStringType: ParameterizedType =
            Types.newParameterizedType(Option::class.java, String::class.java)
        val adapter = moshi.adapter<Option<String>>(optionStringType)

        // An empty string is used when responseData is absent or the decoded option has no value.
        val answer = conversationItem.responseData?.let {
            val option = adapter.fromJson(it)
            option?.value
                ?: ""
        } ?: ""

        // A rich control other than FileUpload is sent as a plain SimpleLiveAgentMessage with the
        // answer text.
        if (conversationItem.type.controlType is RichControl &&
            (conversationItem.type.controlType as RichControl).uiType != "FileUpload"
        ) {
            conversationItem.conversationId?.let { conversationId ->
                val messageId = conversationItem.messageId
                sessionIdProvider.get()?.let { sessionId ->
                    conversationItem.taskId?.let { taskId ->
                        val date = conversationItem.date
                        val message = SimpleLiveAgentMessage(
                            messageId,
                            taskId,
                            sessionId,
                            conversationId,
                            answer,
                            date
                        )
                        return ChatMessage(message)
                    }
                }
            }
            return null
        }
        conversationItem.conversationId?.let { conversationId ->
            val messageId = conversationItem.messageId
            sessionIdProvider.get()?.let { sessionId ->
                conversationItem.taskId?.let { taskId ->
                    val date = conversationItem.date
                    var control: RichControl? = null
                    // Only FileUpload rich controls reach this point, because every other rich
                    // control returned above. Non-rich items leave control as null.
                    if (conversationItem.type.controlType is RichControl) {
                        val controlType = conversationItem.type.controlType as RichControl
                        val uiMetadata: UIMetadataControl?
                        val model: Model?
                        if (controlType.uiType == "FileUpload") {
                            // A file upload carries fixed image metadata and the live_agent_upload
                            // model so the agent sees it as an uploaded file.
                            uiMetadata = UIMetadataControl("image", "The user has uploaded a file.", true)
                            model = Model("live_agent_upload", "field")
                        } else {
                            model = null
                            uiMetadata = null
                        }
                        control = controlType.copy(
                            value = answer,
                            model = model,
                            uiMetaData = uiMetadata
                        )
                    }
                    val message = LiveAgentMessage(
                        messageId,
                        taskId,
                        sessionId,
                        conversationId,
                        answer,
                        date,
                        richControl = control
                    )

                    return ChatMessage(message)
                }
            }
        }
        return null
    }

    /**
     * Traces first, then builds and posts the message. Nothing is posted when the builder returns
     * null.
     */
    fun publishResponse(conversationItem: ConversationItem) {
        val startSessionInformation = chatService.startSessionInformation
        val modelType = startSessionInformation?.modelType
        val isNassEnabled = nowChat.get().isNassLlmModeEnabled
        // A trace starts only when the session model is LLM and the item carries a RichControl.
        // The driver attribute is NASS or NAVA depending on the NASS flag.
        if (modelType == ModelType.LLM){
            val responseDriverId = if (isNassEnabled){
                "NASS"
            } else {
                "NAVA"
            }
            when(conversationItem.type.controlType){
                is RichControl -> {
                    nowChat.get().nowChatCallback.startFirebaseTracing(
                        FirebaseTrace.VaResponseTimeFromConversation.traceName,
                        mapOf(
                            TraceAttribute.ConversationId.attributeName to (conversationItem.conversationId
                                ?: ""),
                            TraceAttribute.ChatExperienceType.attributeName to responseDriverId
                        ),
                        FirebaseTrace.VaResponseTimeFromConversation.isApi,
                        true
                    )
                }
                else -> {
                    NowChatLog.d("Received ControlType of ${conversationItem.type.controlType}, not sending trace");
                }
            }
        } else{
            NowChatLog.d("Received ModelType of $modelType, not sending trace");
        }

        val message: ChatMessage? =
            if (conversationItem.isLiveAgentItem) {
                buildLiveAgentChatMessage(
                    conversationItem
                )
            } else {
                NowChatLog.d("${TAG} buildVirtualAgentChatMessage with conversation item $conversationItem")
                buildVirtualAgentChatMessage(
                    conversationItem
                )
            }
        message?.let {
            // Without a channel id the method returns early, so nothing is posted and the item's
            // status stays unchanged.
            val channelId = this.channelId.get() ?: return
            val log = platformService
                .postMessage(channelId, message)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .retryIfAuthTokenExpired()
                .doOnSubscribe {
                    conversationItem.responseDeliveredStatus = ResponseDeliveredStatus.PENDING
                    chatRepo.updateConversationItem(conversationItem)
                }
            // Either terminal event writes the final status back through ChatRepo.
            log.subscribeBy(
                onError = {
                    conversationItem.responseDeliveredStatus = ResponseDeliveredStatus.FAILED
                    chatRepo.updateConversationItem(conversationItem)
                },
                onComplete = {
                    conversationItem.responseDeliveredStatus = ResponseDeliveredStatus.DELIVERED_OR_NA
                    chatRepo.updateConversationItem(conversationItem)
                })
        }
    }
}
