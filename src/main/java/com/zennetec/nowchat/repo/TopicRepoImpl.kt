/*
 * Fetches topic suggestions for typed text from PlatformService and publishes the sorted result as
 * LiveData. Requests run on the IO scheduler and deliver on the main thread, wrapped in a Firebase
 * trace that starts on subscribe and stops when the request ends or is disposed. At most one
 * request is kept alive, and blank input cancels it and empties the list.
 */
package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.nowchat.FirebaseTrace
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.network.PlatformService
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Provider

class TopicRepoImpl(
    private val platformService: PlatformService,
    private val consumerAccountId: Provider<String>,
    private val deviceId: Provider<String>,
    private val nowChat: NowChat,
) : TopicRepo {

    private var previousUserInput: String? = null

    private val _topicListLiveData = MutableLiveData<List<Topic>?>()
    override val topicListLiveData: LiveData<List<Topic>?>
        get() = _topicListLiveData

    private val compositeDisposable = CompositeDisposable()

    override fun clearTopicSuggestions() {
        // Sets the LiveData value directly, so it must be called on the main thread.
        _topicListLiveData.value = ArrayList()
    }

    override fun fetchTopicSuggestions(userInput: String?) {
        // Resetting previousUserInput here lets the same text trigger a fresh request after the
        // field was cleared.
        if (userInput == null || userInput.isBlank()) {
            compositeDisposable.clear()
            previousUserInput = null
            clearTopicSuggestions()
            return
        }
        // Only fetch when different.
        if (previousUserInput == userInput) {
            return
        }
        previousUserInput = userInput
        // Both providers are read per request, so the current account and device are sent.
        val deviceId = deviceId.get()
        val consumerAccountId = consumerAccountId.get()
        compositeDisposable.clear()
        val subscribe = platformService.fetchTopicSuggestions(userInput, deviceId, consumerAccountId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                nowChat.nowChatCallback.startFirebaseTracing(
                    FirebaseTrace.TopicApi.traceName,
                    mapOf(
                        "ConsumerAccountId" to consumerAccountId,
                        "UserInput" to userInput
                    ),
                    FirebaseTrace.TopicApi.isApi
                )
            }
            .doFinally {
                nowChat.nowChatCallback.stopFirebaseTracing(FirebaseTrace.TopicApi.traceName, FirebaseTrace.TopicApi.isApi)
            }
            .subscribe(
                { response ->
                    response.body()?.topics?.let { topics ->
                        _topicListLiveData.value = topics.sortedBy { it.title }
                    }
                },
                { error ->
                    NowChatLog.e("TopicRepo: ${error.message}")
                }
            )
        // The previous subscription is disposed before a newer request is made, so an
        // earlier response that arrives late cannot overwrite the list.
        compositeDisposable.add(subscribe)
    }
}
