package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.utilities.getNestedValue
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.chatAgentState.ChatAgentState
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.ChatSubHeader
import com.zennetec.nowchat.network.LatencyResponse
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.SupportQueue
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ConversationItemDao
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.utilities.toJson
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Provider

/**
 * Handler for actionable messages such as spinners.
 *
 * Responsibility:
 * 1. Handle & update displaying list items to UI using [ConversationItemDao]
 * 2. Process [ChatAgentState] for Virtual Agent & Live Agent
 * 3. Handle spinner state and support queue updates
 *
 * Message Types Accepted:
 * - [MessageType.SEPARATOR] - Separator items
 * - [MessageType.SYSTEM] - System messages
 * - [MessageType.START_SPINNER]/[MessageType.STOP_SPINNER] - Spinner state
 * - [MessageType.SWITCH_TO_LIVE_AGENT] - Agent switching
 * - [MessageType.CONNECT_TO_LIVE_AGENT] - Accepted but not processed
 * - [MessageType.SUBSCRIBE_TO_SUPPORT_QUEUE] - Support queue updates
 * - [MessageType.SUBSCRIBE_TO_CHAT_PRESENCE] - Accepted but not processed
 * - [MessageType.TOPIC_FINISHED] - Chat completion
 *
 * @see ConversationItemDao
 * @see ChatAgentStateRepository for emitting [ChatAgentState]
 */
@NowChatScope
class ActionMessageHandler(
  private val conversationItemDao: ConversationItemDao,
  private val sessionContextDao: SessionContextDao,
  private val moshi: Moshi,
  private val chatAgentStateRepository: ChatAgentStateRepository,
  private val currentTimeMillisProvider: Provider<Long>,
) : IncomingMessageHandler {

  companion object {
    private const val TAG = "ActionMessageHandler"
  }

  /**
   * Subject for emitting support queue updates. Observers receive [SupportQueue] messages.
   */
  val supportQueueSubject: PublishSubject<SupportQueue> = PublishSubject.create<SupportQueue>()


  /**
   * Processes CHAT_SUB_HEADER_MESSAGE messages and updates LiveAgentState.
   */
  private fun handleChatSubHeader(message: Message) {
    // If the payload lacks data.actionMessage, nothing is emitted. A Moshi
    // parse result of null still emits, with a null sub-header message.
    val data = message.data?.getNestedValue<Map<String, Any?>>("data", "actionMessage")
      ?: return

    val subHeaderJson = data.toJson()
    val subHeader = moshi.adapter(ChatSubHeader::class.java).fromJson(subHeaderJson)

    // Name and avatar are always null here, so a sub-header update replaces any agent identity set
    // by handleSwitchToLiveAgent.
    val liveAgentState = ChatAgentState.LiveAgentState(
      agentName = null,
      agentAvatarUrl = null,
      chatSubHeaderMessage = subHeader?.message
    )
    chatAgentStateRepository.emit(liveAgentState)


  }

  private fun handleProcessingResponse(message: Message) {
    // Prefer the nested "data" map, falling back to the top-level message data
    val messageData = message.data?.getNestedValue<Map<String, Any?>>("data")
      ?: message.data
      ?: return
    // A missing message becomes "" rather than skipping the update, so a latency response is
    // always written once data exists.
    val processingMessage = messageData.getNestedValue<String>("actionMessage", "message") ?: ""

    // Records the id of the newest stored item at the moment processing starts. When the store is
    // empty this is "", paired with the processing text.
    val messageBeforeId = conversationItemDao.getMostRecent()?.messageId ?: ""
    sessionContextDao.applyUpdate {
      latencyResponse = LatencyResponse(processingMessage, messageBeforeId)
      lastUpdated = currentTimeMillisProvider.get()
    }
  }


  /**
   * Processes SEPARATOR messages by converting them to a [ConversationItem]
   * and inserting into the database.
   *
   * @param message The separator message to process
   */

  private fun handleSeparator(message: Message) {
    // Messages without a nested "data" map are ignored and nothing is inserted.
    val data = message.data?.getNestedValue<Map<String, Any?>>("data")
      ?: return

    val separatorItem = ConversationItem.fromMessageData(data, MessageType.SEPARATOR)
    conversationItemDao.insert(separatorItem)
  }

  /**
   * Updates spinner state to active using the spinner configuration of the message.
   *
   * @param message The start spinner message containing spinner configuration
   */

  private fun handleStartSpinner(message: Message) {
    // Both flags come from spinnerType. Any value other than "none" shows the wait time, and only
    // "processing" shows the typing indicator. A missing spinnerType turns both off. For example,
    // "processing" sets both to true.
    sessionContextDao.applyUpdate {
      spinnerState = spinnerState.copy(
        enabled = true,
        actionMessageSubMessage = message.data?.getNestedValue<String>("data", "actionMessage", "message"),
        showWaitTime = message.data?.getNestedValue<String>("data", "actionMessage", "spinnerType")
          ?.let { it != "none" } ?: false,
        waitTimeForLiveAgent = message.data
          ?.getNestedValue<Double>("data", "actionMessage", "spinnerWaitTimeMs"),
        allowLlmUiOverride = message.data
          ?.getNestedValue<String>("data", "actionMessage", "spinnerType")
          ?.let { it == "processing" } ?: false,
      )
      lastUpdated = currentTimeMillisProvider.get()
    }
  }

  /**
   * Deactivates spinner state.
   */
  private fun handleStopSpinner() {
    sessionContextDao.applyUpdate {
      // Every field that handleStartSpinner sets is reset here, so a stale wait time or message
      // cannot reappear when a later start spinner omits it.
      spinnerState = spinnerState.copy(
        enabled = false,
        actionMessageSubMessage = null,
        showWaitTime = false,
        waitTimeForLiveAgent = null,
        allowLlmUiOverride = false,
      )
      lastUpdated = currentTimeMillisProvider.get()
    }
  }

  /**
   * Updates the live agent wait time and emits the support queue
   * to notify observers of queue status changes.
   *
   * @param message The support queue message
   */

  private fun handleSubscribeToSupportQueue(message: Message) {
    // A missing numericAverageWaitTime stores null, which clears any previously known wait time
    // rather than keeping it.
    val waitTimeForLiveAgent = message.data
      ?.getNestedValue<Double>("data", "actionMessage", "supportQueue", "numericAverageWaitTime")
    sessionContextDao.applyUpdate {
      spinnerState = spinnerState.copy(waitTimeForLiveAgent = waitTimeForLiveAgent)
      lastUpdated = currentTimeMillisProvider.get()
    }

    // The queue is emitted only if the map is present and Moshi parses it. A failed parse drops
    // the event silently, while the wait time above has already been updated.
    message.data?.getNestedValue<Map<String, Any?>>(
      "data", "actionMessage", "supportQueue"
    )?.let { queue ->
      val supportQueueData = queue.let {
        it.toJson().let { msg -> moshi.adapter(SupportQueue::class.java).fromJson(msg) }
      }
      if (supportQueueData != null) {
        supportQueueSubject.onNext(supportQueueData)
      }
    }
  }

  private fun handleSwitchToAutoPilot() {
    // Only the chat state changes here. Unlike handleSwitchToVirtualAgent, no ChatAgentState is
    // emitted and lastUpdated is not touched.
    sessionContextDao.applyUpdate {
      currentChatState = ChatState.VIRTUAL_AGENT_CHAT
    }
  }

  private fun handleSwitchToLiveAgent(message: Message) {
    val avatarPath = message.data?.getNestedValue<String>("data", "sender", "avatarPath")

    val senderName = message.data?.getNestedValue<String>("data", "sender", "name")

    val showSenderInfo = message.data?.getNestedValue<Boolean>("data",
      "sender",
      "showNameInHeader") ?: true

    val liveAgentState = when {
      // When showNameInHeader is false, name and avatar are cleared. A missing flag counts as
      // true, so sender info is shown by default.
      !showSenderInfo -> ChatAgentState.LiveAgentState(
        agentName = null,
        agentAvatarUrl = null,
        chatSubHeaderMessage = ""
      )

      else -> ChatAgentState.LiveAgentState(avatarPath, senderName, "")
    }


    // The chat state is written before the agent state is emitted, so an observer reacting to the
    // emission already sees LIVE_AGENT_CHAT in the session context.
    sessionContextDao.applyUpdate {
      currentChatState = ChatState.LIVE_AGENT_CHAT
    }

    chatAgentStateRepository.emit(liveAgentState)
  }

  private fun handleSwitchToVirtualAgent() {
    val virtualAgentState = ChatAgentState.VirtualAgentState
    chatAgentStateRepository.emit(virtualAgentState)
  }

  /**
   * Processes system messages by converting them to a [ConversationItem]
   * and inserting into the database.
   *
   * @param message The system message to process
   */
  private fun handleSystem(message: Message) {
    // Messages without a nested "data" map are ignored and nothing is inserted.
    val data = message.data?.getNestedValue<Map<String, Any?>>("data")
      ?: return

    val systemItem = ConversationItem.fromMessageData(data, MessageType.SYSTEM)
    conversationItemDao.insert(systemItem)
  }

  /**
   * Handles chat completion by resetting to the Virtual Agent state
   * and marking that no chat is active.
   */

  private fun handleTopicFinished() {
    // Reset chat agent state to default Virtual Agent state
    val virtualAgentState = ChatAgentState.VirtualAgentState
    // The virtual agent state is emitted before the session is marked NO_ACTIVE_CHAT. Observers of
    // the emission can still read the previous chat state.
    chatAgentStateRepository.emit(virtualAgentState)

    sessionContextDao.applyUpdate {
      currentChatState = ChatState.NO_ACTIVE_CHAT
    }
    NowChatLog.d("$TAG: Chat is completed.")
  }

  /**
   * Checks if this handler supports the given message type.
   *
   * @param type The message type to check
   * @return true if this handler can process the message type
   */
  override fun canHandle(type: MessageType): Boolean {
    // SWITCH_TO_VIRTUAL_AGENT has a branch in handleMessage but is not listed here, so that branch
    // runs only if a caller dispatches without checking canHandle first.
    return type == MessageType.SUBSCRIBE_TO_SUPPORT_QUEUE ||
      type == MessageType.SEPARATOR ||
      type == MessageType.SYSTEM ||
      type == MessageType.START_SPINNER ||
      type == MessageType.STOP_SPINNER ||
      type == MessageType.SWITCH_TO_LIVE_AGENT ||
      type == MessageType.CONNECT_TO_LIVE_AGENT ||
      type == MessageType.SUBSCRIBE_TO_CHAT_PRESENCE || // Not handled
      type == MessageType.TOPIC_FINISHED ||
      type == MessageType.CHAT_SUB_HEADER_MESSAGE
      || type == MessageType.PROCESSING_MESSAGE
      || type == MessageType.SWITCH_TO_AUTO_PILOT
  }

  /**
   * Handles the given [Message] by dispatching it to the appropriate handler
   * based on the message type.
   *
   * @param message The [Message] to be processed.
   * @param type The type of the message.
   */
  override fun handleMessage(message: Message, type: MessageType) {
    // CONNECT_TO_LIVE_AGENT and SUBSCRIBE_TO_CHAT_PRESENCE pass canHandle but fall through to the
    // else branch, where they are only logged. The confirmation log below runs for every type,
    // handled or not.
    when (type) {
      MessageType.CHAT_SUB_HEADER_MESSAGE -> handleChatSubHeader(message)
      MessageType.SUBSCRIBE_TO_SUPPORT_QUEUE -> handleSubscribeToSupportQueue(message)
      MessageType.SEPARATOR -> handleSeparator(message)
      MessageType.PROCESSING_MESSAGE -> handleProcessingResponse(message)
      MessageType.SYSTEM -> handleSystem(message)
      MessageType.START_SPINNER -> handleStartSpinner(message)
      MessageType.STOP_SPINNER -> handleStopSpinner()
      MessageType.SWITCH_TO_LIVE_AGENT -> handleSwitchToLiveAgent(message)
      MessageType.SWITCH_TO_VIRTUAL_AGENT -> handleSwitchToVirtualAgent()
      MessageType.TOPIC_FINISHED -> handleTopicFinished()
      MessageType.SWITCH_TO_AUTO_PILOT -> handleSwitchToAutoPilot()
      else -> NowChatLog.d("$TAG: Type not handled $message")
    }
    NowChatLog.d("$TAG: confirmed message $message")
  }
}
