/*
 * Loads the consumer's conversation history list from PlatformService and reports the outcome as a
 * Result instead of throwing. The page sizes it requests are shared counters in ChatConstants,
 * which grow by ten for each expanded section before every request.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.ui.ChatConstants
import com.zennetec.nowchat.ui.models.ConversationsHistoryData
import javax.inject.Provider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetch chat history
 * @property platformService
 * @property consumerAccountIdProvider
 **/
class ChatHistoryListRepository(
  private val platformService: PlatformService,
  private val consumerAccountIdProvider: Provider<String>
) {
  /**
   * Return raw Result of fetchConversationHistoryListNASS()
   * Count of active, notification, closed conversations incremented @ time of call
   *
   * @return [Result<ConversationsHistoryData>]
   */
  suspend fun fetchConversationHistoryListNASS(
    expandActiveSection: Boolean,
    expandNotificationSection: Boolean,
    expandClosedSection: Boolean
  ): Result<ConversationsHistoryData> {
    NowChatLog.d("$TAG: Getting conversation history list")

    return try {
      // The account lookup, the counter updates and the network call all run on the IO dispatcher.
      // A missing account id throws here and becomes a failed Result.
      Result.success(withContext(Dispatchers.IO) {
        val accountId = consumerAccountIdProvider.get() ?: throw IllegalStateException("No consumer account id")

        // Counters are raised before the call and stay raised if it fails. For example, an active
        // count of 10 with expandActiveSection set asks for 20, and the next expansion asks for
        // 30.
        if (expandActiveSection)
          ChatConstants.activeConversationCount += PAGE_INCREMENT

        if (expandNotificationSection) {
          ChatConstants.notificationConversationCount += PAGE_INCREMENT
        }

        if (expandClosedSection) {
          ChatConstants.closedConversationCount += PAGE_INCREMENT
        }

        platformService.fetchConversationHistoryListNASS(
          consumerAccountId = accountId,
          activeConversationCount = ChatConstants.activeConversationCount,
          notificationConversationCount = ChatConstants.notificationConversationCount,
          closedConversationCount = ChatConstants.closedConversationCount,
          archivedChatEnabled = true
        )
      })
    } catch (e: CancellationException) {
      // Rethrowing lets coroutine cancellation propagate instead of becoming a failed Result.
      throw e
    } catch (e: Exception) {
      NowChatLog.e("fetchConversationHistoryListNASS: Error fetching conversation history: ${e.localizedMessage}")
      Result.failure(e)
    }
  }

  companion object {
    private const val TAG = "ChatHistoryList"
    private const val PAGE_INCREMENT = 10
  }
}
