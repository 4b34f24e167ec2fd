/*
 * Runs a Bayeux-style long-polling session over HTTP with OkHttp and Moshi. handshake must succeed
 * first: it stores the clientId and any server timeout from the reply, rebuilds the HTTP client to
 * match, and starts a background loop that posts connect requests and pushes each returned message
 * into messageEmitter. That loop and the caller-side methods share clientId, interval,
 * connectionNum and timeoutMs, and advice in any reply can change interval. disconnect sends a
 * disconnect request if a clientId is held, then clears the session and stops the loop.
 */
package com.zennetec.nowchat.amb

import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.utilities.getStackTrackString
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType

class OkHttpBayeuxClient(
    val url: HttpUrl,
    val okHttpClientBuilder: OkHttpClient.Builder,
    val moshi: Moshi,
    val connectivityManager: ConnectivityManager,
    val socketFactory: SocketFactory?
) {
    companion object {
        /**
         * Added to timeoutMs for the read and write timeouts, so the default 45000 ms becomes
         * 45500 ms. A server that holds a poll for the full timeout therefore still has 500 ms to
         * answer.
         */
        private const val TIMEOUT_BUFFER = 500
    }

    @Volatile
    var clientId: String? = null
    @Volatile
    var interval: Long = 0
    @Volatile
    var connectionNum = 0
    var pollingDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    var timeoutMs = 45000L

    /**
     * This must stay declared after timeoutMs, because properties initialize in order and
     * buildOkHttpClient reads timeoutMs.
     */
    var okHttpClient: OkHttpClient = buildOkHttpClient()

    private fun buildOkHttpClient() : OkHttpClient {
        // OkHttp builder methods change and return the same builder, so the caller's builder keeps
        // these timeouts and this socket factory.
        val builder = okHttpClientBuilder
            .readTimeout(timeoutMs + TIMEOUT_BUFFER, TimeUnit.MILLISECONDS)
            .writeTimeout(timeoutMs + TIMEOUT_BUFFER, TimeUnit.MILLISECONDS)

        socketFactory?.let {
            builder.socketFactory(it)
        }

        return builder.build()
    }

    internal fun isOffline(): Boolean {
        val activeNetwork: NetworkInfo? = this.connectivityManager.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnected == true
        return !isConnected
    }

    internal fun newRequestBuilder(): Request.Builder = Request.Builder().url(url)

    fun getChannel(channelName: String): Channel = Channel(channelName, this)

    /**
     * A PublishSubject keeps no history, so subscribers get only the messages handled after they
     * subscribe; onNext is called from the poll loop's IO thread.
     */
    val messageEmitter = io.reactivex.rxjava3.subjects.PublishSubject.create<Message>()

    internal fun handleMessage(message: Message) { messageEmitter.onNext(message) }

    private fun setupPolling() {
        // Each pass of this Single does one blocking connect post; the
        // subscribeOn(Schedulers.io()) at the end keeps those calls off the caller's thread.
        pollingDisposable = io.reactivex.rxjava3.core.Single.create<List<Message>>({ emitter ->
            try {
                // Each poll sends a one-element array with a new id, "1" on the first poll after
                // construction or disconnect. With no clientId, messages stays null and the Single
                // fails.
                val messages = if (clientId != null) {
                    val connectRequest = ConnectRequest(
                        clientId = clientId!!,
                        id = "${++connectionNum}"
                    )

                    val json = moshi.adapter(List::class.java).toJson(listOf(connectRequest))
                    val body = json.toRequestBody("application/json".toMediaType())
                    val request = newRequestBuilder().post(body).build()
                    val response = okHttpClient.newCall(request).execute()

                    val responseBody = response.body
                    if (response.isSuccessful && responseBody != null) {
                        val type = Types.newParameterizedType(List::class.java, Message::class.java)
                        val adapter = moshi.adapter<List<Message>>(type)
                        val messages = adapter.fromJson(responseBody.string())
                        // The last advice in a reply sets interval, and advice without an interval
                        // sets it to 0, which means no pause before the next poll.
                        messages?.forEach { m ->
                            m.advice?.also {
                                interval = it.interval ?: 0L
                            }
                        }
                        messages
                    } else {
                        response.close()
                        null
                    }
                } else null

                if (messages != null) {
                    emitter.onSuccess(messages)
                } else {
                    // tryOnError drops an error that arrives after the loop is disposed, instead
                    // of passing it to RxJava's global error handler.
                    emitter.tryOnError(Throwable("Null response posting to server"))
                }
            } catch (e: BayeuxMessageUnsuccessfulThrowable) {
                emitter.tryOnError(e)
            } catch (e: Throwable) {
                emitter.tryOnError(e)
            }
        }).doOnSuccess({
            it.forEach {
                handleMessage(it)
            }
        } ).repeatWhen({ completedFlowable ->
            completedFlowable.flatMap({
                _ ->

                if (clientId == null) {
                    io.reactivex.rxjava3.core.Flowable.error<Long>(Throwable("Client null"))
                } else if (interval > 0) {
                    NowChatLog.d("INTERVAL: interval $interval")
                    io.reactivex.rxjava3.core.Flowable.timer(interval, TimeUnit.MILLISECONDS)
                } else {
                    io.reactivex.rxjava3.core.Flowable.just(1)
                }
            })
        }).retryWhen({
            // Every error leads to another attempt, so the loop ends only when it is disposed. A
            // socket timeout reconnects at once; connect, DNS and unsuccessful-message failures
            // wait 5 s; any other error waits 5 s when offline and 1 s otherwise.
            it.flatMap({
                t ->
                when (t) {
                    is SocketTimeoutException -> {
                        NowChatLog.d("OkHttpBayeuxClient: Timeout - reconnect")
                        io.reactivex.rxjava3.core.Flowable.just(1)
                    }
                    else -> {
                        val pauseSeconds = when (t) {
                            is ConnectException, is UnknownHostException, is BayeuxMessageUnsuccessfulThrowable,
                            -> 5L
                            else -> {
                                if (isOffline()) 5L
                                else 1L
                            }
                        }
                        NowChatLog.i("OkHttpBayeuxClient: Error! Delaying $pauseSeconds secs\n${t.getStackTrackString()}")
                        io.reactivex.rxjava3.core.Flowable.timer(pauseSeconds, TimeUnit.SECONDS)
                    }
                }
            })
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(
            {
                t ->
                NowChatLog.d("OkHttpBayeuxClient: Long poll!")
            }, {
                    t ->
                NowChatLog.e("OkHttpBayeuxClient: Long poll error! ${t.javaClass.name} ${t.message}")
            }
        )
    }

    /**
     * Req is reified so that Req::class.java names the real request class for Moshi. The call
     * blocks the calling thread and returns null for a non-success status or a missing body.
     */
    internal inline fun <reified Req : Any> post(message: Req): List<Message>? {
        val json = moshi.adapter(Req::class.java).toJson(message)
        val body = json.toRequestBody("application/json".toMediaType())
        val request = newRequestBuilder().post(body).build()
        val response = okHttpClient.newCall(request).execute()

        val responseBody = response.body

        if (response.isSuccessful && responseBody != null) {
            val type = Types.newParameterizedType(List::class.java, Message::class.java)
            val adapter = moshi.adapter<List<Message>>(type)
            val messages = adapter.fromJson(responseBody.string())
            messages?.forEach { m ->
                m.advice?.also {
                    interval = it.interval ?: 0L
                }
            }

            return messages
        }

        response.close()
        return null
    }

    fun disconnect() {
        NowChatLog.i("OkHttpBayeuxClient: Disconnecting")

        val methodAdapter = moshi.adapter(DisconnectRequest::class.java)

        // With no clientId no request is sent, but the state below is still reset.
        clientId?.also { clientId ->
            val req = DisconnectRequest(clientId = clientId)

            val json = methodAdapter.toJson(req)
            val body = json.toRequestBody("application/json".toMediaType())
            val request = newRequestBuilder().post(body).build()
            val response = okHttpClient.newCall(request).execute()

            val responseBody = response.body
            if (response.isSuccessful && responseBody != null) {
                val type = Types.newParameterizedType(List::class.java, Message::class.java)
                val adapter = moshi.adapter<List<Message>>(type)
                val messages = adapter.fromJson(responseBody.string())
                messages?.forEach { m ->
                    m.advice?.also {
                        interval = it.interval ?: 0L
                    }
                }
            }
            response.close()
        }

        clientId = null
        pollingDisposable?.dispose()
        pollingDisposable = null
        // connectionNum restarts at 0, so the next session's ids begin at "1"; evictAll then
        // closes the idle pooled connections.
        connectionNum = 0

        okHttpClient.connectionPool.evictAll()
    }

    /**
     * Nothing is sent until the Completable is subscribed; execute then blocks the subscribing
     * thread, and any thrown error becomes the Completable's error.
     */
    fun handshake(): io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.fromCallable {
        val req = HandshakeRequest()

        val json = moshi.adapter(HandshakeRequest::class.java).toJson(req)
        val body = json.toRequestBody("application/json".toMediaType())
        val request = newRequestBuilder().post(body).build()
        val response = okHttpClient.newCall(request).execute()

        val responseBody = response.body
        val messages =
            if (response.isSuccessful && responseBody != null) {
                val type = Types.newParameterizedType(List::class.java, Message::class.java)
                val adapter = moshi.adapter<List<Message>>(type)
                val messages = adapter.fromJson(responseBody.string())
                messages?.forEach { m ->
                    m.advice?.also {
                        interval = it.interval ?: 0L
                    }
                }
                messages

            } else {
                response.close()
                null
            }

        messages?.firstOrNull()?.takeIf { it.clientId != null }?.also {
            // Only a reply that carries a clientId is accepted; otherwise "Error connecting" is thrown.
            clientId = it.clientId
            // An advice timeout of 30000 replaces timeoutMs, so the rebuilt client uses 30500 ms
            // timeouts. Without one, the previous timeoutMs stays.
            it.advice?.timeout?.also {
                timeoutMs = it
            }
            okHttpClient = buildOkHttpClient()

            // Polling starts only after the rebuild, so the first connect already uses the new
            // timeouts.
            setupPolling()

            return@fromCallable true
        }

        throw Throwable("Error connecting")
    }
}
