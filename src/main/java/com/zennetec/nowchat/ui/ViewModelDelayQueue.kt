package com.zennetec.nowchat.ui

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.RichControl
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl.TextInputStatus
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonType
import com.zennetec.nowchat.ui.models.AllTopicsButtonViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LlmTypingIndicatorViewModel
import com.zennetec.nowchat.ui.models.MoreMultipartViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.PromotedTopicsViewModel
import com.zennetec.nowchat.ui.models.SeparatorViewModel
import com.zennetec.nowchat.ui.models.SkipQuestionButtonViewModel
import com.zennetec.nowchat.ui.models.SpinnerViewModel
import com.zennetec.nowchat.ui.models.StreamingResponseViewModel
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import com.zennetec.nowchat.ui.models.UnreadDividerViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer.MaskType
import com.zennetec.nowchat.utilities.RxUtils
import com.zennetec.nowchat.utilities.isCarouselPicker
import com.zennetec.nowchat.utilities.isMultiSelect
import com.zennetec.nowchat.utilities.isNLUControl
import com.zennetec.nowchat.utilities.into
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.zennetec.nowchat.utilities.toOptionList
import com.zennetec.nowchat.utilities.toPrefillOptionList

import java.util.concurrent.TimeUnit

/**
 * This class is responsible for taking a list of all produced [InlineViewModel]s, and returning the subset of that list
 * to show to the user. After a time delay, the next subset of items is shown, and so on, until the full list has been
 * progressively delivered to the user.
 */
class ViewModelDelayQueue(
    private val chatRepo: ChatRepo,
    private val viewModelTransformer: ViewModelTransformer,
    private val sessionContextDao: SessionContextDao,
    private val nassEnabledProvider: javax.inject.Provider<Boolean>,
    private val isLlmProvider: javax.inject.Provider<Boolean>,
    private val typingIndicatorProvider: TypingIndicatorProvider,
    private val delayBetweenMessages: Pair<Long, TimeUnit>
) {
    @VisibleForTesting
    internal var currentTimer: io.reactivex.rxjava3.disposables.Disposable? = null

    private var lastId: InlineViewModel.Id? = null
    @VisibleForTesting
    internal var itemList: List<InlineViewModel> = emptyList()
    private val outgoingLiveData = MutableLiveData<List<InlineViewModel>>()
    private val compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    val textInputVisibilityLiveData = MutableLiveData<TextInputStatus>()

    val newConversationVisibilityLiveData = MutableLiveData<Boolean>()

    val textMaskingVisibilityLiveData = MutableLiveData<MaskType>()

    val pickerAnchoredButtonsVisibilityLiveData = MutableLiveData<List<PickerAnchoredButtonType>>()

    val listPickerBottomSheetVisibilityLiveData = MutableLiveData<PickerBottomSheetConfig?>()

    @VisibleForTesting
    internal fun advanceQueue(): io.reactivex.rxjava3.core.Completable {
        return io.reactivex.rxjava3.core.Completable.fromAction { synchronized(this@ViewModelDelayQueue) {
            val idPos = getLastIdPosition()

            // idPos is the index of the item last shown at the top. The list is newest-first, so
            // the next item to reveal sits one index lower. For example, idPos 3 gives index 2,
            // and items 2 through the end are shown.
            var index = idPos?.minus(1) ?: 0
            var item = itemList.getOrNull(index)

            // No id found, or id found and it's the last item
            if (idPos == null || idPos == 0 || item is SynthesizedResponseViewModel) {
                // Show full list
                NowChatLog.d("Showing full list")
                // Clearing lastId ends the delay cycle, because startQueueTimer only schedules a
                // timer while lastId is non-null.
                lastId = null
                val fullList = addTypingIndicator(itemList)
                postNewLiveDataList(fullList)
            }
            // Id found and it's not the last item, start building the post-id list
            else {
                NowChatLog.d("Advancing starting from new position $index")
                if (item is SeparatorViewModel || item is UnreadDividerViewModel) {
                    // The index > 0 guard keeps index from going negative. At index 0 the
                    // separator is itself the newest item and stays where it is.
                    if (index > 0) {
                        // Messaging-style hidden elements (separators and dividers) should appear above the single
                        // or combined bubble view, not below it.
                        index--
                        item = itemList.getOrNull(index)
                    }
                }

                // When index is 0 this looks up -1, and getOrNull returns null, so the step below
                // is skipped.
                val priorItem = itemList.getOrNull(index - 1)
                // A topic button, a multipart "more" item, a skip button or a hidden item just
                // below the new bubble is revealed together with it. Without this step, it would
                // appear on its own one delay tick later.
                if (priorItem is AllTopicsButtonViewModel ||
                    priorItem is PromotedTopicsViewModel ||
                    priorItem is MoreMultipartViewModel ||
                    priorItem is SkipQuestionButtonViewModel ||
                    priorItem?.isHidden == true
                ) {
                    // Additionally, this also needs to show the all topics and more items if they have just been
                    // dismissed, but they shouldn't be shown unless the following content is shown.
                    index--
                    item = priorItem
                }

                if (item != null) {
                    NowChatLog.d("ViewModelDelayQueue: Updating list from pos: $index size ${itemList.size}")
                    val subList = itemList.subList(index, itemList.size)
                    val tempList = addTypingIndicator(subList)

                    postNewLiveDataList(tempList)
                    // lastId is recorded as the new top item, which may be a separator or button
                    // pulled in above. The next tick then starts from one index below it.
                    lastId = item.id

                    // This chains the next reveal. It only starts a timer once the current one has
                    // been cleared or disposed.
                    startQueueTimer()
                }
            }
        } }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
    }

    /**
     * Given a list of [InlineViewModel]s, returns a single emitting the [InlineViewModel] list to show now.
     */
    private fun doTransformation(incomingList: List<InlineViewModel>): io.reactivex.rxjava3.core.Single<List<InlineViewModel>> {
        // The body runs on the computation scheduler under this queue's lock, as advanceQueue, the
        // timer callback and reset do, so lastId, itemList and the timer change on one thread at a time.
        return io.reactivex.rxjava3.core.Single.fromCallable { synchronized(this@ViewModelDelayQueue) {
            // The id to look for, based on the last item that has been shown to the user during this current list.  It
            // may be null; if so, show the full list.
            var workingLastId: InlineViewModel.Id? = lastId

            NowChatLog.d("doTransformation with lastId of $lastId and incomingList last id of ${incomingList.firstOrNull()
                ?.id}")

            // We are still waiting for a long-running action result to return.  Show the full list.
            val longRunningActionPending = incomingList.firstOrNull() is SynthesizedResponseViewModel

            // Not in live chat and we have some items to show
            if (incomingList.isNotEmpty() &&
                sessionContextDao.get().currentChatState != ChatState.LIVE_AGENT_CHAT &&
                !longRunningActionPending
            ) {
                // If not currently in a group holding state, we want to start out by showing just the last item (if
                // there is one).
                if (workingLastId == null) {
                    // With no prior position, the display starts at the newest item alone, index
                    // 0. The timer then walks the older-to-newer remainder forward. In practice,
                    // when nothing was shown before, only the first incoming item appears until
                    // the queue advances.
                    workingLastId = incomingList.firstOrNull()?.id
                }

                // Figure out the workingLastId item index in the new list
                var position = incomingList.indexOfFirst { it.id == workingLastId }

                // If we can't find by the whole Id[messageId,id], do a different lookup using just the messageId
                if (position == -1) {
                    // This is a fallback for when the same message is rebuilt with a different
                    // inner id. Matching on messageId alone finds the first view model of that
                    // message.
                    position = incomingList.indexOfFirst { it.id.messageId == workingLastId?.messageId }
                    NowChatLog.d("Item with lastId: $workingLastId not found, so looking for one with messageId ${workingLastId?.messageId}, found at position $position")
                } else {
                    NowChatLog.d("Item with lastId: $workingLastId found at position $position")
                }

                // Item wasn't found, show the full list
                if (position == -1) {
                    // The last shown message is gone from the new list, so there is no anchor left
                    // to resume from. The queue resets and shows everything.
                    lastId = null
                    itemList = incomingList
                    return@fromCallable addTypingIndicator(incomingList)
                }

                // Cut the list to the item we are currently stuck at
                val cutList = incomingList.subList(position, incomingList.size)
                // lastId must be set before startQueueTimer, because the timer checks both lastId
                // and its position in itemList.
                lastId = workingLastId

                NowChatLog.d("Updating list from size ${itemList.size} with position 0 item ${itemList.getOrNull(0)?.javaClass?.name} to size ${incomingList.size} with position 0 item ${incomingList.getOrNull(0)?.javaClass?.name}, id ${incomingList.getOrNull(0)?.id}")
                // itemList keeps the full incoming list, while only cutList is shown. advanceQueue
                // later slices from this full list.
                itemList = incomingList

                startQueueTimer()
                return@fromCallable addTypingIndicator(cutList)
            } else {
                // Wipe the workingLastId and just show full list
                lastId = null
                // In live agent chat, with an empty list, or while a long-running action is
                // pending, items are not staggered.
                itemList = incomingList
                return@fromCallable addTypingIndicator(incomingList)
            }

        } }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
    }

    private fun getLastIdPosition(): Int? {
        // Get the index of the current item on the screen
        val working = itemList
        val firstTime = lastId

        // The match is tried first on the full id, then on messageId only. This is the same
        // two-step lookup doTransformation uses. If lastId is null, this matches only items whose
        // id equals null. On an empty itemList, both lookups return -1.
        var idPos: Int? = working.indexOfFirst { it.id == firstTime }
        if (idPos == -1) {
            idPos = working.indexOfFirst { it.id.messageId == firstTime?.messageId }
        }

        // -1 is mapped to null so callers can tell "not found" apart from position 0.
        return idPos.takeIf { it != -1 }
    }

    private fun getMostRecentConversationItem(): ConversationItem? {
        val lastId = this.lastId
        return if (lastId != null) {
            // The repo entry for the message currently at the top of the shown list drives the
            // anchored controls. Without that anchor, the newest stored item is used instead.
            chatRepo.getConversationItem(lastId.messageId)
        } else {
            chatRepo.mostRecentConversationItem
        }
    }

    private fun handleBooleanControl(conversationItem: ConversationItem) {
        val label =
            conversationItem.getPickerConfigValue("label") as? String ?: ""
        val list = listOf(
            Option("Yes", true),
            Option("No", false)
        )
        // A missing "required" value defaults to true, so the sheet cannot be skipped.
        val required = conversationItem.getPickerConfigValue("required") as? Boolean ?: true
        // Without a conversationId no sheet config can be built, so nothing is posted.
        val conversationId = conversationItem.conversationId ?: return

        val config = PickerBottomSheetConfig(
            messageId = conversationItem.messageId,
            conversationId = conversationId,
            title = label,
            initialOptions = list,
            isMultiSelect = false,
            totalOptionCount = 2,
            pageSize = 2,
            isMandatory = required
        )

        // A boolean control that has already been answered opens no sheet.
        if (conversationItem.responseData != null) {
            return
        }

        // The sheet for this message is already posted, so re-posting is skipped. This keeps the
        // same sheet from being pushed again on every list refresh.
        if (listPickerBottomSheetVisibilityLiveData.value?.messageId == config.messageId) {
            return
        }

        val confirmButtonVisibility: MutableList<PickerAnchoredButtonType> = mutableListOf()
        val skipButtonVisibility =
            (conversationItem.getPickerConfigValue("required") as? Boolean).let { it != null && !it }
        if (skipButtonVisibility) {
            confirmButtonVisibility.add(PickerAnchoredButtonType.SKIP)
        }

        pickerAnchoredButtonsVisibilityLiveData.postValue(confirmButtonVisibility)
        listPickerBottomSheetVisibilityLiveData.postValue(config)
    }

    private fun handlePicker(conversationItem: ConversationItem) {
        val label = conversationItem.getPickerConfigValue("label") as? String ?: ""
        val list = conversationItem.data?.toOptionList()
        if (list != null) {
            val isMultiSelect = conversationItem.isMultiSelect()
            val totalOptionsCount =
                (conversationItem.getPickerConfigValue("totalOptionsCount") as? Double)?.toInt()
            val paginationBreak =
                (conversationItem.getPickerConfigValue("paginationBreak") as? Double)?.toInt()
            val preFillList = conversationItem.data?.toPrefillOptionList()
            val conversationId = conversationItem.conversationId ?: return
            val required = conversationItem.getPickerConfigValue("required") as? Boolean ?: true

            val config = PickerBottomSheetConfig(
                messageId = conversationItem.messageId,
                conversationId = conversationId,
                title = label,
                initialOptions = list,
                isMultiSelect = isMultiSelect,
                totalOptionCount = totalOptionsCount ?: 0,
                pageSize = paginationBreak ?: 10,
                isMandatory = required,
                preFilledOptions = preFillList ?: emptyList()
            )

            if (conversationItem.responseData != null) {
                return
            }

            if (listPickerBottomSheetVisibilityLiveData.value?.messageId == config.messageId) {
                return
            }

            val confirmButtonVisibility: MutableList<PickerAnchoredButtonType> = mutableListOf()
            val skipButtonVisibility =
                (conversationItem.getPickerConfigValue("required") as? Boolean).let { it != null && !it }
            if (skipButtonVisibility) {
                confirmButtonVisibility.add(PickerAnchoredButtonType.SKIP)
            }
            // Multi-select needs an explicit CONFIRM, because choosing one option does not finish
            // the picker.
            if (isMultiSelect) {
                confirmButtonVisibility.add(PickerAnchoredButtonType.CONFIRM)
            }
            pickerAnchoredButtonsVisibilityLiveData.postValue(confirmButtonVisibility)
            listPickerBottomSheetVisibilityLiveData.postValue(config)
        }
    }

    private fun isCurrentConversationTermination(): Boolean {
        return sessionContextDao.get().currentChatState == ChatState.NO_ACTIVE_CHAT ||
                sessionContextDao.get().currentChatState == ChatState.CONVERSATION_COMPLETE
    }

    @VisibleForTesting
    internal fun postNewLiveDataList(newList: List<InlineViewModel>) {
        val currentLiveData = outgoingLiveData.value

        // Posting only on a change avoids redundant observer updates. State is still refreshed
        // either way, since the conversation state may have changed even when the list has not.
        if (newList != currentLiveData) {
            outgoingLiveData.postValue(newList)
        }

        NowChatLog.d("$TAG: List ${if (newList == currentLiveData) "UNCHANGED" else "CHANGED"} ${currentLiveData?.size} to ${newList.size}")

        refreshState(newList)
    }


    private fun refreshState(updatedViewModels: List<InlineViewModel>) {
        // The repo read runs on the scheduler passed to E. It completes empty when there is no
        // item, and then the visibility is updated with null.
        val mostRecentItem = io.reactivex.rxjava3.core.Maybe.fromCallable { getMostRecentConversationItem() }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        compositeDisposable.clear()
        mostRecentItem.subscribeBy(
            { throwable: Throwable ->
                NowChatLog.e("$TAG: Unable to get most recent conversation item, ${throwable.message}")
            },
            { updateAnchoredControlVisibility(null, updatedViewModels) },
            { conversationItem: ConversationItem ->
                updateAnchoredControlVisibility(conversationItem, updatedViewModels)
            })
            .into(compositeDisposable)
    }

    private fun shouldForceLlmUi(lastViewModel: SpinnerViewModel): Boolean {
        return lastViewModel.allowLlmUiOverride && isLlmProvider.get() == true
    }

    @VisibleForTesting
    internal fun startQueueTimer() {
        val lastPosition = getLastIdPosition()

        NowChatLog.d("Last position $lastPosition")

        // A new timer starts only when there is an anchor, when no timer is active (null or
        // disposed), and when the anchor is still present in itemList. This keeps two timers from
        // running at once.
        if (lastId != null && currentTimer?.isDisposed != false && lastPosition != null) {
            val timer = io.reactivex.rxjava3.core.Completable.timer(
                delayBetweenMessages.first,
                delayBetweenMessages.second
            ).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            currentTimer = timer.subscribeBy(
                { e: Throwable ->
                    NowChatLog.e("Error with delay timer! Only okay if canceled by the screen being dismissed - $e")
                },
                {
                    NowChatLog.d("Advancing queue! lastPosition: $lastPosition list size: ${itemList.size}")
                    advanceQueue().subscribe({
                        // currentTimer is cleared after the advance only when it is already disposed,
                        // so the recursive call schedules the next tick only if none is running.
                        synchronized(this@ViewModelDelayQueue) {
                            if (currentTimer?.isDisposed == true) currentTimer = null
                            startQueueTimer()
                        }
                    },
                        RxUtils.Companion::handleError)
                })
        }
    }

    /**
     * Checks if the anchored input control should be visible based on whether they should show up on the screen at any point
     * in the conversation, not just whether the current view model is clickable
     */
    private fun updateAnchoredControlVisibility(
        mostRecentConversationItem: ConversationItem?,
        updatedViewModels: List<InlineViewModel>
    ) {
        val isCurrentChatLive = sessionContextDao.get().currentChatState == ChatState.LIVE_AGENT_CHAT
        val isTopicPicker = mostRecentConversationItem?.type == MessageType.TOPIC_PICKER_MESSAGE
        val isBooleanPicker = mostRecentConversationItem?.type == MessageType.BOOLEAN_CONTROL_MESSAGE
        val isInputText = mostRecentConversationItem?.type == MessageType.INPUT_TEXT_CONTROL_MESSAGE &&
                mostRecentConversationItem.responseDeliveredStatus == ResponseDeliveredStatus.AWAITING_USER_RESPONSE
        val isNLUControl = mostRecentConversationItem?.isNLUControl() ?: false

        val isVoice = sessionContextDao.get().currentChatState == ChatState.VOICE
        val isListPicker = mostRecentConversationItem?.type == MessageType.LIST_PICKER_CONTROL_MESSAGE &&
                mostRecentConversationItem.isCarouselPicker() == false

        // The order of these cases sets priority. A running LLM indicator disables input even over
        // list pickers, voice or live chat.
        val anchoredTextInputStatus = when {
            // mask/disable text input when LLM is running
            updatedViewModels.firstOrNull() is LlmTypingIndicatorViewModel -> TextInputStatus.DISABLED
            isListPicker -> TextInputStatus.GONE
            isVoice -> TextInputStatus.VOICE
            isCurrentChatLive -> TextInputStatus.DEFAULT
            isNLUControl -> TextInputStatus.DEFAULT
            // Without NASS, free text is offered only for topic search or a text input that is
            // waiting for an answer. Otherwise input is hidden.
            !nassEnabledProvider.get() -> {
                when {
                    isTopicPicker -> TextInputStatus.SEARCH_INPUT
                    isInputText -> TextInputStatus.DEFAULT
                    else -> TextInputStatus.GONE
                }
            }

            else -> TextInputStatus.DEFAULT
        }
        textInputVisibilityLiveData.postValue(anchoredTextInputStatus)
        // The new-conversation control is only updated while the last shown item is still in the
        // list.
        if (getLastIdPosition() != null) {
            newConversationVisibilityLiveData.postValue(isCurrentConversationTermination())
        }

        if (isListPicker && mostRecentConversationItem != null) {
            handlePicker(mostRecentConversationItem)
        } else if (isBooleanPicker && mostRecentConversationItem != null) {
            handleBooleanControl(mostRecentConversationItem)
        } else {
            pickerAnchoredButtonsVisibilityLiveData.postValue(emptyList())
        }

        // This clears any open sheet once the top item is no longer a picker.
        if (isListPicker == false && isBooleanPicker == false) {
            listPickerBottomSheetVisibilityLiveData.postValue(null)
        }

        val isMasked =
            when (val maskType = (mostRecentConversationItem?.getPickerConfigValue("maskType") as? String)) {
                null -> MaskType.NONE
                else -> MaskType.values().firstOrNull { it.name == maskType } ?: MaskType.NONE
            }
        textMaskingVisibilityLiveData.postValue(isMasked)
    }

    @VisibleForTesting
    fun addTypingIndicator(outgoingList: List<InlineViewModel>): List<InlineViewModel> {
        val mutableOutgoingList = outgoingList.toMutableList()
        val sessionContext = sessionContextDao.get()

        // No typing indicator is added once the chat is ended or complete.
        if (sessionContext.currentChatState != ChatState.NO_ACTIVE_CHAT &&
            sessionContext.currentChatState != ChatState.CONVERSATION_COMPLETE
        ) {
            // Check if should show typing indicator
            val highestVisibleMessageModel = outgoingList.firstOrNull()
            var latencyResponse = sessionContextDao.get().latencyResponse

            // Don't put typing indicators on certain messages
            if (highestVisibleMessageModel != null &&
                highestVisibleMessageModel !is SeparatorViewModel &&
                highestVisibleMessageModel !is AllTopicsButtonViewModel &&
                highestVisibleMessageModel !is PromotedTopicsViewModel &&
                highestVisibleMessageModel !is SpinnerViewModel &&
                highestVisibleMessageModel !is SkipQuestionButtonViewModel &&
                highestVisibleMessageModel !is StreamingResponseViewModel &&
                highestVisibleMessageModel !is SynthesizedResponseViewModel &&
                highestVisibleMessageModel.isHidden == false
            ) {
                // With no stored item for the top message, the list is returned without an
                // indicator.
                val lastVisibleItem = chatRepo.getConversationItem(highestVisibleMessageModel.id.messageId)
                    ?: return mutableOutgoingList

                // We should show the typing indicator if the last message was an output rich control or if it was an input rich control that has already been answered.
                val showRichControlByType = lastVisibleItem.type.isOutputRichControl
                val showRichControlByAnsweredStatus =
                    lastVisibleItem.type.isInputRichControl &&
                            lastVisibleItem.responseData != null &&
                            lastVisibleItem.responseDeliveredStatus != ResponseDeliveredStatus.FAILED
                val isLiveChat = sessionContextDao.get().currentChatState == ChatState.LIVE_AGENT_CHAT
                val isNLU = lastVisibleItem.isNLUControl()
                var shouldShowTypingIndicator =
                    (!isLiveChat && !isNLU) && (showRichControlByAnsweredStatus || showRichControlByType)

                // Check if the latencyResponse is scoped to a different ConversationItem, which can happen with Carousel Pickers where they are represented by multiple ViewModels, all representing the same ConversationItem, not a discreet one
                if (latencyResponse?.messageBeforeId != lastVisibleItem.messageId &&
                    lastVisibleItem.type.controlType is RichControl &&
                    lastVisibleItem.type != MessageType.STREAMING_MESSAGE
                ) {
                    NowChatLog.v("Removing latency response - last visible is ${lastVisibleItem.type}")
                    // A latency response recorded for an earlier message is stale once a different
                    // rich control is on top. It is cleared in the session as well, so it does not
                    // reappear on later passes.
                    sessionContextDao.applyUpdate { this.latencyResponse = null }
                    latencyResponse = null
                }

                if (latencyResponse != null || shouldShowTypingIndicator) {
                    NowChatLog.v("latencyResponse: $latencyResponse; shouldShowTypingIndicator: $shouldShowTypingIndicator; lastVisibleType: ${lastVisibleItem.type}; nlu: $isNLU; answeredInputRichControl: $showRichControlByAnsweredStatus")

                    // Index 0 is the newest position, so the indicator shows below the latest
                    // message.
                    mutableOutgoingList.add(
                        0,
                        typingIndicatorProvider.getTypingIndicator(
                            highestVisibleMessageModel,
                            lastVisibleItem,
                            latencyResponse,
                            viewModelTransformer
                        )
                    )
                }
            }

            if (highestVisibleMessageModel is SpinnerViewModel) {
                if (shouldForceLlmUi(highestVisibleMessageModel)) {
                    // This replaces the spinner in place, so the list size stays the same.
                    mutableOutgoingList[0] = typingIndicatorProvider.getTypingIndicator(
                        highestVisibleMessageModel,
                        chatRepo.getConversationItem(highestVisibleMessageModel.id.messageId),
                        latencyResponse,
                        viewModelTransformer
                    )
                }
            }

            if (highestVisibleMessageModel is StreamingResponseViewModel) {
                // The indicator goes just below the streaming bubble, at index 1. It is anchored
                // to the item that follows the bubble, or to the bubble itself when the list has a
                // single item. The latency text is blanked so only the indicator appears.
                val hivmAnchor = outgoingList.getOrNull(1) ?: highestVisibleMessageModel
                mutableOutgoingList.add(
                    1,
                    typingIndicatorProvider.getTypingIndicator(
                        lastViewModel = hivmAnchor,
                        lastVisibleConversationItem = null,
                        latencyResponse = latencyResponse?.copy(processingMessage = ""),
                        viewModelTransformer = viewModelTransformer
                    )
                )
            }
        }

        return mutableOutgoingList
    }

    /**
     * Given a list of InlineViewModels returns the LiveData of the list subset to show now; the remaining items are
     * revealed progressively after a delay.  When a new list is received, its starting point to display is determined
     * based on the current list's last shown item (or the first item if none has been shown).
     */
    fun delayViewModels(incomingLiveData: LiveData<List<InlineViewModel>>): LiveData<List<InlineViewModel>> {
        // Each incoming list starts a new transformation. Results always reach the UI through
        // outgoingLiveData, which is also fed by timer ticks.
        return incomingLiveData.switchMap { incomingList ->
            doTransformation(incomingList).subscribe({ outgoingList ->
                NowChatLog.d("delayViewModels posting size ${outgoingList.size} with incoming list size ${incomingList.size}")
                postNewLiveDataList(outgoingList)
            },
                { error ->
                    NowChatLog.e("Error transforming ${error.message}")
                })

            outgoingLiveData
        }
    }

    /**
     * Reset the queue back to the default state.
     */
    @Synchronized
    fun reset() {
        lastId = null
        itemList = emptyList()
        // The timer is disposed so that a pending tick cannot advance the cleared list.
        currentTimer?.dispose()
        currentTimer = null
        postNewLiveDataList(emptyList())
    }

    companion object {
        private const val TAG = "ViewModelDelayQueue"
    }
}
