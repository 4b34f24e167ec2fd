/*
 * Turns user actions on chat controls into responses for the chat backend. The public handlers
 * look up the ConversationItem, then route by the chat state stored in sessionContextDao. For a
 * virtual agent, the item is answered in place through fillInResponseDataAsJson. For a live agent,
 * a special response is sent, or a new text item is built, saved and published. Most handlers run
 * on the RxJava io scheduler and log errors instead of passing them to the caller. File uploads
 * block the worker thread and set isMediaUploadInProgress in the session context while they run.
 * The class also opens topic picker dialogs, starts system topics and reconnects the chat session.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.utilities.getNestedValue
import android.annotation.SuppressLint
import androidx.compose.runtime.compositionLocalOf
import androidx.fragment.app.FragmentManager
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.helpers.RandomUUIDProvider
import com.zennetec.nowchat.network.ChatMessagePublisher
import com.zennetec.nowchat.network.ChatService
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.SystemTopicStarter
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.repo.ResponseType
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl.TextInputStatus
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.TopicPickerCategory
import com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerDialogFragment
import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment
import com.zennetec.nowchat.ui.viewmodeltransformers.TransformerUtils
import com.zennetec.nowchat.utilities.MediaUploader
import com.zennetec.nowchat.utilities.isMultiSelect
import com.zennetec.nowchat.utilities.isNLUControl
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * Collaborators are injected. fragmentManager is used only to show the topic picker dialogs, and
 * moshi only to build the two JSON adapters below.
 */
class UIInteractionHandler(
    private val chatRepo: ChatRepo,
    moshi: Moshi,
    private val chatMessagePublisher: ChatMessagePublisher,
    private val sessionContextDao: SessionContextDao,
    private val mediaUploader: MediaUploader,
    private val systemTopicStarter: SystemTopicStarter,
    private val uuidProvider: RandomUUIDProvider,
    private val chatService: ChatService,
    private val fragmentManager: FragmentManager,
    private val listPickerRepo: ListPickerRepo,
    private val fileUploadUIActionRepo: FileUploadUIActionRepo
) {



    /**
     * Serializes a List of Option values. It is used only for multi-select list pickers, whose
     * answer is a list.
     */
    private val listAdapter = moshi.adapter<List<*>>(
        Types.newParameterizedType(List::class.java, Types.newParameterizedType(Option::class.java, Any::class.java))
    )

    /**
     * Serializes a single Option. Every single-value answer, live agent text and file upload
     * response goes through this adapter.
     */
    private val adapter = moshi.adapter<Option<*>>(
        Types.newParameterizedType(Option::class.java, Any::class.java)
    )

    /**
     * Picks the JSON shape from the item type and stores it on the item. Before publishing, it
     * gives the item a fresh response message id. The item is changed in place and not saved
     * through chatRepo here. An unsupported type throws, and the Completable in the calling
     * handler turns that into a logged error.
     */
    private fun <T> fillInResponseDataAsJson(conversationItem: ConversationItem, data: T) {

        val json = if (
            listOf(
                MessageType.BOOLEAN_CONTROL_MESSAGE,
                MessageType.CUSTOM_CONTROL_MESSAGE,
                MessageType.FILE_UPLOAD_CONTROL_MESSAGE,
                MessageType.DATE_PICKER_CONTROL_MESSAGE,
                MessageType.TIME_PICKER_CONTROL_MESSAGE,
                MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE,
                MessageType.INPUT_TEXT_CONTROL_MESSAGE,
                MessageType.TOPIC_PICKER_MESSAGE
            ).contains(conversationItem.type)
                    || (conversationItem.type == MessageType.LIST_PICKER_CONTROL_MESSAGE && !conversationItem.isMultiSelect())
        ) {
            // data must be an Option here, or the cast throws. File upload items may have their
            // local path swapped for the uploaded URL first.
            adapter.toJson(handleFileUpload(conversationItem, data) as Option<*>)
        } else if (conversationItem.type == MessageType.LIST_PICKER_CONTROL_MESSAGE && conversationItem.isMultiSelect()) {
            // Multi select list pickers always answer with a list
            listAdapter.toJson(data as List<*>)
        } else if (conversationItem.type == MessageType.MULTI_PART_CONTROL_MESSAGE) {
            "done!"
        } else {
            throw Exception("Nothing to handleInlineViewModel type ${conversationItem.type::class.java.name}")
        }

        conversationItem.responseData = json
        // Each response gets a new short UUID, separate from the item's own messageId.
        conversationItem.responseDataMessageId = uuidProvider.getShortUUIDString()
        chatMessagePublisher.publishResponse(conversationItem)
    }

    /**
     * Uploads are done only for FILE_UPLOAD_CONTROL_MESSAGE items whose Option value is a String
     * and whose style is not carousel. Any other input is returned unchanged. An upload returns a
     * new Option with the same displayValue and the server's media URL.
     */
    private fun <T> handleFileUpload(conversationItem: ConversationItem, data: T): T {
        if (conversationItem.type == MessageType.FILE_UPLOAD_CONTROL_MESSAGE && data is Option<*> && data.value is String) {
            // The style is read from richControl.uiMetadata.style. When that path is missing, the
            // value is null, so the item is not treated as carousel and the upload is done.
            val uiType = (conversationItem.data?.getNestedValue<Any?>("richControl", "uiMetadata", "style") as? String)
            // Carousel selections are passed on unchanged
            if (uiType != "carousel") {
                val imageUrl = data.value
                val fileName = data.displayValue
                // A taskId in the item's data map is preferred over the item's own taskId.
                // handleLiveAgentFileUpload places the current task id there for this reason.
                val taskId = conversationItem.data?.get("taskId") as? String ?: conversationItem.taskId
                if (imageUrl != null && taskId != null) {
                    // The in-progress flag is set before the upload starts.
                    sessionContextDao.applyUpdate {
                        isMediaUploadInProgress = true
                    }
                    val mediaUrl = try { mediaUploader.upload(
                        sourceUriString = imageUrl,
                        fileName = fileName,
                        sysId = taskId,
                        csrfToken = chatService.startSessionInformation?.csrfToken)
                        .flatMap {
                            // The verify step uses snapScanTimeout from the session start
                            // information, or 0 when there is no session information.
                            mediaUploader.verifyAttachmentUpload(it.mediaUrl, chatService.startSessionInformation?.snapScanTimeout ?: 0L)
                        }.blockingGet()
                    } finally {
                        // The flag is cleared in finally, so it resets on both success and
                        // failure.
                        sessionContextDao.applyUpdate {
                            isMediaUploadInProgress = false
                        }
                    }
                    // The uploaded media URL replaces the local path.
                    @Suppress("UNCHECKED_CAST")
                    return Option(
                        displayValue = fileName,
                        value = mediaUrl.mediaUrl
                    ) as T
                } else {
                    // Thrown when no taskId can be found. Callers log the failure, and
                    // handleLiveAgentFileUpload also shows the denied message.
                    throw Throwable("Error handling image upload - probably invalid input data")
                }
            }
        }
        return data
    }

    /**
     * A special response is sent for a rich control awaiting an answer. Otherwise, only an Option
     * with a String value becomes a new text message, and any other data is dropped without error.
     */
    private fun <T> handleLiveAgentInteraction(conversationItem: ConversationItem, data: T) {
        NowChatLog.d("UIInteractionHandler: Handling live agent interaction: $data")
        if (conversationItem.shouldSendSpecialResponse()) {
            fillInResponseDataAsJson(conversationItem, data)
        } else if (data is Option<*> && data.value is String) {
            val messageId = uuidProvider.getShortUUIDString()
            // The new item takes the ids of the current conversation from the session context and
            // copies sequence from the answered item. localSequence goes up by 10, for example
            // from 40 to 50, so the reply is ordered after that item.
            val liveAgentResponse = ConversationItem(
                messageId = messageId,
                conversationId = sessionContextDao.get().currentConversationId,
                taskId = sessionContextDao.get().currentTaskId,
                sessionId = sessionContextDao.get().sessionId,
                type = MessageType.INPUT_TEXT_CONTROL_MESSAGE,
                responseType = ResponseType.NORMAL,
                responseData = adapter.toJson(data),
                responseDataMessageId = messageId,
                date = Date().time,
                responseDeliveredStatus = ResponseDeliveredStatus.PENDING,
                sequence = conversationItem.sequence,
                localSequence = conversationItem.localSequence + 10
            )
            // The item is saved locally before it is published, so it is stored even if publishing
            // fails.
            chatRepo.saveConversationItems(listOf(liveAgentResponse), isHistory = false)
            chatMessagePublisher.publishResponse(liveAgentResponse)
        }
    }

    /**
     * Only the most recent item can be answered, and never one marked UNANSWERED_PAST_ITEM.
     * Answers to older items are ignored.
     */
    private fun <T> handleVirtualAgentInteraction(conversationItem: ConversationItem, data: T) {
        NowChatLog.d("UIInteractionHandler: Handling virtual agent interaction: $data")
        if (conversationItem.responseDeliveredStatus != ResponseDeliveredStatus.UNANSWERED_PAST_ITEM &&
            conversationItem.messageId == chatRepo.mostRecentConversationItem?.messageId) {
            fillInResponseDataAsJson(conversationItem, data)
        }
    }

    /**
     * True only when richControl has a uiType and the item is still AWAITING_USER_RESPONSE.
     */
    private fun ConversationItem.shouldSendSpecialResponse() = ((data?.getNestedValue<Any?>("richControl") as? MutableMap<*, *>)?.get("uiType") != null &&
            responseDeliveredStatus == ResponseDeliveredStatus.AWAITING_USER_RESPONSE)

    /**
     * Optional questions are marked cantAnswer, and their value is cleared in the richControl map
     * itself. Required questions are left unchanged.
     */
    private fun updateConversationItemIfSkipQuestionIsNecessary(conversationItem: ConversationItem) {
        if (!TransformerUtils.isRequired(conversationItem)) {
            (conversationItem.data?.getNestedValue<Any?>("richControl") as? MutableMap<String, Any?>)?.let {
                it["cantAnswer"] = true
                it["value"] = null
            }
        }
    }

    /**
     * Clears list picker state, then starts vendor topic selection. The subscription is not kept,
     * and the result is only logged.
     */
    @SuppressLint("CheckResult")
    fun endConversation() {
        listPickerRepo.clear()
        systemTopicStarter.startVendorTopicSelection()
            .subscribe(
                {
                    NowChatLog.d("UIInteractionHandler: vendor topic started")
                },
                {
                    NowChatLog.d("UIInteractionHandler: error starting vendor topic: ${it.message}")
                }
            )
    }

    /**
     * Returns the Disposable so the caller can cancel the work. A missing item fails the
     * Completable. Chat states other than virtual agent, voice and live agent complete without
     * sending anything.
     */
    fun <T> handle(messageId: String, data: T): Disposable {
        return Completable.create { emitter ->

            val conversationItem = chatRepo.getConversationItem(messageId) ?: throw Exception("Unable to get conversation item for: $messageId")

            when(sessionContextDao.get().currentChatState) {
                ChatState.VIRTUAL_AGENT_CHAT, ChatState.VOICE -> {
                    handleVirtualAgentInteraction(conversationItem, data)
                }
                ChatState.LIVE_AGENT_CHAT -> {
                    handleLiveAgentInteraction(conversationItem, data)
                }
                else -> {
                    // do nothing
                }
            }

            // Reached only if handling did not throw. An exception thrown in the create block is
            // sent to onError, and the error consumer logs it.
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {

                },
                { error ->
                    NowChatLog.e("UIInteractionHandler: Exception in UIInteractionHandler: " + error.message)
                }
            )
    }

    /**
     * The Disposable from handle is discarded. A null messageId is logged and nothing is sent.
     */
    fun <T> handleInlineViewModel(item: InlineViewModel, data: T) {
        item.id.messageId?.let {
            handle(it, data)
        } ?: NowChatLog.e("UIInteractionHandler: Null messageId when handling interaction")
    }

    /**
     * Builds a new file upload item for the live agent chat. The item's data is the most recent
     * item's data plus the current task id. responseData first holds the local Option and is then
     * replaced by the uploaded one. Input that is not an Option with a String value completes
     * without effect.
     */
    fun <T> handleLiveAgentFileUpload(data: T): Disposable {
        return Completable.create { emitter ->
            if (data is Option<*> && data.value is String) {
                val uuid = uuidProvider.getShortUUIDString()
                val mostRecentConversationItem = chatRepo.mostRecentConversationItem
                val conversationItem = ConversationItem(
                    messageId = uuid,
                    conversationId = sessionContextDao.get().currentConversationId,
                    taskId = sessionContextDao.get().currentTaskId,
                    sessionId = sessionContextDao.get().sessionId,
                    type = MessageType.FILE_UPLOAD_CONTROL_MESSAGE,
                    responseType = ResponseType.NORMAL,
                    responseData = adapter.toJson(data),
                    responseDataMessageId = uuid,
                    date = Date().time,
                    responseDeliveredStatus = ResponseDeliveredStatus.PENDING,
                    data = mostRecentConversationItem?.data?.plus("taskId" to sessionContextDao.get().currentTaskId),
                    sequence = mostRecentConversationItem?.sequence,
                    localSequence = (mostRecentConversationItem?.localSequence ?: 0) + 10
                )
                conversationItem.responseData = adapter.toJson(handleFileUpload(
                    conversationItem,
                    data
                ) as Option<*>)
                // A second UUID replaces responseDataMessageId, so it no longer matches the item's
                // messageId.
                conversationItem.responseDataMessageId = uuidProvider.getShortUUIDString()
                chatRepo.saveConversationItems(listOf(conversationItem), isHistory = false)
                chatMessagePublisher.publishResponse(conversationItem)
            }
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // handleFileUpload sets the upload flag to true and clears it when the upload
                    // ends, whether it succeeds or fails.
                },
                { error ->
                    NowChatLog.e("UIInteractionHandler: Exception in UIInteractionHandler: " + error.message)
                    // Every failure shows the server-denied message, including a missing item, a
                    // failed upload or a failed verification.
                    fileUploadUIActionRepo.showFileDeniedByServerMessage()
                }
            )
    }

    /**
     * Categories are shown when the first topic of the first category has no promoted value. An
     * empty list, or a promoted first topic, shows the flat picker.
     */
    fun handleShowAllTopics(messageId: String, topics: List<TopicPickerCategory>) {
        if (topics.isNotEmpty() && topics.first().topics.first().promoted == null) {
            CategoryTopicPickerDialogFragment.show(fragmentManager, messageId, topics)
        } else {
            TopicPickerDialogFragment.show(fragmentManager, messageId)
        }
    }

    /**
     * Uses the same most-recent gate as the virtual agent path. Every list picker, including a
     * multi-select one, is answered with a single Option here.
     */
    fun <T> handleSkipQuestion(messageId: String, data: T): Disposable {
        return Completable.fromAction {
            val conversationItem = chatRepo.getConversationItem(messageId) ?: throw Exception("Unable to get conversation item for: $messageId")

            if (conversationItem.responseDeliveredStatus != ResponseDeliveredStatus.UNANSWERED_PAST_ITEM &&
                conversationItem.messageId == chatRepo.mostRecentConversationItem?.messageId) {

                val json = if (
                    listOf(
                        MessageType.BOOLEAN_CONTROL_MESSAGE,
                        MessageType.CUSTOM_CONTROL_MESSAGE,
                        MessageType.FILE_UPLOAD_CONTROL_MESSAGE,
                        MessageType.DATE_PICKER_CONTROL_MESSAGE,
                        MessageType.TIME_PICKER_CONTROL_MESSAGE,
                        MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE,
                        MessageType.INPUT_TEXT_CONTROL_MESSAGE,
                        MessageType.TOPIC_PICKER_MESSAGE
                    ).contains(conversationItem.type)
                            || conversationItem.type == MessageType.LIST_PICKER_CONTROL_MESSAGE
                ) {
                    // data must be an Option for these types, or the cast throws and the error is
                    // logged.
                    adapter.toJson(data as Option<*>)
                } else if (conversationItem.type == MessageType.MULTI_PART_CONTROL_MESSAGE) {
                    "done!"
                } else {
                    throw Exception("Nothing to handleInlineViewModel type ${conversationItem.type::class.java.name}")
                }

                conversationItem.responseData = json
                // The skip flags are set after responseData and before publishing, so they are
                // sent with the response.
                updateConversationItemIfSkipQuestionIsNecessary(conversationItem)
                conversationItem.responseDataMessageId = uuidProvider.getShortUUIDString()
                chatMessagePublisher.publishResponse(conversationItem)
            }
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {

                },
                { error ->
                    NowChatLog.e("UIInteractionHandler: Exception in UIInteractionHandler: " + error.message)
                }
            )
    }

    /**
     * Input to NLU controls and topic pickers is sent as NLU through the virtual agent gate,
     * whatever the chat state. Text controls, and any input during a live agent chat, go through
     * handle. Any other input is logged as unexpected.
     */
    fun handleTextInput(
        messageId: String,
        text: String,
        status: TextInputStatus = TextInputStatus.DEFAULT
    ): Disposable {
        return Completable.fromAction {
            val conversationItem = chatRepo.getConversationItem(messageId) ?: throw Exception("Unable to get conversation item for: $messageId")
            // The response type and input mode are set on the item before it is answered, so they
            // are published with it.
            if (conversationItem.isNLUControl() || conversationItem.type == MessageType.TOPIC_PICKER_MESSAGE) {
                conversationItem.responseType = ResponseType.NLU
                if (status == TextInputStatus.VOICE) {
                    conversationItem.inputMode = "voice"
                } else {
                    conversationItem.inputMode = "standard"
                }
                handleVirtualAgentInteraction(conversationItem, Option(
                    displayValue = text,
                    value = text
                ))
            } else if (conversationItem.type == MessageType.INPUT_TEXT_CONTROL_MESSAGE ||
                sessionContextDao.get().currentChatState == ChatState.LIVE_AGENT_CHAT) {
                // handle starts its own subscription on the io scheduler. Its errors are logged
                // there and do not fail this chain.
                handle(messageId, Option(
                    displayValue = text,
                    value = text
                ))
            } else {
                throw Exception("Unexpected text input")
            }
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {

                },
                { error ->
                    NowChatLog.e("UIInteractionHandler: Exception in UIInteractionHandler: " + error.message)
                }
            )
    }

    /**
     * Disconnects from AMB, re-establishes the user session, then reconnects. andThen starts each
     * step only after the one before it completes, and a failure skips the remaining steps.
     */
    @SuppressLint("CheckResult")
    fun refreshConversation() {
        chatService.disconnectFromAMB().andThen(chatService.establishUserSession())
            .andThen(chatService.connectToAmb())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe(
                {
                    NowChatLog.d("UIInteractionHandler: chat session successfully refreshed")
                },
                {
                    NowChatLog.d("UIInteractionHandler: failed to refresh \n${it.message}")
                }
            )
    }

    /**
     * Starts the live agent topic. The subscription is not kept, and the outcome is only logged.
     */
    @SuppressLint("CheckResult")
    fun startLiveAgentChat() {
        systemTopicStarter.startLiveAgentChat()
            .subscribe(
                {
                    NowChatLog.d("UIInteractionHandler: live agent started")
                },
                {
                    NowChatLog.d("UIInteractionHandler: error starting live agent: ${it.message}")
                }
            )
    }

    companion object {

        private const val TAG = "UIInteractionHandler"


        /**
         * Reading this local without a provided handler throws IllegalStateException.
         */
        val LocalUIInteractionHandlerSupplier = compositionLocalOf<UIInteractionHandler> {
            throw IllegalStateException("No ThemeColorSupplier provided")
        }
    }

}
