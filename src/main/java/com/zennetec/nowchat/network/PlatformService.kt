/*
 * Declares the Retrofit endpoints that the chat client calls on the server: sessions, message sync
 * and posting, conversation history, unread counts, topics, branding, feedback and support queues.
 * Methods returning Single or Completable are RxJava calls that run when subscribed, while suspend
 * methods run inside a coroutine. Relative paths resolve against the base URL, while paths that
 * begin with a slash keep only its host. Query parameters passed as null are left out of the
 * request.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.ui.menu.feedback.FeedbackRequestBody
import com.zennetec.nowchat.ui.menu.feedback.FeedbackResponse
import com.zennetec.nowchat.ui.models.ConversationsHistoryData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface PlatformService {

    /**
     * The default limit of 50 repeats CONVERSATION_HISTORY_LIMIT as a literal, so changing one
     * does not change the other.
     */
    @GET("api/now/v1/cs/consumerAccount/{consumerAccountId}/message")
    fun fetchConversationHistory(
        @Path("consumerAccountId") consumerAccountId: String,
        @Query("lastMessageId") lastMessageId: String? = null,
        @Query("conversationId") conversationId: String? = null,
        @Query(value = "sysparm_limit") limit: Int = 50,
        @Query(value = "sysparm_sort") sort: String? = null,
    ): Single<ConversationHistoryResponse>

    @POST("/api/now/v2/cs/session")
    fun startSession(
        @Body request: StartSessionRequest?
    ): Single<StartSessionInformation>

    @POST("api/now/v1/cs/consumerAccount/{consumerAccountId}/conversation")
    suspend fun fetchConversationHistoryListNASS(
        @Path("consumerAccountId") consumerAccountId: String,
        @Query(value = "activeConversationCount") activeConversationCount: Int,
        @Query(value = "notificationConversationCount") notificationConversationCount: Int,
        @Query(value = "closedConversationCount") closedConversationCount: Int,
        @Query("archivedChatEnabled") archivedChatEnabled: Boolean,
    ): ConversationsHistoryData

    /**
     * Sends no body. The POST and GET sync calls share the same path and query parameters and
     * differ only in the HTTP method.
     */
    @POST("api/now/v1/cs/consumerAccount/{consumerAccountId}/sync")
    fun syncMessagesPOST(
        @Path("consumerAccountId") consumerAccountId: String,
        @Query("sessionId") sessionId: String,
        @Query("serialNumber") lastSerialNumber: Int,
        @Query("conversationId") conversationId: String?
    ): Single<MessageSyncResponse>

    /**
     * The count parameter is written into the path string itself, so it is always sent and callers
     * cannot change it.
     */
    @GET("api/now/v1/cs/consumerAccount/unreadMessage?sysparm_return_only=count")
    fun fetchUnreadMessageCount(): Single<UnreadMessageCountResponse>

    @GET("api/now/v1/cs/consumerAccount/{consumerAccountId}/sync")
    fun syncMessagesGET(
        @Path("consumerAccountId") consumerAccountId: String,
        @Query("sessionId") sessionId: String,
        @Query("serialNumber") lastSerialNumber: Int,
        @Query("conversationId") conversationId: String?
    ): Single<MessageSyncResponse>

    @POST("api/now/v1/cs_message")
    fun postMessage(
        @Header("amb-channel") ambChannel: String,
        @Body chatMessage: ChatMessage
    ): Completable

    /**
     * Returning Response lets the caller read the status code and error body instead of getting an
     * exception for replies outside the 2xx range.
     */
    @POST("api/now/graphql")
    suspend fun postFeedback(
        @Body body: FeedbackRequestBody
    ): Response<FeedbackResponse>

    @GET
    fun fetchNecessaryCookies(
        @Url baseUrl: String
    ): Completable

    /**
     * Because the result is wrapped in Response, a reply outside the 2xx range still arrives as a
     * success value, and the caller must check its status.
     */
    @GET("api/now/v1/cs/topics/suggest")
    fun fetchTopicSuggestions(
        @Query("sysparm_message") userInput: String,
        @Query("sysparm_deviceId") deviceId: String,
        @Query("sysparm_consumerAccountId") consumerAccountId: String,
    ): Single<Response<TopicResponse>>

    @GET("/api/now/v1/cs/topics/tree")
    fun fetchAllTopics(): Single<Response<TopicResponse>>

    @POST("/api/now/v1/cs/conversation/options")
    suspend fun fetchConversationOptions(
        @Body request: ConversationOptionsRequest,
    ): Map<String, Any>

    @GET("api/now/v1/cs/console/admin/settings")
    fun fetchBranding(): Single<BrandingSettings>

    /**
     * returnOnly defaults to the same text as COUNT, and a null clientType leaves that parameter
     * out.
     */
    @GET("api/now/v1/cs/consumerAccount/unreadConversation")
    fun fetchUnreadConversationCount(
        @Query("sysparm_return_only") returnOnly:String = "count",
        @Query("client_type") clientType: String?
    ): Single<UnreadMessageCountResponse>


    @GET("api/now/v1/cs/conversation/{conversationId}/support_queue")
    fun fetchSupportQueue(
        @Path("conversationId") conversationId: String,
        @Query("queue_id") supportQueueId: String
    ): Single<SupportQueueResultEntity>

    companion object {
        // Same text as the default returnOnly value of fetchUnreadConversationCount.
        const val COUNT = "count"
        const val CONVERSATION_HISTORY_LIMIT = 50
    }
}
