package com.zennetec.nowchat

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.appcompat.app.AppCompatActivity
import app.browser.CookieStore2
import app.browser.OkHttpConfigurer
import com.zennetec.nowchat.di.ProductionComponentProvider
import androidx.lifecycle.ViewModelProvider
import com.zennetec.nowchat.network.AuthManager
import com.zennetec.nowchat.repo.StandardSearchResultRepo
import com.zennetec.nowchat.ui.ChatActivity
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpCookie
import java.net.URI
import java.util.Timer
import javax.net.SocketFactory

/** The chat SDK's session job as a host drives it; the backend is answered by the host's own OkHttp hook. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NowChatSessionTest {

    private val requests = mutableListOf<Request>()

    private val backend = Interceptor { chain ->
        val request = chain.request()
        requests += request
        val body = when {
            request.url.encodedPath == "/api/now/v2/cs/session" ->
                """{"sessionId":"session-7","consumerAccountId":"account-3","channelId":"/cs/messages/channel-9","auxiliaryChannelId":"/cs/aux/channel-9","settings":{}}"""
            request.url.encodedPath.endsWith("/conversation") -> """{"activeConversations":{"enableShowMore":false,
                "conversationBasicInfoList":[{"id":"conversation-5","label":"Printer","hasUnreadMessages":true,"liveAgentActive":false}],
                "title":"Active","subTitle":""},"notificationConversations":$EMPTY,"closedConversations":$EMPTY}"""
            request.url.encodedPath.endsWith("/amb") -> amb(Buffer().also { request.body!!.writeTo(it) }.readUtf8())
            else -> ""
        }
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }

    private var subscribed = 0
    private lateinit var searchResults: StandardSearchResultRepo

    /** The AMB long poll: search results come on the auxiliary channel, then the AI's answer on the chat channel. */
    private fun amb(body: String): String {
        val connected = """{"channel":"/meta/connect","successful":true,"advice":{"interval":50},
            "ext":{"glide.session.status":"session.logged.in","glide.amb.active":true}}"""
        return when {
            "/meta/handshake" in body -> """[{"channel":"/meta/handshake","successful":true,"clientId":"amb-1","advice":{"timeout":2000}}]"""
            "/meta/subscribe" in body -> { subscribed++; """[{"channel":"/meta/subscribe","successful":true}]""" }
            subscribed >= 2 && !searchResults.hasPendingSearchResults() && searchResults.getSearchResults("answer-1") == null -> """[$connected,{"channel":"/cs/aux/channel-9","data":{"standardSearchResults":
                "{\"utterance\":\"printer jam\",\"results\":[{\"template\":\"kb_article\",\"propValues\":{\"title\":\"Clear a jam\"}}]}"}}]"""
            searchResults.hasPendingSearchResults() -> """[$connected,{"channel":"/cs/messages/channel-9",
                "data":{"data":{"messageId":"answer-1","richControl":{"uiType":"OutputCard","uiMetadata":{"rawSynthesizedResultAsString":"{}"}}}}}]"""
            else -> "[$connected]"
        }
    }

    private val EMPTY = """{"enableShowMore":false,"conversationBasicInfoList":[],"title":"","subTitle":""}"""

    private fun chat(token: String): NowChat {
        val cookies = object : CookieStore2 {
            override val cookies: List<HttpCookie?> = emptyList()
            override fun remove(uri: URI, cookie: HttpCookie) = Unit
            override fun clearCookies() = Unit
            override val cookieJar: CookieJar = CookieJar.NO_COOKIES
        }
        val configurer = object : OkHttpConfigurer {
            override fun configureClient(okHttpClient: OkHttpClient) = Unit
            override fun configureBuilder(builder: OkHttpClient.Builder, cookieJar: CookieJar) {
                builder.addInterceptor(backend)
            }
        }
        val environment = NowChatEnvironmentData("https://instance.example.com/", cookies, configurer,
            disableServerBranding = true)
        return NowChat.builder(RuntimeEnvironment.getApplication(), environment, Host(token), ProductionComponentProvider()).build()
    }

    @Test
    fun establishingTheSessionSendsTheHostTokenAndKeepsTheServersSession() {
        val chat = chat("abc")

        chat.establishUserSession(false, false).blockingAwait()

        val start = requests.single { it.url.encodedPath == "/api/now/v2/cs/session" }
        assertEquals("POST", start.method)
        assertEquals("Bearer abc", start.header("Authorization"))
        assertEquals("session-7", chat.startSessionInformation?.sessionId)
        assertEquals("/cs/messages/channel-9", chat.startSessionInformation?.channelId)
    }

    @Test
    fun anEmptyTokenIsRefusedBeforeAnyRequest() {
        chat("").establishUserSession(false, false).test().await().assertError(AuthManager.NullTokenException::class.java)

        assertTrue(requests.none { it.url.encodedPath == "/api/now/v2/cs/session" })
    }

    @Test
    fun theChatScreenReopensThePastConversationsOfTheSessionsAccount() {
        chat("abc").establishUserSession(false, false).blockingAwait()
        val screen = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        val model = ViewModelProvider(screen, screen.viewModelFactory)[ChatAndroidViewModel::class.java]

        runBlocking { model.fetchConversationHistoryList(true, false, false) }

        val request = requests.single { it.url.encodedPath.endsWith("/conversation") }
        assertEquals("/api/now/v1/cs/consumerAccount/account-3/conversation", request.url.encodedPath)
        val active = model.conversationHistoryList.value!!.activeConversations.conversationBasicInfoList
        assertEquals(listOf("conversation-5"), active.map { it.id })
    }

    @Test
    fun searchResultsSentAheadOfTheAiAnswerGoWithThatAnswer() {
        val chat = chat("abc")
        searchResults = chat.standardSearchResultRepo.get()
        chat.establishUserSession(false, false).blockingAwait()
        val screen = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        ViewModelProvider(screen, screen.viewModelFactory)[ChatAndroidViewModel::class.java]

        chat.chatService.get().connectToAmb().subscribeOn(Schedulers.io()).blockingAwait()
        repeat(400) {
            if (searchResults.getSearchResults("answer-1") == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        }

        val answer = searchResults.getSearchResults("answer-1")!!
        assertEquals("printer jam", answer.utterance)
        assertEquals(listOf("kb_article"), answer.searchResults.map { it.template })
        assertFalse(searchResults.hasPendingSearchResults())
    }

    private class Host(private val token: String) : NowChatCallback {
        override fun onNetworkDisconnected(timer: Timer, activity: AppCompatActivity) = Unit
        override fun onNetworkConnected(timer: Timer) = Unit
        override fun loadUri(uri: Uri, context: Context) = Unit
        override fun performSearch(searchTerm: String, context: Context) = false
        override fun provideProgressView(context: Context) = View(context)
        override fun authBecameInvalid() = Unit
        override fun provideSocketFactory(): SocketFactory? = null
        override fun trackAnalyticsEvent(event: TrackEvent, properties: Map<TrackPropertyKeys, Any>?, addSearchInfo: Boolean) = Unit
        override fun getToken() = AuthToken(AuthToken.Type.ACCESS, token, AuthToken.TokenType.OAuthAccess)
        override fun onWebViewInterceptRequest(request: WebResourceRequest?) = Unit
        override fun onReceivedWebViewErrorResponse(errorResponse: WebResourceResponse?) = false
        override fun isFileCollectionBlocked() = false
        override fun isPhotoCollectionBlocked() = false
        override fun isLocationCollectionBlocked() = false
        override fun isGalleryCollectionBlocked() = false
        override fun isOutboundDataExportBlocked() = false
        override fun shouldHonorDeviceTimeFormat() = false
        override fun onExit(exitCode: NowChatExitCode) = Unit
        override fun startFirebaseTracing(name: String, attributes: Map<String, String>, isApiTrace: Boolean, isVisibleForDebugDrawer: Boolean) = Unit
        override fun stopFirebaseTracing(name: String, isApiTrace: Boolean, isVisibleForDebugDrawer: Boolean) = Unit
        override fun didEndSessionWithId(sessionId: String) = Unit
    }
}
