/*
 * Fetches older conversation history from the platform service and stores it, recording progress
 * in the session context's historySyncState. The state is set to FETCHING and a trace is started
 * before the consumer account id and, optionally, the current conversation id are read. History is
 * then requested from before the oldest stored item's message id. On success the raw conversations
 * are saved, then transformed and saved as history items. On any failure the state becomes ERROR.
 * The trace is stopped in doFinally on both paths.
 */
package com.zennetec.nowchat.network

import android.annotation.SuppressLint
import com.zennetec.nowchat.FirebaseTrace
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.SessionContextDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider
import io.reactivex.rxjava3.schedulers.Schedulers

class ConversationHistory(
  private val platformService: PlatformService,
  private val consumerAccountIdProvider: Provider<String?>,
  private val sessionContextDao: SessionContextDao,
  private val historyTransformer: ConversationHistoryTransformer,
  private val chatRepo: ChatRepo,
  private val nowChat: NowChat,
  private val conversationRepository: ConversationRepository
) {
  private fun updateHistoryFetchState(newSyncState: SyncState) {
    sessionContextDao.applyUpdate { historySyncState = newSyncState }
  }

  /**
   * The returned Disposable is dropped, so the call returns at once while the chain runs on io
   * threads.
   */
  @SuppressLint("CheckResult")
  fun fetchConversationHistory(currentConversationOnly: Boolean) {
    NowChatLog.d("ConversationHistory: Syncing older conversations")

    Completable.fromAction {
      updateHistoryFetchState(SyncState.FETCHING)
      nowChat.nowChatCallback.startFirebaseTracing(FirebaseTrace.MessageApi.traceName, mapOf(), FirebaseTrace.MessageApi.isApi)
    }.andThen(Single.fromCallable {
      // A missing id becomes an error that reaches the error handler below, which sets the state
      // to ERROR.
      val consumerAccountId = consumerAccountIdProvider.get() ?: throw Exception("No consumer account id")
      val currentConversationId = if (currentConversationOnly) sessionContextDao.get().currentConversationId else null
      Pair(consumerAccountId, currentConversationId)
    }).flatMap { (consumerAccountId, currentConversationId) ->
      platformService.fetchConversationHistory(consumerAccountId, chatRepo.oldestConversationItem?.messageId, currentConversationId)
    }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).doFinally {
      nowChat.nowChatCallback.stopFirebaseTracing(FirebaseTrace.MessageApi.traceName, FirebaseTrace.MessageApi.isApi)
    }.subscribe({
      conversationRepository.saveConversations(it.conversations)
      val itemList = historyTransformer.transformHistory(it.conversations, null)

      // An empty result means no older items remain, so history is marked COMPLETED; otherwise
      // more pages may follow.
      updateHistoryFetchState(if (itemList.isEmpty()) SyncState.COMPLETED else SyncState.NOT_COMPLETE)
      chatRepo.saveConversationItems(itemList, isHistory = true)
    }, {
      NowChatLog.e("ChatRepo: Error fetching conversations: ${it.message}")
      updateHistoryFetchState(SyncState.ERROR)
    })
  }

  companion object {
    private const val TAG = "ConversationHistory"
  }
}
