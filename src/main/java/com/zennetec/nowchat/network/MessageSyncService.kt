/*
 * Pulls messages newer than a stored serial number from the server and stores them locally.
 * syncMessages builds a deferred Single that runs only on subscribe. It takes session information
 * from the argument or from SessionInformationDao, reads the serial number from SessionContextDao,
 * and calls one of two sync endpoints on PlatformService. On success the returned messages are
 * converted to conversation items and saved, and the server's last read serial number is written
 * back to the session context. Only the POST path also triggers the unread count poller.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.UnreadMessageCountPoller
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.SessionInformationDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class MessageSyncService(
    private val sessionInformationDao: SessionInformationDao,
    private val sessionContextDao: SessionContextDao,
    private val platformService: PlatformService,
    private val messageDataToConversationItemTransformer: MessageDataToConversationItemTransformer,
    private val chatRepo: ChatRepo,
    private val unreadMessageCountPoller: UnreadMessageCountPoller
) {
    /**
     * We attempts to sync messages using HTTP. If there are lastReadMessageId then it will sync
     * using POST API. Otherwise it will sync using GET.
     *
     *  @return Completable that is ready to be subscribed.
     */
    fun syncMessages(
        conversationId: String? = null,
        sessionInformation: StartSessionInformation? = null
    ): Completable {
        // Held outside defer so that doOnSuccess checks the same session information that chose
        // the endpoint; once filled from the DAO it is kept for later subscriptions of the same
        // Completable.
        var startSessionInformation = sessionInformation
        // defer moves the DAO reads and the request to subscribe time, and turns the throws below
        // into an error signal of the Single rather than an exception thrown out of syncMessages.
        return Single.defer<MessageSyncResponse> {
            // The checks run in order, so missing session information is reported before a missing
            // account id, session id or serial number; the first failure ends the chain.
            startSessionInformation = startSessionInformation ?: sessionInformationDao.get() ?: throw Throwable(
                "Unable to retrieve sessionInformation"
            )
            val sessionContext = sessionContextDao.get()
            val consumerAccountId = startSessionInformation?.consumerAccountId ?: throw Throwable(
                "Unable to retrieve consumerAccountId"
            )
            val sessionId = startSessionInformation?.sessionId ?: throw Throwable(
                "Unable to retrieve sessionId"
            )
            val lastSerialNumber = sessionContext.lastSerialNumber ?: throw Throwable(
                "Unable to retrieve lastSerialNumber"
            )

            NowChatLog.d("lastSerialNumber is: $lastSerialNumber and lastReadSerialNumber is: ${sessionContext.lastReadSerialNumber}")
            // Example: stored information with lastReadMessageId set sends the serial number to
            // the POST endpoint; with it null, the same query parameters go out as a GET.
            if (startSessionInformation?.lastReadMessageId != null) {
                platformService.syncMessagesPOST(
                    consumerAccountId = consumerAccountId,
                    sessionId = sessionId,
                    lastSerialNumber = lastSerialNumber,
                    conversationId = conversationId
                )
            } else {
                platformService.syncMessagesGET(
                    consumerAccountId = consumerAccountId,
                    sessionId = sessionId,
                    lastSerialNumber = lastSerialNumber,
                    conversationId = conversationId
                )
            }
        }.doOnSuccess { response: MessageSyncResponse ->
            NowChatLog.d("Successfully synced messages")
            // Convert and save messages that are returned from the sync API.
            val convertedConversationItems =
                messageDataToConversationItemTransformer.convertMessages(
                    response.messages ?: emptyList(), sessionInformationDao.get()?.conversationId
                )
            // Items are saved as live items, not history; an empty or null message list still
            // reaches this call as an empty list.
            chatRepo.saveConversationItems(
                convertedConversationItems,
                isHistory = false
            )

            // The conversation id used for conversion is re-read from the DAO rather than taken
            // from the session information used for the request.
            NowChatLog.d("Last read serial number is ${response.lastReadSerialNumber} and previous lastReadMessageId is ${sessionInformationDao.get()?.lastReadMessageId}")
            // Update last read serial number.
            sessionContextDao.applyUpdate {
                NowChatLog.d("setting lastReadSerialNumber to ${response.lastReadSerialNumber}")
                // Only the read marker is updated here; lastSerialNumber, which the request used,
                // is left unchanged by this method.
                lastReadSerialNumber = response.lastReadSerialNumber
            }

            // This is the same check that chose the endpoint, so only POST syncs trigger an
            // immediate unread count poll.
            if (startSessionInformation?.lastReadMessageId != null) {
                unreadMessageCountPoller.pollImmediate()
            }
        }.ignoreElement()
    }
}
