/*
 * Exposes the stored session information's support queue in three forms: a one-off read, an RxJava
 * stream and a LiveData. The stream maps a missing queue to a default SupportQueue and drops
 * repeated equal values. The LiveData wraps that stream and turns an error into a logged default.
 */
package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.network.SupportQueue
import io.reactivex.rxjava3.core.Flowable

abstract class SessionInformationDao : SingleObjectDao<StartSessionInformation>() {

    abstract fun deleteAll()

    abstract fun getFlowable(): Flowable<StartSessionInformation>

    abstract override fun get(): StartSessionInformation?

    val supportQueue: SupportQueue?
        get() = get()?.supportQueue

    val supportQueueFlowable: Flowable<SupportQueue>
        get() =
            getFlowable()
                .map {
                    // RxJava cannot emit null, so a session without a queue yields this default
                    // instead.
                    it.supportQueue ?: SupportQueue(null, false, null, null, null)
                }
                .distinctUntilChanged()

    val supportQueueLiveData: LiveData<SupportQueue>
        get() =
            supportQueueFlowable
                .onErrorReturn {
                    NowChatLog.e("SessionInformationDao: Error getting support queue: ${it.message}")
                    SupportQueue(null, false, null, null, null)
                }
                .let(LiveDataReactiveStreams::fromPublisher)
}
