/*
 * Exposes stored conversation items, session context and menu data to the UI as LiveData built
 * from RxJava Flowables, and writes changes back through the DAOs. The init block builds each
 * stream once, when the object is constructed. The combined conversation state has two sources: a
 * session-context stream and an item-list stream. Each source, when it emits, reads the other
 * source synchronously to build a full ConversationState. initializeChatRepo sets the chat state
 * first, then either loads transformed history or clears stored items. triggerRefreshUi changes
 * lastUpdated so that the session-context stream emits again.
 */
package com.zennetec.nowchat.repo

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.ConversationHistoryTransformer
import com.zennetec.nowchat.network.ConversationRepository
import com.zennetec.nowchat.network.InitialConversationState
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.network.SyncState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The implementation of the chat repo that stores all of the important information required to communicate with the
 * chat API. This object serves as the intermediary between the data access objects and the UI accessible LiveData
 */
@NowChatScope
class ChatRepoImpl(
    private val dao: ConversationItemDao,
    private val sessionContextDao: SessionContextDao,
    sessionInformationDao: SessionInformationDao,
    private val baseUrlProvider: Provider<String>,
    private val conversationRepository: ConversationRepository,
    private val historyTransformer: ConversationHistoryTransformer,
    private val currentTimeMillisProvider: Provider<Long>,
    private val coroutineDispatcher: CoroutineDispatcher
) : ChatRepo {

    override val mostRecentConversationItemLiveData: LiveData<ConversationItem>

    /**
     * Emits only when the newest item's messageId differs from the previous one. For example, the
     * items A, A (edited), B emit A and then B.
     */
    override val mostRecentMessageWithNewIdLiveData: LiveData<ConversationItem>

    private val sessionContextObservable: Flowable<ConversationState>

    private val conversationItemsObservable: Flowable<ConversationState>

    override val currentChatStateLiveData: LiveData<ChatState>

    override val menuItemsLiveData: LiveData<StartSessionInformation>

    /**
     * Used only by triggerRefreshUi, so its session-context update runs on coroutineDispatcher.
     */
    private val coroutineScope = CoroutineScope(coroutineDispatcher)

    init {
        // Create various data observables

        // Observable that will alert when the DB receives a new response
        val messageObservable = dao.getMostRecentFlowable().distinctUntilChanged()

        // Observable that will alert when a new message with a new messageid is received
        val messageWithNewIdObservable = dao.getMostRecentFlowable()
            .distinctUntilChanged { old, new -> old.messageId == new.messageId }
        mostRecentConversationItemLiveData =
            LiveDataReactiveStreams.fromPublisher(messageObservable)
        mostRecentMessageWithNewIdLiveData =
            LiveDataReactiveStreams.fromPublisher(messageWithNewIdObservable)

        // Mapping to a Triple makes distinctUntilChanged compare only chat state, sync state and
        // lastUpdated, so changes to other session-context fields do not trigger a re-read.
        sessionContextObservable = sessionContextDao.getSessionContextFlowable().map {
            Triple(it.currentChatState, it.historySyncState, it.lastUpdated)
        }.distinctUntilChanged().map {
            // Rebuilds the whole state inside map by reading every item and every conversation
            // synchronously on the thread that delivered the emission.
            ConversationState(
                dao.getAll(),
                conversationRepository.getAll().orEmpty(),
                it.first,
                it.second,
                it.third
            )
        }

        conversationItemsObservable = dao.getAllFlowable().distinctUntilChanged().map {
            // Reads the session context fresh for each item-list emission, so that part of the
            // state is current when the list changes.
            val sessionContext = sessionContextDao.get()
            ConversationState(
                it,
                conversationRepository.getAll().orEmpty(),
                sessionContext.currentChatState,
                sessionContext.historySyncState,
                sessionContext.lastUpdated
            )
        }

        val currentChatStateObservable = sessionContextDao.getCurrentChatStateFlowable().distinctUntilChanged()
        currentChatStateLiveData =
            LiveDataReactiveStreams.fromPublisher(currentChatStateObservable)

        menuItemsLiveData = LiveDataReactiveStreams.fromPublisher(
            sessionInformationDao.getFlowable().distinctUntilChanged()
        )
    }

    /**
     * Each read of this getter builds a new LiveData over a new merged stream, so a caller should
     * keep one instance. Consecutive states that are equal are dropped.
     */
    override val conversationStateLiveData: LiveData<ConversationState>
        get() = LiveDataReactiveStreams.fromPublisher(
            sessionContextObservable.mergeWith(conversationItemsObservable).distinctUntilChanged()
        )

    /**
     * Lazy: nothing is read until subscription, and the read then runs on the io scheduler. An
     * avatar value "img/a.png" with base "base" gives "base/img/a.png".
     */
    override val liveAgentAvatar: Maybe<String>
        get() = Maybe.fromCallable { sessionContextDao.get().liveAgentAvatar }
            .map { baseUrlProvider.get() + "/" + it }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

    override val mostRecentConversationItem: ConversationItem?
        get() = dao.getMostRecent()

    override val oldestConversationItem: ConversationItem?
        get() = dao.getOldest()

    // Initializes the repo data
    @SuppressLint("CheckResult")
    override fun initializeChatRepo(
        sessionId: String?,
        conversations: List<Conversation>?,
        initialConversationId: String?,
        conversationState: InitialConversationState?
    ) {
        // Fire-and-forget on the io scheduler. The caller is not told when it finishes, and a
        // failure is only logged.
        initializeChatRepoCompletable(sessionId, conversations, initialConversationId, conversationState)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe(
                {
                    NowChatLog.d("ChatRepo, Successfully Initialized chat repo")
                },
                {
                    NowChatLog.e("Error initializing chat repo", it)
                }
            )
    }

    override fun saveConversationItems(
        conversationItem: List<ConversationItem>,
        isHistory: Boolean
    ) {
        // Inserts the whole list in one DAO call.
        dao.insertList(conversationItem)
    }

    override fun getAfterMessageId(messageId: String, limit: Int): List<ConversationItem> {
        // Uses the anchor item's sequence (null becomes "") and its localSequence to fetch up to
        // limit items after it. An unknown messageId gives an empty list.
        val targetConversationItem = loadById(messageId)
        val afterParentItem =
            targetConversationItem?.let {
                dao.getAfterSequence(
                    it.sequence.orEmpty(), it.localSequence,
                    limit
                )
            }

        return afterParentItem ?: emptyList()
    }

    override fun getBeforeMessageId(messageId: String, limit: Int): List<ConversationItem> {
        // Same anchor lookup as getAfterMessageId, but fetches up to limit items before the
        // anchor.
        val targetConversationItem = loadById(messageId)
        val beforeParentItem =
            targetConversationItem?.let {
                dao.getBeforeSequence(
                    it.sequence.orEmpty(),
                    it.localSequence, limit
                )
            }

        return beforeParentItem ?: emptyList()
    }

    override fun loadById(messageId: String): ConversationItem? = dao.loadById(messageId)

    override fun updateConversationItem(conversationItem: ConversationItem) =
        dao.update(conversationItem)

    /**
     * Marks any input controls that are awaiting a user response as unanswered past items.
     */
    override fun abandonUnrespondedInputControls(): Completable = Completable.fromCallable {
        // Runs only when the Completable is subscribed. Each awaiting item is updated separately.
        dao.getAwaitingUserResponse().forEach { conversationItem ->
            dao.update(conversationItem) {
                responseDeliveredStatus = ResponseDeliveredStatus.UNANSWERED_PAST_ITEM
            }
        }
    }

    /**
     * Creates the completable that performs the initialization
     */
    private fun initializeChatRepoCompletable(
        sessionId: String?,
        conversations: List<Conversation>?,
        initialConversationId: String?,
        conversationState: InitialConversationState?
    ): Completable {
        return Completable.fromAction {
            // A null or unlisted state falls back to VIRTUAL_AGENT_CHAT.
            val newChatState: ChatState = when (conversationState) {
                InitialConversationState.LIVE_CHAT_IN_PROGRESS -> ChatState.LIVE_AGENT_CHAT
                InitialConversationState.CONVERSATION_COMPLETE -> ChatState.NO_ACTIVE_CHAT
                else -> ChatState.VIRTUAL_AGENT_CHAT
            }

            // Written before the history branch, so the new chat state applies on every path.
            sessionContextDao.applyUpdate {
                currentChatState = newChatState
            }

            // A null list and an empty list both take the else branch.
            if (conversations?.isNotEmpty() == true) {
                // The history is only loaded when nothing is stored yet or the conversation is complete
                if (dao.getMostRecent() == null || conversationState == InitialConversationState.CONVERSATION_COMPLETE) {
                    // sessionId is stored only when history is loaded. A null
                    // initialConversationId leaves the stored conversation id unchanged.
                    sessionContextDao.applyUpdate {
                        this.sessionId = sessionId
                        initialConversationId?.let { convId ->
                            currentConversationId = convId
                        }
                    }
                    // The raw conversations are saved before they are transformed into items.
                    conversationRepository.saveConversations(conversations)
                    val transformedHistory = historyTransformer.transformHistory(
                        conversations,
                        initialConversationId
                    )

                    saveConversationItems(transformedHistory, true)
                    // The conversation-state update runs only when an initial state was supplied.
                    conversationState?.let {
                        conversationRepository.updateConversationState(conversations, transformedHistory)
                    }
                }
            } else {
                // With no conversations, stored items are cleared and history sync is marked
                // completed, so no history fetch is pending.
                deleteEverything()

                sessionContextDao.applyUpdate {
                    this.sessionId = sessionId
                    historySyncState = SyncState.COMPLETED
                }
            }
        }
    }

    override fun deleteEverything() {
        dao.deleteAll()
    }

    override fun deleteAfterMessageId(messageId: String) {
        dao.deleteAfter(messageId)
    }

    override fun triggerRefreshUi() {
        // The new lastUpdated value passes the Triple distinct check. This makes
        // sessionContextObservable re-emit with freshly read item and conversation lists.
        coroutineScope.launch {
            sessionContextDao.applyUpdate {
                lastUpdated = currentTimeMillisProvider.get()
            }
        }
    }

    override fun getAll(limit: Int): List<ConversationItem> {
        return dao.getAll(limit)
    }

    override fun getConversationItem(messageId: String?): ConversationItem? {
        // A null id returns null without querying the DAO.
        return messageId?.let {
            dao.loadById(it)
        }
    }
}
