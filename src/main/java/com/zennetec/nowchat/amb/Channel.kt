/*
 * Binds one Bayeux channel name to an OkHttpBayeuxClient. It offers a filtered stream of incoming
 * messages plus three POST operations: publish, subscribe and unsubscribe. Each operation
 * serializes a request with the client's Moshi and posts it through the client's OkHttpClient and
 * request builder. On a successful HTTP status it parses the body as a list of Message, and any
 * advice in that list updates the client's shared interval before the result is used. Each
 * operation reads the client's clientId first and runs its blocking call only when the returned Rx
 * source is subscribed.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.Types

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType

class Channel(val channelName: String, val bayeuxClient: OkHttpBayeuxClient) {
    /**
     * Every subscriber shares the client's messageEmitter and sees only messages whose channel
     * equals channelName exactly.
     */
    fun channelObservable(): Observable<Message> {
        return bayeuxClient.messageEmitter.filter { it.channel == channelName }
    }

    fun publish(data: Any): Completable {
        return Completable.fromCallable {
            // Without a clientId the lambda yields null and nothing is posted;
            // Completable.fromCallable ignores the value, so publish then completes without error.
            bayeuxClient.clientId?.let { clientId ->
                val publishMessage = PublishMessage(
                    channel = channelName, clientId = clientId, data = data)
                val type = bayeuxClient.moshi.adapter(PublishMessage::class.java)
                val jsonString = type.toJson(publishMessage)
                val requestBody = jsonString.toRequestBody("application/json".toMediaType())
                val okHttpResponse = bayeuxClient.okHttpClient.newCall(
                    bayeuxClient.newRequestBuilder().post(requestBody).build()).execute()
                val success = okHttpResponse.isSuccessful
                // A failed status closes the response here, and the body branch below then yields
                // null, so no messages are handled.
                if (!success) okHttpResponse.close()
                // Every reply message on a successful response, not only those for this channel,
                // is passed to the client's handleMessage.
                okHttpResponse.body?.let {
                    if (success) {
                        val parameterizedTypeMessages = Types.newParameterizedType(List::class.java, Message::class.java)
                        // ResponseBody.string() reads the whole body and closes it, which releases
                        // the successful response.
                        val messages = bayeuxClient.moshi.adapter<List<Message>>(
                            parameterizedTypeMessages).fromJson(it.string())
                        // Each message with advice overwrites interval, using 0 when the advice
                        // has no interval; with two advised messages in one reply, the last one
                        // wins.
                        messages?.forEach { message -> message.advice?.let { advice -> bayeuxClient.interval = advice.interval ?: 0L } }
                        messages
                    } else {
                        null
                    }
                }?.forEach { message ->
                    bayeuxClient.handleMessage(message)
                }
                // The clientId is only the lambda's result, and Completable.fromCallable discards
                // it.
                clientId
            }
        }
    }

    fun publishSubscribe(): Single<Message> {
        return Single.fromCallable {
            // Only the first reply message is returned. A missing clientId, a failed status, a
            // null body or an empty reply list all end in the "not connected" exception below.
            bayeuxClient.clientId?.let { clientId ->
                val type = bayeuxClient.moshi.adapter(SubscribeRequest::class.java)
                val jsonString = type.toJson(SubscribeRequest(clientId = clientId, subscription = channelName))
                val requestBody = jsonString.toRequestBody("application/json".toMediaType())
                val okHttpResponse = bayeuxClient.okHttpClient.newCall(
                    bayeuxClient.newRequestBuilder().post(requestBody).build()).execute()
                val success = okHttpResponse.isSuccessful
                if (!success) okHttpResponse.close()
                okHttpResponse.body?.let {
                    if (success) {
                        val parameterizedTypeMessages = Types.newParameterizedType(List::class.java, Message::class.java)
                        val messages = bayeuxClient.moshi.adapter<List<Message>>(
                            parameterizedTypeMessages).fromJson(it.string())
                        messages?.forEach { message -> message.advice?.let { advice -> bayeuxClient.interval = advice.interval ?: 0L } }
                        messages
                    } else {
                        null
                    }
                }?.firstOrNull()
            }?: throw Exception("Unable to subscribe; not connected")
        }
    }

    fun unsubscribe(): Completable {
        return Completable.fromCallable {
            // Here a missing clientId does not stop the callable; it leaves message null, and the
            // check below turns that into an error.
            val message = bayeuxClient.clientId?.let { clientId ->
                val type = bayeuxClient.moshi.adapter(UnsubscribeRequest::class.java)
                val jsonString = type.toJson(UnsubscribeRequest(clientId = clientId,
                    subscription = channelName))
                val requestBody = jsonString.toRequestBody("application/json".toMediaType())
                val okHttpResponse = bayeuxClient.okHttpClient.newCall(
                    bayeuxClient.newRequestBuilder().post(requestBody).build()).execute()
                val success = okHttpResponse.isSuccessful
                if (!success) okHttpResponse.close()
                okHttpResponse.body?.let {
                    if (success) {
                        val parameterizedTypeMessages = Types.newParameterizedType(List::class.java, Message::class.java)
                        val messages = bayeuxClient.moshi.adapter<List<Message>>(
                            parameterizedTypeMessages).fromJson(it.string())
                        messages?.forEach { message -> message.advice?.let { advice -> bayeuxClient.interval = advice.interval ?: 0L } }
                        messages
                    } else {
                        null
                    }
                }?.firstOrNull()
            }
            // Only a first reply with successful == true lets unsubscribe complete; null, false or
            // no reply at all throws.
            if (message?.successful != true) {
                throw Exception("Unsubscribe unsuccessful!")
            }
            true
        }
    }
}
