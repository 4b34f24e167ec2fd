/*
 * Holds the chat screen's state and routes its actions. Most streams pass straight through from
 * the repositories, the DAO, the delay queue and the session UI handler. A few LiveData and flows
 * are fed here, from Rx subjects, from the history repository and from scroll requests.
 * Construction already starts work: it subscribes to the upload and support queue subjects,
 * registers for network changes, observes the newest conversation item and prepares the session,
 * and onCleared releases each of these. User actions go to UIInteractionHandler, ChatService or
 * ContactSupportManager; Rx work runs on io and its result is handled on the main thread.
 */
package com.zennetec.nowchat.viewmodel

import android.content.Intent
import android.content.res.Resources
import android.speech.SpeechRecognizer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.permission.PermissionHelper2
import com.zennetec.nowchat.ChatConfiguration
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatExitCode
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.TrackEvent
import com.zennetec.nowchat.TrackPropertyKeys
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository
import com.zennetec.nowchat.helpers.NetworkChangeHandler
import com.zennetec.nowchat.helpers.TextToSpeechHelper
import com.zennetec.nowchat.models.FileUploadActionType
import com.zennetec.nowchat.models.FileUploadUIAction
import com.zennetec.nowchat.network.AMBConnectionState
import com.zennetec.nowchat.network.ChatHistoryListRepository
import com.zennetec.nowchat.network.ChatService
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.ContactMenuSettings
import com.zennetec.nowchat.network.ContactMenuSettingsItem
import com.zennetec.nowchat.network.ContactSupportManager
import com.zennetec.nowchat.network.ContactType
import com.zennetec.nowchat.network.ConversationHistory
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.network.SupportQueue
import com.zennetec.nowchat.network.handlers.ActionMessageHandler
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.FileUploadActionRepo
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.repo.StandardSearchResultRepo
import com.zennetec.nowchat.repo.StreamingMessageRepo
import com.zennetec.nowchat.repo.TopicRepo
import com.zennetec.nowchat.repo.UnreadMessageCountRepo
import com.zennetec.nowchat.ui.SessionStateUIHandler
import com.zennetec.nowchat.ui.NetworkState
import com.zennetec.nowchat.ui.PickerBottomSheetConfig
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl.TextInputStatus
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonType
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.ViewModelDelayQueue
import com.zennetec.nowchat.ui.ViewModelTransformer
import com.zennetec.nowchat.ui.controls.SingleLiveEvent
import com.zennetec.nowchat.ui.models.ConversationsHistoryData
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.utilities.RxUtils
import dagger.Lazy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Provider

/**
 * The chat screen's shared view model: the activity, the chat and history fragments and the
 * synthesized-response controls all read the same instance (scoped to the chat activity).
 */
@OptIn(ExperimentalMaterialApi::class)
class ChatAndroidViewModel internal constructor(
    private val chatRepo: ChatRepo,
    private val topicRepo: TopicRepo,
    private val chatTransformer: ViewModelTransformer,
    private val sessionContextDao: SessionContextDao,
    private val nowChat: NowChat,
    private val conversationHistory: ConversationHistory,
    private val chatHistoryListRepo: ChatHistoryListRepository,
    private val viewModelDelayQueue: ViewModelDelayQueue,
    private val speechRecognizerProvider: Provider<SpeechRecognizer>,
    internal val chatService: ChatService,
    private val uiInteractionHandler: UIInteractionHandler,
    private val contactSupportManager: ContactSupportManager,
    private val chatAgentStateRepository: ChatAgentStateRepository,
    private val permissionHelper: PermissionHelper2,
    private val textToSpeechHelper: TextToSpeechHelper,
    private val listPickerRepo: ListPickerRepo,
    private val nassLlmModeProvider: Provider<Boolean>,
    private val actionMessageHandler: ActionMessageHandler,
    private val sessionInformationDao: SessionInformationDao,
    private val networkChangeHandler: NetworkChangeHandler,
    private val sessionStateUIHandler: SessionStateUIHandler,
    private val fileUploadActionRepo: FileUploadActionRepo,
    private val fileUploadUIActionRepo: FileUploadUIActionRepo,
    private val unreadMessageCountRepo: UnreadMessageCountRepo,
    private val searchResultRepo: Lazy<StandardSearchResultRepo>,
    private val streamingMessageRepo: Lazy<StreamingMessageRepo>,
) : ViewModel() {

    /** Whether live agent chat can be started from the menu, and the contact items to show. */
    sealed class LiveAgentChatState {
        /**
         * Both states carry the contact menu settings, so contact items can be shown whether or
         * not live agent chat is available.
         */
        abstract val isNewMenu: Boolean
        abstract val contactMenuSettings: ContactMenuSettings?

        data class Enabled(
            val title: String,
            override val isNewMenu: Boolean,
            override val contactMenuSettings: ContactMenuSettings?,
        ) : LiveAgentChatState()

        /**
         * Chosen when the support queue is missing or not active; this state has no title.
         */
        data class Disabled(
            override val isNewMenu: Boolean,
            override val contactMenuSettings: ContactMenuSettings?,
        ) : LiveAgentChatState()
    }

    // Holds every Rx subscription this view model makes, so onCleared can clear them all at once.
    private val compositeDisposable = CompositeDisposable()

    /** Title, state and content of the full screen bottom sheet the synthesized cards open. */
    val sheetTitle: MutableState<String> = mutableStateOf("")
    // Starts hidden. Its density comes from the system display metrics, not from the activity's
    // resources.
    val sheetState: ModalBottomSheetState = ModalBottomSheetState(ModalBottomSheetValue.Hidden, Density(Resources.getSystem().displayMetrics.density))
    // Holds an empty composable until sheet content is set.
    val sheetContent: MutableState<@Composable ColumnScope.() -> Unit> = mutableStateOf({})

    val currentChatStateLiveData: LiveData<ChatState> = chatRepo.currentChatStateLiveData
    val menuItemsLiveData: LiveData<StartSessionInformation> = chatRepo.menuItemsLiveData
    // The newest item as seen here; sendTextMessage and the search-results observer both rely on
    // it.
    val lastConversationItemLiveData: LiveData<ConversationItem> = chatRepo.mostRecentConversationItemLiveData
    // getSupportQueueSessionContextLiveData hands out this same stream.
    val sessionStateLiveData: LiveData<SessionContext> = sessionContextDao.getLiveData()
    // Conversation state goes through chatTransformer.transform and then
    // viewModelDelayQueue.delayViewModels, so the UI sees items only as the delay queue releases
    // them.
    val viewModelListLiveData: LiveData<List<InlineViewModel>> =
        viewModelDelayQueue.delayViewModels(chatTransformer.transform(chatRepo.conversationStateLiveData))
    val unreadCount: LiveData<Int> = unreadMessageCountRepo.unreadCount

    // handleInitializationError posts SessionInitializationError here.
    val exitChatSingleLiveEvent = SingleLiveEvent<NowChatExitCode>()
    // This and the next two are written with postValue from the subscriptions made in init,
    // because postValue may be called from any thread.
    val fileUploadIntentData = MutableLiveData<FileUploadActionType?>()
    val fileUploadUIActionData = MutableLiveData<FileUploadUIAction>()
    val supportQueueActionMessageLiveData = MutableLiveData<SupportQueue>()
    // Written with `value`, so setToolbarTitle and setCurrentConversationTitle must be called on
    // the main thread.
    val toolbarTitle = MutableLiveData<String?>()

    /** Live agent availability, worked out from the session's support queue and contact menu. */
    val liveAgentChatStateLiveData: LiveData<LiveAgentChatState> =
        MediatorLiveData<LiveAgentChatState>().apply {
            // A MediatorLiveData reads its source only while it has an active observer. Until
            // something observes it, or onMenuOptionClicked sets it, the value can stay null or
            // out of date, and contactMenuItem then finds nothing.
            addSource(menuItemsLiveData) { value = liveAgentChatState(it) }
        }

    /** Callbacks of activities started for a control, by request code, kept across recreation. */
    val startActivityRequestMap: MutableMap<Int, (requestCode: Int, resultCode: Int, data: Intent?) -> Unit> = mutableMapOf()

    // Null until the first successful fetchConversationHistoryList; a failed fetch leaves the last
    // list in place.
    private val _conversationHistoryList = MutableStateFlow<ConversationsHistoryData?>(null)
    val conversationHistoryList: StateFlow<ConversationsHistoryData?> = _conversationHistoryList

    // There is no replay, so an event emitted while nobody collects is dropped. The one-slot
    // buffer lets emit return without waiting for a collector that is still busy.
    private val _scrollToBottomEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val scrollToBottomEvents: SharedFlow<Unit> = _scrollToBottomEvents

    /** What the anchored controls under the chat show, as the delay queue works it out. */
    val textInputVisibilityLiveData: LiveData<TextInputStatus> = viewModelDelayQueue.textInputVisibilityLiveData
    val textMaskingVisibilityLiveData: LiveData<TextInputTransformer.MaskType> = viewModelDelayQueue.textMaskingVisibilityLiveData
    val newConversationVisibilityLiveData: LiveData<Boolean> = viewModelDelayQueue.newConversationVisibilityLiveData
    val pickerAnchoredButtonsVisibilityLiveData: LiveData<List<PickerAnchoredButtonType>> = viewModelDelayQueue.pickerAnchoredButtonsVisibilityLiveData
    val listPickerBottomSheetVisibilityLiveData: LiveData<PickerBottomSheetConfig?> = viewModelDelayQueue.listPickerBottomSheetVisibilityLiveData
    // These two come from SessionStateUIHandler, not from the delay queue.
    val networkStateBannerLiveData: LiveData<NetworkState> = sessionStateUIHandler.networkStateBannerLiveData
    val progressBarVisibilityLiveData: LiveData<Int> = sessionStateUIHandler.progressBarVisibilityLiveData

    // Starts true and changes only through setEnableActivityMenu.
    var enableActivityMenu: Boolean = true
        private set

    // A one-shot flag: onConversationMenuButtonSelected reads it and sets it back to false, so it
    // affects only the next new conversation.
    private var forceNewConversation = false

    /** Search results sent ahead of an AI answer go with that answer once it is the newest item. */
    private val pendingSearchResultsObserver = Observer<ConversationItem> { item ->
        val uiMetadata = (item?.data?.get("richControl") as? Map<*, *>)?.get("uiMetadata") as? Map<*, *>
        // Only an item whose richControl.uiMetadata holds a non-null raw synthesized result
        // triggers the save, keyed by that item's message id. All other items are ignored.
        if (uiMetadata?.get("rawSynthesizedResultAsString") != null) searchResultRepo.get().savePendingSearchResults(item.messageId)
    }

    // The Rx subscriptions are in place before prepareSession starts, and each registration made
    // here has a matching release in onCleared.
    init {
        compositeDisposable.add(
            fileUploadActionRepo.action.subscribe({ fileUploadIntentData.postValue(it) }, { RxUtils.handleError(it) })
        )
        compositeDisposable.add(
            fileUploadUIActionRepo.actionBlockedByPolicySnackBar.subscribe({ fileUploadUIActionData.postValue(it) }, { RxUtils.handleError(it) })
        )
        compositeDisposable.add(
            actionMessageHandler.supportQueueSubject.subscribe({ supportQueueActionMessageLiveData.postValue(it) }, { RxUtils.handleError(it) })
        )
        // Paired with unregisterFromNetworkChangeEvents in onCleared.
        networkChangeHandler.registerForNetworkChangeEvents()
        // observeForever has no lifecycle owner, so this observer stays attached until onCleared
        // removes it.
        lastConversationItemLiveData.observeForever(pendingSearchResultsObserver)
        prepareSession()
    }

    /** Opening the chat prepares its session: the host's token and session, then the AMB channel. */
    private fun prepareSession() {
        // The steps run in order, each waiting for the one before: ambState is set to CONNECTING,
        // then the host's user session is established, then the AMB connection is made. The first
        // failure skips the remaining steps and goes to handleInitializationError, which closes
        // the chat.
        compositeDisposable.add(
            Completable.fromAction { sessionContextDao.applyUpdate { ambState = AMBConnectionState.CONNECTING } }
                .andThen(nowChat.establishUserSession())
                .andThen(chatService.connectToAmb())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ NowChatLog.d("Session prepared") }, { handleInitializationError(it) })
        )
    }

    // Example: a queue with active true and averageWaitTime "5 min" gives Enabled("5 min",
    // isNewMenu, settings). A null queue, an inactive queue or null session information gives
    // Disabled. isNewMenu is true only when the contact menu's display flag is true.
    private fun liveAgentChatState(sessionInformation: StartSessionInformation?): LiveAgentChatState {
        val contactMenuSettings = sessionInformation?.brandingSettings?.contactMenuSettings
        val isNewMenu = contactMenuSettings?.display == true
        val supportQueue = sessionInformation?.supportQueue
        return if (supportQueue?.active == true) {
            LiveAgentChatState.Enabled(supportQueue.averageWaitTime ?: "", isNewMenu, contactMenuSettings)
        } else {
            LiveAgentChatState.Disabled(isNewMenu, contactMenuSettings)
        }
    }

    // Returns the first contact item of the given type whose label or value equals the text passed
    // in. It gives null when there is no state yet, no contact menu, or no match.
    private fun contactMenuItem(type: ContactType, label: String): ContactMenuSettingsItem? =
        liveAgentChatStateLiveData.value?.contactMenuSettings?.contactMenu
            ?.firstOrNull { it.type == type && (it.label == label || it.value == label) }

    fun setEnableActivityMenu(enable: Boolean) {
        enableActivityMenu = enable
    }

    fun setToolbarTitle(title: String?) {
        toolbarTitle.value = title
    }

    // Writes the same toolbarTitle as setToolbarTitle.
    fun setCurrentConversationTitle(title: String?) {
        toolbarTitle.value = title
    }

    // Affects only the next call to onConversationMenuButtonSelected.
    fun setForceNewConversationFlag(force: Boolean) {
        forceNewConversation = force
    }

    /** True when the host app turned off starting a new conversation. */
    fun isNewConversationDisabledByChatConfiguration(): Boolean =
        nowChat.nowChatCallback.provideChatConfiguration()?.disabledFeatures
            ?.contains(ChatConfiguration.Feature.START_NEW_CONVERSATION) == true

    /** The menu is about to show: refresh the live agent entry for the current chat state. */
    fun onMenuOptionClicked(currentChatState: ChatState?) {
        // The chat state is only logged; the new value depends on the menu items alone. The cast
        // holds because the field is built as a MediatorLiveData, and setting `value` requires the
        // main thread.
        NowChatLog.v("Menu prepared in chat state $currentChatState")
        (liveAgentChatStateLiveData as MediatorLiveData).value = liveAgentChatState(menuItemsLiveData.value)
    }

    /** Starts a new conversation; a forced one also opens a new session. */
    fun onConversationMenuButtonSelected() {
        // The flag is read and cleared before the request goes out, so a later call does not force
        // a new session unless the flag is set again.
        val forceNewSession = forceNewConversation
        forceNewConversation = false
        // The delay queue is reset before the new conversation is requested.
        viewModelDelayQueue.reset()
        compositeDisposable.add(
            chatService.establishUserSession(forceNewSession = forceNewSession, startNewConversation = true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ NowChatLog.d("New conversation started") }, { handleInitializationError(it) })
        )
    }

    /** NASS mode: a new conversation always comes with a new session. */
    fun startNewConversationNASS() {
        // The flag must be set before onConversationMenuButtonSelected reads it. The title is
        // cleared straight away, while the session request is still running.
        setForceNewConversationFlag(true)
        onConversationMenuButtonSelected()
        setCurrentConversationTitle(null)
    }

    // Returns false when there is no matching Email item or when opening the mailto URL throws.
    // Returns true when openUrl returns normally.
    fun sendEmail(label: String): Boolean {
        val email = contactMenuItem(ContactType.Email, label)?.value ?: return false
        return runCatching { contactSupportManager.openUrl("mailto:$email") }.isSuccess
    }

    // Same pattern as sendEmail: the item's value is the number passed to callSupport.
    fun openPhone(label: String): Boolean {
        val number = contactMenuItem(ContactType.Phone, label)?.value ?: return false
        return runCatching { contactSupportManager.callSupport(number) }.isSuccess
    }

    // Same pattern as sendEmail: the item's value is opened as a URL exactly as given.
    fun openMenuLink(label: String): Boolean {
        val link = contactMenuItem(ContactType.Link, label)?.value ?: return false
        return runCatching { contactSupportManager.openUrl(link) }.isSuccess
    }

    /** The user typed [text]: it answers the newest message of the conversation. */
    fun sendTextMessage(text: String, status: TextInputStatus = TextInputStatus.DEFAULT) {
        // The newest item as the view model observes it: the database is not read on the main thread.
        val messageId = lastConversationItemLiveData.value?.messageId ?: return
        uiInteractionHandler.handleTextInput(messageId, text, status)
    }

    /** The user answered the list picker of [config] with [data] (one option or the selected ones). */
    fun answerListPicker(config: PickerBottomSheetConfig, data: Any?) {
        // Only the config's message id is used; the data goes to the handler unchanged.
        uiInteractionHandler.handle(config.messageId, data)
    }

    /** A button under an open list picker was pressed: skip the question or send the selection. */
    fun onPickerButtonPressed(type: PickerAnchoredButtonType) {
        // With no open picker config, the button press is ignored.
        val config = listPickerBottomSheetVisibilityLiveData.value ?: return
        when (type) {
            // Skipping sends null as the answer.
            PickerAnchoredButtonType.SKIP -> uiInteractionHandler.handleSkipQuestion(config.messageId, null)
            // Sends the selected options, or an empty list when none are selected or the LiveData
            // has no value yet.
            PickerAnchoredButtonType.CONFIRM -> answerListPicker(config, listPickerRepo.selectedOptionsLiveData.value.orEmpty())
        }
    }

    // Returns the same stream as sessionStateLiveData.
    fun getSupportQueueSessionContextLiveData(): LiveData<SessionContext> = sessionStateLiveData

    fun getUnreadMessageCountToMac() {
        // fetchUnreadCount can return null; when it returns a disposable, it is kept so onCleared
        // can clear it.
        unreadMessageCountRepo.fetchUnreadCount()?.let { compositeDisposable.add(it) }
    }

    /** Makes [conversationId] the current conversation and loads its messages. */
    fun selectConversation(conversationId: String) {
        // On an io thread the conversation id is stored first and the history fetched after it.
        // Then, on the main thread, the unread count is refreshed. Errors here are only logged and
        // the chat stays open, unlike session preparation errors.
        compositeDisposable.add(
            io.reactivex.rxjava3.core.Completable.fromAction {
                sessionContextDao.applyUpdate { currentConversationId = conversationId }
                conversationHistory.fetchConversationHistory(true)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    NowChatLog.d("Conversation switched to $conversationId")
                    getUnreadMessageCountToMac()
                }, { NowChatLog.e("Error selecting conversation", it) })
        )
    }

    /** Loads the history list; each expanded section asks for one more page. */
    suspend fun fetchConversationHistoryList(
        expandActiveSection: Boolean,
        expandNotificationSection: Boolean,
        expandClosedSection: Boolean,
    ) {
        // Runs in the caller's coroutine. On success the StateFlow takes the new data; on failure
        // it keeps its previous value and the error is logged.
        chatHistoryListRepo.fetchConversationHistoryListNASS(expandActiveSection, expandNotificationSection, expandClosedSection)
            .onSuccess { _conversationHistoryList.value = it }
            .onFailure { NowChatLog.e("Error fetching conversation history list", it) }
    }

    fun trackEvent(event: TrackEvent, properties: Map<TrackPropertyKeys, Any>? = null) {
        // Forwards directly to the host's callback; properties may be null.
        nowChat.nowChatCallback.trackAnalyticsEvent(event, properties)
    }

    suspend fun scrollToBottom() {
        // Suspends only when the one-slot buffer is full because a collector is still handling an
        // earlier event.
        _scrollToBottomEvents.emit(Unit)
    }

    /** The session could not be prepared: the chat closes with the initialization error code. */
    fun handleInitializationError(error: Throwable) {
        // Posts with postValue, so it can be called from any thread.
        NowChatLog.e("Error preparing session", error)
        exitChatSingleLiveEvent.postValue(NowChatExitCode.SessionInitializationError)
    }

    // Releases what init set up: network change events, the forever observer, the transformer and
    // all Rx subscriptions.
    override fun onCleared() {
        super.onCleared()
        networkChangeHandler.unregisterFromNetworkChangeEvents()
        lastConversationItemLiveData.removeObserver(pendingSearchResultsObserver)
        chatTransformer.onCleared()
        compositeDisposable.clear()
    }
}
