package com.zennetec.nowchat.ui

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.helpers.UnreadMessageHelper
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.ContactType
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.SyncState
import com.zennetec.nowchat.network.getVirtualAgentProfile
import com.zennetec.nowchat.repo.Conversation
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ConversationState
import com.zennetec.nowchat.repo.ResponseType
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.repo.TopicCategoryRepo
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LoadingIndicatorViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.zennetec.nowchat.ui.models.SpinnerViewModel
import com.zennetec.nowchat.ui.models.UnreadDividerViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.InputItemTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.UnknownRichControlTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.ViewModelPresentationState
import com.zennetec.nowchat.utilities.RxUtils
import com.zennetec.nowchat.utilities.isNLUControl
import com.zennetec.nowchat.utilities.isSynthesizedResponse

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.disposables.Disposable

class ViewModelTransformer(
    val sessionInformationDao: SessionInformationDao,
    val sessionContextDao: SessionContextDao,
    resources: Resources,
    private val transformers: Map<MessageType, ItemTransformer>,
    private val unreadMessageHelper: UnreadMessageHelper,
    private val topicCategoryRepo: TopicCategoryRepo,
    private val longClickMenuManager: LongClickMenuManager,
    private val urlUtils: UrlUtils
) {

    private var virtualAgentAvatarPath = "images/default_virtual_agent_avatar.png"
    var virtualAgentName = "Virtual Agent"
        private set
    private var displayWaitTime: Boolean? = null

    private val waitingForAgentText = resources.getString(R.string.waiting_for_live_agent)
    private val sessionInfoDisposable: Disposable

    init {
        sessionInfoDisposable = sessionInformationDao.getFlowable()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { sessionInfo ->
                    getVirtualAgentProfile(sessionInfo)?.let { virtualAgentProfile ->
                        virtualAgentProfile.avatar?.let { virtualAgentAvatarPath = it }
                        virtualAgentProfile.name?.let { virtualAgentName = it }
                    }
                    displayWaitTime = sessionInfo.brandingSettings?.contactMenuSettings?.contactMenu?.find { it.type == ContactType.Chat }?.displayWaitTime
                },
                RxUtils::handleError
            )
    }

    private fun applyLongClickSelected(viewModels: List<InlineViewModel>) {
        if (!longClickMenuManager.isLongClickActive()) {
            return
        }
        viewModels.forEach { viewModel ->
            if (longClickMenuManager.isSelected(viewModel)) {
                viewModel.isSelected = true
            }
        }
    }

    private fun createSelectedTopicViewModel(messageId: String, topicName: String, date: Long?): InlineViewModel {
        val id = InlineViewModel.Id(messageId, topicName)
        return ClientMessageViewModel(id, topicName, ViewModelPresentationState.Collapsed.SyncStatus.COMPLETE, null).also { it.date = date }
    }

    private fun createUnreadMessageDividerViewModel(conversationItem: ConversationItem?): UnreadDividerViewModel {
        return UnreadDividerViewModel(conversationItem?.messageId, "divider_other_id_unread")
    }

    private fun getTopicName(conversationList: List<Conversation>, nextConversationItem: ConversationItem?): String? {
        val topic = conversationList.find { nextConversationItem?.conversationId == it.conversationId }?.topicName
        return if (topic == "_live_agent_support_") {
            null
        } else {
            topic
        }
    }

    private fun isConversationBoundary(index: Int, conversationItems: List<ConversationItem>): Boolean {
        return if (index >= (conversationItems.size - 1)) {
            false
        } else {
            conversationItems[index].conversationId != conversationItems[index + 1].conversationId
        }
    }

    private fun transformBeginning(
        conversationItemList: List<ConversationItem>,
        historySyncState: SyncState,
        conversationList: List<Conversation>
    ): List<InlineViewModel> {
        val viewModels = mutableListOf<InlineViewModel>()

        conversationItemList.firstOrNull()?.let { conversationItem ->
            when (historySyncState) {
                SyncState.NOT_COMPLETE, SyncState.FETCHING -> {
                    // History is still incomplete, so show a loading indicator at the beginning of the chat
                    viewModels.add(LoadingIndicatorViewModel(conversationItem.messageId))
                }

                SyncState.COMPLETED -> {
                    // Add topic name above first message. Topic name is not applied to livechat messages.
                    getTopicName(conversationList, conversationItem)?.let { topic ->
                        viewModels.add(createSelectedTopicViewModel("initial_topic_selected_id", topic, conversationItem.date))
                    }
                }

                else -> {
                    // Do nothing
                }
            }
        }
        return viewModels
    }

    private fun transformConversationItems(conversationItemList: List<ConversationItem>): List<InlineViewModel> {

        val viewModels = mutableListOf<InlineViewModel>()

        conversationItemList.forEachIndexed { index, conversationItem ->
            val transformer = if (conversationItem.isNLUControl() &&
                InputItemTransformer.getItemState(conversationItem) is ViewModelPresentationState.Collapsed &&
                conversationItem.responseType == ResponseType.NLU &&
                !conversationItem.isSynthesizedResponse()
            ) {
                transformers[MessageType.INPUT_TEXT_CONTROL_MESSAGE]
            } else {
                transformers[conversationItem.type]
            } ?: UnknownRichControlTransformer()

            val inlineViewModels: List<InlineViewModel> = try {
                transformer.transformToViewModels(conversationItem)
            } catch (e: Exception) {
                NowChatLog.e("Error transforming conversationItem", e)
                emptyList()
            }

            updateViewmodel(conversationItem, inlineViewModels)
            viewModels.addAll(inlineViewModels)

            if (unreadMessageHelper.isUnreadMessageBoundary(index, conversationItemList)) {
                viewModels.add(createUnreadMessageDividerViewModel(conversationItem))
            }

            if (isConversationBoundary(index, conversationItemList) &&
                unreadMessageHelper.isUnreadNewConversationBoundary(index, conversationItemList)
            ) {
                viewModels.add(createUnreadMessageDividerViewModel(conversationItem))
            }
        }
        return viewModels
    }

    private fun transformEnd(
        conversationItemList: List<ConversationItem>
    ): List<InlineViewModel> {
        val viewModels = mutableListOf<InlineViewModel>()
        val sessionContext = sessionContextDao.get()
        val lastConversationItem = conversationItemList.lastOrNull()
        val spinnerState = sessionContext.spinnerState
        val latencyResponse = sessionContext.latencyResponse

        if (spinnerState.enabled && latencyResponse == null) {
            viewModels.add(
                SpinnerViewModel(
                    lastConversationItem?.messageId,
                    spinnerState.actionMessageSubMessage?.takeUnless { it.isNullOrEmpty() }?.replace("...", "")
                        ?: waitingForAgentText,
                    spinnerState.waitTimeForLiveAgent,
                    spinnerState.showWaitTime,
                    spinnerState.allowLlmUiOverride
                )
            )
        }

        return viewModels
    }

    private fun updateViewmodel(
        conversationItem: ConversationItem,
        inlineViewModels: List<InlineViewModel>
    ) {
        val avatarPath = getAvatarPath(conversationItem)
        inlineViewModels.forEach { viewModel ->
            if (viewModel !is ClientMessageViewModel) {
                viewModel.avatarPath = avatarPath
            }

            if (viewModel is ServerMessageViewModel && conversationItem.isAgent != true) {
                viewModel.senderName = virtualAgentName
            }
            viewModel.date = conversationItem.date
            viewModel.feedbackState = conversationItem.feedbackState
        }
    }

    private fun viewModelTransformer(conversationState: ConversationState): List<InlineViewModel> {
        val viewModels = mutableListOf<InlineViewModel>()

        val conversationItemList = conversationState.allConversationItems.reversed()
        viewModels.addAll(transformBeginning(conversationItemList, conversationState.historySyncState, conversationState.allConversations))
        viewModels.addAll(transformConversationItems(conversationItemList))
        viewModels.addAll(transformEnd(conversationItemList))

        return viewModels.reversed().also { applyLongClickSelected(it) }
    }

    fun getAvatarPath(conversationItem: ConversationItem): String? {
        return if (conversationItem.isLiveAgentItem) {
            return conversationItem.avatarUrl?.let { urlUtils.absolutePathifyAvatar(it) }
        } else {
            urlUtils.absolutePathifyAvatar(
                conversationItem.avatarUrl
                    ?: virtualAgentAvatarPath
            )
        }
    }

    fun onCleared() {
        sessionInfoDisposable.dispose()
    }

    fun transform(conversationStateLiveData: LiveData<ConversationState>): LiveData<List<InlineViewModel>> {
        val viewModels: MediatorLiveData<List<InlineViewModel>> = MediatorLiveData()

        viewModels.addSource(conversationStateLiveData) { conversationState ->
            Single.fromCallable { viewModelTransformer(conversationState) }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { list ->
                        val id = list.lastOrNull()?.id
                        NowChatLog.d("Emitting list of size ${list.size}, last id $id")
                        viewModels.value = list
                        topicCategoryRepo.updateTopicCategories(viewModels.value)
                    },
                    RxUtils::handleError
                )
        }
        return viewModels
    }
}
